/*
 * Turns the network SDK's load, display and video-completion events for one full-screen ad into
 * calls on a single unified callback. Each adapter passes the same instance to loadAd, to
 * setVideoListener and later to showAd, so the outcomes of both loading and showing reach the
 * callback given at load time.
 */
package com.appodeal.ads.adapters.startapp;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.VideoListener;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Shared by the interstitial, rewarded and video adapters. One instance serves as the load,
 * display and video listener and forwards every event to the same unified callback.
 */
public final class FullscreenAdListener<UnifiedAdCallbackType extends UnifiedFullscreenAdCallback> implements AdDisplayListener, AdEventListener, VideoListener {

    private final UnifiedAdCallbackType callback;

    public FullscreenAdListener(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public void adClicked(Ad ad) {
        callback.onAdClicked();
    }

    @Override
    public void adDisplayed(Ad ad) {
        callback.onAdShown();
    }

    @Override
    public void adHidden(Ad ad) {
        callback.onAdClosed();
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        callback.onAdShowFailed();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        // A null ad still yields a no-fill report; only the error log is skipped.
        if (ad != null) {
            callback.printError(ad.getErrorMessage(), null);
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onReceiveAd(Ad ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onVideoCompleted() {
        callback.onAdFinished();
    }
}
