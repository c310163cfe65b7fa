/*
 * Connects a Facebook ads SDK rewarded video to the Appodeal rewarded callback. load creates a
 * RewardedVideoAd for the placement and attaches a listener that forwards SDK events to that
 * load's callback. show plays the ad only when it is ready, and onDestroy releases it. The
 * rewardedVideoAd field is the state shared by all three calls, so show and onDestroy act on
 * whatever the latest load created.
 */
package com.appodeal.ads.adapters.facebook.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookRewardedAdapter extends UnifiedRewarded<FacebookNetwork.AdRequestParams> {

    private RewardedVideoAd rewardedVideoAd;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams contextParams,
                     @NonNull FacebookNetwork.AdRequestParams params,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        // Each load replaces the field with a new ad for params.placementId, so later show and
        // onDestroy calls refer to this instance.
        rewardedVideoAd = new RewardedVideoAd(activity, params.placementId);
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(new RewardedAdListener(callback))
                        .build()
        );
    }

    @Override
    public void onDestroy() {
        if (rewardedVideoAd != null) {
            // The listener is detached before destroy so no further SDK events reach the callback.
            rewardedVideoAd.setAdListener(null);
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // Plays only an ad that finished loading and has not been invalidated by the SDK. Any
        // other case, including a call after onDestroy has nulled the field, reports
        // onAdShowFailed instead.
        if (rewardedVideoAd != null
                && rewardedVideoAd.isAdLoaded()
                && !rewardedVideoAd.isAdInvalidated()){

            rewardedVideoAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    /**
     * Maps SDK events to the callback: video completion becomes onAdFinished, and impression
     * logging becomes onAdShown.
     */
    private static final class RewardedAdListener implements RewardedVideoAdListener {

        private final UnifiedRewardedCallback callback;

        private RewardedAdListener(@NonNull UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRewardedVideoCompleted() {
            callback.onAdFinished();
        }

        @Override
        public void onRewardedVideoClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (ad != null) {
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            // Reached even when adError is null, so toLoadingError receives exactly what the SDK
            // passed.
            callback.onAdLoadFailed(FacebookNetwork.toLoadingError(adError));
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            callback.onAdShown();
        }
    }
}
