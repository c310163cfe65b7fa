/*
 * Translates Flurry interstitial listener events into rewarded-ad callback calls: fetch becomes
 * loaded, display becomes shown, and close and click pass straight through. Video completion
 * becomes onAdFinished. Errors are routed through FlurryNetwork.handleAdError, and the rendered
 * and app-exit events are ignored.
 */
package com.appodeal.ads.adapters.flurry.rewarded;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

class RewardedListener implements FlurryAdInterstitialListener {

    /**
     * One listener serves one interstitial, and every event goes to this single callback.
     */
    private final UnifiedRewardedCallback callback;

    RewardedListener(UnifiedRewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFetched(FlurryAdInterstitial ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onRendered(FlurryAdInterstitial ad) {

    }

    @Override
    public void onDisplay(FlurryAdInterstitial ad) {
        callback.onAdShown();
    }

    @Override
    public void onClose(FlurryAdInterstitial ad) {
        callback.onAdClosed();
    }

    @Override
    public void onAppExit(FlurryAdInterstitial ad) {

    }

    @Override
    public void onClicked(FlurryAdInterstitial ad) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial ad) {
        // This is the only event that yields onAdFinished, so closing before the video completes
        // reports a close without a finish.
        callback.onAdFinished();
    }

    @Override
    public void onError(FlurryAdInterstitial ad, FlurryAdErrorType type, int code) {
        // The error type and code pass through unchanged, so their mapping to callback errors
        // lives in FlurryNetwork.
        FlurryNetwork.handleAdError(callback, type, code);
    }
}
