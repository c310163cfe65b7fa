/*
 * Turns MoPub interstitial events into calls on a UnifiedFullscreenAdCallback; its only state is
 * the callback and the finishOnDismiss switch, both fixed at construction.
 */
package com.appodeal.ads.adapters.mopub;

import androidx.annotation.NonNull;

import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Maps interstitial events onto a full-screen callback. With finishOnDismiss, a dismissal first
 * reports the ad as finished, since a MoPub interstitial has no reward event of its own.
 */
public class MopubAdListener implements MoPubInterstitial.InterstitialAdListener {

    @NonNull
    private final UnifiedFullscreenAdCallback callback;
    private final boolean finishOnDismiss;

    public MopubAdListener(@NonNull UnifiedFullscreenAdCallback callback, boolean finishOnDismiss) {
        this.callback = callback;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        callback.onAdLoaded();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // An expired ad is reported as expiry alone, with no load failure and no logged error.
        if (errorCode == MoPubErrorCode.EXPIRED) {
            callback.onAdExpired();
        } else {
            if (errorCode != null) {
                callback.printError(errorCode.toString(), errorCode.getIntCode());
            }
            // Every other error, a null one included, ends as a load failure with a null
            // LoadingError; only a non-null code is logged first.
            callback.onAdLoadFailed(null);
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        callback.onAdShown();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        callback.onAdClicked();
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if (finishOnDismiss) {
            // Reported before onAdClosed, so the callback learns the ad finished before it learns
            // the ad closed.
            callback.onAdFinished();
        }
        callback.onAdClosed();
    }
}
