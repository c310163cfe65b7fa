/*
 * Adapts Flurry interstitial listener events to the video callback. Fetch, display, close, click
 * and video completion each map to one callback method. Errors go through
 * FlurryNetwork.handleAdError, and the rendered and app-exit events do nothing.
 */
package com.appodeal.ads.adapters.flurry.video;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

class VideoListener implements FlurryAdInterstitialListener {

    private final UnifiedVideoCallback callback;

    VideoListener(UnifiedVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFetched(FlurryAdInterstitial ad) {
        // Reaching this callback is what makes the adapter's later isReady check in show
        // meaningful.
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
        // Only completion of the video yields onAdFinished; a close alone does not.
        callback.onAdFinished();
    }

    @Override
    public void onError(FlurryAdInterstitial ad, FlurryAdErrorType type, int code) {
        // The raw SDK error type and code are handed over for shared mapping.
        FlurryNetwork.handleAdError(callback, type, code);
    }
}
