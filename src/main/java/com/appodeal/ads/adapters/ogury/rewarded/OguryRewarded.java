/*
 * Adapts an Ogury PresageOptinVideo to the unified rewarded interface. load requires a non-empty
 * ad unit id, builds the opt-in video with it, attaches the nested callback that turns Presage
 * events into unified callback calls, and starts loading. show plays the video only once the SDK
 * reports it loaded, otherwise it reports a show failure; onDestroy clears the reference.
 */
package com.appodeal.ads.adapters.ogury.rewarded;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

public class OguryRewarded extends UnifiedRewarded<OguryNetwork.OguryParams> {

    private PresageOptinVideo optinVideo;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams unifiedRewardedParams,
                     @NonNull OguryNetwork.OguryParams oguryParams,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        String adUnitId = oguryParams.adUnitId;
        // Unlike the interstitial adapter, a null or empty id fails the load at once with
        // IncorrectAdunit, and the return means no PresageOptinVideo is created or loaded.
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }
        optinVideo = new PresageOptinVideo(activity, new AdConfig(adUnitId));
        optinVideo.setOptinVideoCallback(new OguryRewardedCallback(callback));
        optinVideo.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // optinVideo is null before a successful load call or after onDestroy, and isLoaded blocks
        // showing while loading is pending or failed; either case reports onAdShowFailed.
        if (optinVideo != null && optinVideo.isLoaded()) {
            optinVideo.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        // Only the reference is dropped; no SDK destroy call is made here.
        optinVideo = null;
    }

    @VisibleForTesting
    static final class OguryRewardedCallback implements PresageOptinVideoCallback {

        private final UnifiedRewardedCallback callback;

        OguryRewardedCallback(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdAvailable() {
        }

        @Override
        public void onAdNotAvailable() {
            // onAdNotAvailable and onAdNotLoaded are both reported as NoFill.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdDisplayed() {
            callback.onAdShown();
        }

        @Override
        public void onAdError(int errorCode) {
            // The error is logged with its message and code before deciding between expiry and
            // load failure.
            callback.printError(OguryNetwork.getErrorMessage(errorCode), errorCode);
            // error code 4 means the loaded ad has expired
            if (errorCode == 4) {
                callback.onAdExpired();
            } else {
                // Any code other than 4 is converted by OguryNetwork.toLoadingError and reported
                // as a load failure.
                callback.onAdLoadFailed(OguryNetwork.toLoadingError(errorCode));
            }
        }

        @Override
        public void onAdRewarded(RewardItem rewardItem) {
            // The reward event is reported as onAdFinished; the RewardItem's contents are not
            // passed on to the callback.
            callback.onAdFinished();
        }

        @Override
        public void onAdClosed() {
            // Closing is forwarded separately from the reward, so onAdClosed arrives whether or
            // not onAdFinished was reported.
            callback.onAdClosed();
        }
    }
}
