/*
 * Forwards each myTarget interstitial event to the matching unified video callback, so the adapter
 * needs no state of its own to report load, display, click, completion and dismissal.
 */
package com.appodeal.ads.adapters.mytarget.video;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.my.target.ads.InterstitialAd;

class MyTargetVideoListener implements InterstitialAd.InterstitialAdListener {

    private final UnifiedVideoCallback callback;

    MyTargetVideoListener(UnifiedVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoad(@NonNull InterstitialAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onNoAd(@NonNull String reason, @NonNull InterstitialAd ad) {
        // The SDK's reason text is only logged; the load failure itself is reported with a null
        // error.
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
        // Video completion is reported as onAdFinished, separately from onAdClosed, which follows
        // dismissal.
        callback.onAdFinished();
    }

    @Override
    public void onClick(@NonNull InterstitialAd ad) {
        callback.onAdClicked();
    }
}
