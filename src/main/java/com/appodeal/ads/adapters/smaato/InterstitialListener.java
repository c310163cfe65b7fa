/*
 * Serves both interstitial and video. The listener is built around the full-screen callback it
 * reports to, and it keeps the loaded InterstitialAd through the SmaatoAdListener base. The base's
 * showing flag decides whether onAdError counts as a load failure or a show failure.
 */
package com.appodeal.ads.adapters.smaato;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

/**
 * Maps interstitial SDK events onto the interstitial or video callback, and stores the loaded ad
 * for show().
 */
public class InterstitialListener extends SmaatoAdListener<InterstitialAd> implements EventListener {

    private final UnifiedFullscreenAdCallback callback;

    public InterstitialListener(@NonNull UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        // Stored first, so a show() started from onAdLoaded finds it.
        setAd(ad);
        callback.onAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(@NonNull InterstitialRequestError error) {
        // If getInterstitialError returns null, String.valueOf logs "null" and toLoadingError maps
        // it to NoFill, so nothing here throws.
        InterstitialError interstitialError = error.getInterstitialError();
        callback.printError(String.valueOf(interstitialError), null);
        callback.onAdLoadFailed(SmaatoNetwork.toLoadingError(interstitialError));
    }

    @Override
    public void onAdError(@NonNull InterstitialAd ad, @NonNull InterstitialError error) {
        callback.printError(error.toString(), null);
        // Once showing has started, an error is a show failure rather than a load failure.
        if (isShowing()) {
            callback.onAdShowFailed();
        } else {
            callback.onAdLoadFailed(SmaatoNetwork.toLoadingError(error));
        }
    }

    @Override
    public void onAdOpened(@NonNull InterstitialAd ad) {
        // Shown is reported on open; the showing flag itself is set from outside through
        // setShowing, not here.
        callback.onAdShown();
    }

    @Override
    public void onAdClicked(@NonNull InterstitialAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed(@NonNull InterstitialAd ad) {
        // The SDK reports no video completion, so a video's close stands for it.
        if (callback instanceof UnifiedVideoCallback) {
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }

    @Override
    public void onAdTTLExpired(@NonNull InterstitialAd ad) {
        // Expiry is reported without clearing the stored ad, and getAd still returns it until
        // destroy.
        callback.onAdExpired();
    }
}
