/*
 * Loads and shows a Smaato rewarded interstitial and turns its events into mediation rewarded
 * callbacks. load creates a RewardedEventListener, sets the static mediation details when a name
 * is present, and starts loading. The listener stores the loaded ad with setAd, and show reads it
 * back with getAd, sets the showing flag, and presents it. That flag decides whether an ad error
 * counts as a show failure or as a load failure. handleError maps the SDK error kinds to
 * LoadingError values.
 */
package com.appodeal.ads.adapters.smaato.rewarded;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.smaato.SmaatoAdListener;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class SmaatoRewarded extends UnifiedRewarded<SmaatoNetwork.AdRequestParams> {

    @VisibleForTesting
    RewardedEventListener rewardedListener;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams params,
                     @NonNull SmaatoNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        // A new listener is made on each load, and show reads the ad from the latest one.
        rewardedListener = new RewardedEventListener(callback);
        if (!TextUtils.isEmpty(adRequestParams.mediationName)) {
            RewardedInterstitial.setMediationNetworkName(adRequestParams.mediationName);
            RewardedInterstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            RewardedInterstitial.setMediationAdapterVersion(adRequestParams.adapterVersion);
        }
        RewardedInterstitial.loadAd(adRequestParams.adSpaceId, rewardedListener);
    }

    @Override
    public void onDestroy() {
        if (rewardedListener != null) {
            rewardedListener.destroy();
            rewardedListener = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // With no listener (before load or after onDestroy), or no ad yet, or an ad that can no
        // longer be presented, the result is onAdShowFailed.
        RewardedInterstitialAd rewardedInterstitialAd = rewardedListener != null ? rewardedListener.getAd() : null;
        if (rewardedInterstitialAd != null && rewardedInterstitialAd.isAvailableForPresentation()) {
            // The flag is set before showAd, so an onAdError raised while presenting is reported
            // as a show failure.
            rewardedListener.setShowing(true);
            rewardedInterstitialAd.showAd();
        } else {
            callback.onAdShowFailed();
        }
    }

    @VisibleForTesting
    static class RewardedEventListener extends SmaatoAdListener<RewardedInterstitialAd> implements EventListener {

        /**
         * This callback is fixed at construction and receives every event for this load.
         */
        private final UnifiedRewardedCallback callback;

        RewardedEventListener(@NonNull UnifiedRewardedCallback fullscreenAdCallback) {
            this.callback = fullscreenAdCallback;
        }

        /**
         * The error is logged first and then mapped: NETWORK_ERROR gives ConnectionError,
         * INTERNAL_ERROR and CREATIVE_RESOURCE_EXPIRED give InternalError, INVALID_REQUEST gives
         * IncorrectAdunit, and any other kind or a null error gives NoFill.
         */
        private void handleError(@Nullable RewardedError rewardedError) {
            if (rewardedError != null) {
                callback.printError(rewardedError.toString(), null);
                switch (rewardedError) {
                    case NETWORK_ERROR:
                        callback.onAdLoadFailed(LoadingError.ConnectionError);
                        break;
                    case INTERNAL_ERROR:
                    case CREATIVE_RESOURCE_EXPIRED:
                        callback.onAdLoadFailed(LoadingError.InternalError);
                        break;
                    case INVALID_REQUEST:
                        callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                        break;
                    default:
                        callback.onAdLoadFailed(LoadingError.NoFill);
                }
            } else {
                callback.onAdLoadFailed(LoadingError.NoFill);
            }
        }

        @Override
        public void onAdClicked(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            callback.onAdClicked();
        }

        @Override
        public void onAdClosed(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            callback.onAdClosed();
        }

        @Override
        public void onAdError(@NonNull RewardedInterstitialAd rewardedInterstitialAd,
                              @NonNull RewardedError rewardedError) {
            // Once showing has started, an error is a show failure rather than a load failure
            if (isShowing()) {
                if (rewardedError != null) {
                    callback.printError(rewardedError.toString(), null);
                }
                callback.onAdShowFailed();
            } else {
                // When not showing, the same error is routed through the load-failure mapping.
                handleError(rewardedError);
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull RewardedRequestError rewardedRequestError) {
            // A null request error, or one with no rewarded error inside, reaches handleError as
            // null and is reported as NoFill.
            handleError(rewardedRequestError != null ? rewardedRequestError.getRewardedError() : null);
        }

        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            // The ad is stored before the callback is told, so a show triggered by onAdLoaded
            // finds it.
            setAd(rewardedInterstitialAd);
            callback.onAdLoaded();
        }

        @Override
        public void onAdReward(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            // The reward event is reported as onAdFinished; there is no separate reward call.
            callback.onAdFinished();
        }

        @Override
        public void onAdStarted(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            // Playback start is what counts as the ad being shown.
            callback.onAdShown();
        }

        @Override
        public void onAdTTLExpired(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            // The stored ad is kept after expiry, but show checks isAvailableForPresentation
            // before using it.
            callback.onAdExpired();
        }
    }
}
