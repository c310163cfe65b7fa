/*
 * Maps interstitial SDK events onto the rewarded callback: load, display, dismiss and click map
 * directly, and video completion becomes onAdFinished, the only event here that marks the video as
 * played to the end. A no-ad report logs the SDK's reason and then fails the load with no error
 * code.
 */
package com.appodeal.ads.adapters.mytarget.rewarded;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.my.target.ads.InterstitialAd;

class RewardedListener implements InterstitialAd.InterstitialAdListener {

    private UnifiedRewardedCallback callback;

    RewardedListener(UnifiedRewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull InterstitialAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull InterstitialAd ad) {
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onDisplay(@NonNull InterstitialAd ad) {
        callback.onAdShown();
    }

    @Override
    public void onDismiss(@NonNull InterstitialAd ad) {
        callback.onAdClosed();
    }

    @Override
    public void onVideoCompleted(@NonNull InterstitialAd ad) {
        callback.onAdFinished();
    }

    @Override
    public void onClick(@NonNull InterstitialAd ad) {
        callback.onAdClicked();
    }

}
