/*
 * Forwards Flurry interstitial events to the unified interstitial callback. Fetch, display, close
 * and click events map one-to-one onto the matching callback methods. Errors are passed to
 * FlurryNetwork.handleAdError together with their type and code. The app-exit, render and
 * video-completion events are accepted but nothing is forwarded for them.
 */
package com.appodeal.ads.adapters.flurry.interstitial;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;

class InterstitialListener implements FlurryAdInterstitialListener {
    /**
     * This callback receives every forwarded event for the life of the listener.
     */
    private final UnifiedInterstitialCallback callback;

    InterstitialListener(UnifiedInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
        // not used
    }

    @Override
    public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
        // not used
    }

    @Override
    public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
        // not used
    }

    //region AdListener callback methods
    @Override
    public void onFetched(FlurryAdInterstitial ad) {
        callback.onAdLoaded();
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
    public void onError(FlurryAdInterstitial ad, FlurryAdErrorType adError, int errorCode) {
        // Both the error type and the numeric code go to the shared handler, which decides what
        // the callback receives.
        FlurryNetwork.handleAdError(callback, adError, errorCode);
    }

    @Override
    public void onClicked(FlurryAdInterstitial ad) {
        callback.onAdClicked();
    }
    //endregion
}
