/*
 * Forwards each myTarget interstitial event to the mediation callback one to one: display becomes
 * shown, dismiss becomes closed, load becomes loaded and video completion becomes finished.
 */
package com.appodeal.ads.adapters.mytarget.interstitial;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.my.target.ads.InterstitialAd;

class InterstitialListener implements InterstitialAd.InterstitialAdListener {

    private final UnifiedInterstitialCallback callback;

    InterstitialListener(UnifiedInterstitialCallback callback) {
        this.callback = callback;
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
    public void onLoad(@NonNull InterstitialAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull InterstitialAd ad) {
        // The SDK's reason is only logged; the load failure that follows carries no error code.
        callback.printError(reason, null);
        callback.onAdLoadFailed(null);
    }

    @Override
    public void onClick(@NonNull InterstitialAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoCompleted(@NonNull InterstitialAd ad) {
        callback.onAdFinished();
    }
}
