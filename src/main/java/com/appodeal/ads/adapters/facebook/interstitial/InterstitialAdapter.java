/*
 * Loads and shows a Facebook Audience Network full-screen interstitial for the unified
 * interstitial API. load creates the ad and starts the request with a static listener that holds
 * only the callback. show must come after a successful load, and onDestroy detaches the listener
 * before releasing the ad. Load errors, clicks, impressions and dismissal from the SDK are
 * forwarded to the callback.
 */
package com.appodeal.ads.adapters.facebook.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdapter extends UnifiedInterstitial<FacebookNetwork.AdRequestParams> {
    private InterstitialAd interstitialAd;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedInterstitialParams interstitialParams,
                     @NonNull FacebookNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedInterstitialCallback callback) throws Exception {
        interstitialAd = new InterstitialAd(activity, adRequestParams.placementId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialListener(callback))
                .build());
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // Only an ad that finished loading and has not been invalidated since is shown. A null
        // field, from no load yet or after onDestroy, or a stale ad is reported as a show failure
        // instead.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            // Detaching the listener before destroy means later SDK events no longer reach the
            // callback.
            interstitialAd.setAdListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    private static final class InterstitialListener implements InterstitialAdListener {

        private final UnifiedInterstitialCallback callback;

        InterstitialListener(@NonNull UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (ad != null) {
                ad.destroy();
            }

            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }

            callback.onAdLoadFailed(FacebookNetwork.toLoadingError(adError));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        /**
         * The impression log, not the displayed event below, is what reports the ad as shown.
         */
        @Override
        public void onLoggingImpression(Ad ad) {
            callback.onAdShown();
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // The dismissed ad is destroyed before the close is reported, while the adapter's
            // field still refers to it until onDestroy.
            if (ad != null) {
                ad.destroy();
            }

            callback.onAdClosed();
        }
    }
}
