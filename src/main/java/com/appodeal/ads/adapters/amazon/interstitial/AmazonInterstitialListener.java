/*
 * Relays Amazon interstitial events to the unified callback. It reports a load success, a
 * dismissal as a close, and a load failure after logging the error if there is one. Expand and
 * collapse events are ignored. The shown event is not reported here, because
 * AmazonInterstitial.show reports it directly.
 */
package com.appodeal.ads.adapters.amazon.interstitial;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;

class AmazonInterstitialListener implements AdListener {
    private final UnifiedInterstitialCallback callback;

    AmazonInterstitialListener(UnifiedInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad, AdProperties properties) {
        callback.onAdLoaded();
    }

    @Override
    public void onAdExpanded(Ad ad) {
        // noop
    }

    @Override
    public void onAdCollapsed(Ad ad) {
        // noop
    }

    @Override
    public void onAdDismissed(Ad ad) {
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
        // The error is logged only when it is non-null. The failure is reported either way through
        // mapError.
        if (error != null) {
            callback.printError(error.getMessage(), error.getCode());
        }
        callback.onAdLoadFailed(AmazonAdsNetwork.mapError(error));
    }
}
