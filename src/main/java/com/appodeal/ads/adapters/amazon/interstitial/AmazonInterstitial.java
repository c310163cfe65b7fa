/*
 * Loads and shows Amazon interstitials for the unified interstitial flow. load creates an
 * InterstitialAd and wires a listener that relays load, failure and close events. It sets an
 * advanced video option to "false" and requests an ad with the network's targeting options. show
 * later reports shown or show-failed itself, based on the ad's state. onDestroy only drops the
 * reference.
 */
package com.appodeal.ads.adapters.amazon.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.amazon.device.ads.InterstitialAd;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

public class AmazonInterstitial extends UnifiedInterstitial<AmazonAdsNetwork.AmazonParams> {

    private InterstitialAd interstitialAd;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialParams unifiedInterstitialParams,
                     @NonNull AmazonAdsNetwork.AmazonParams amazonParams,
                     @NonNull UnifiedInterstitialCallback unifiedInterstitialCallback) throws Exception {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setListener(new AmazonInterstitialListener(unifiedInterstitialCallback));
        // This changes the targetingOptions object held by amazonParams, not a copy made here. The
        // option therefore stays set on that object for any later request that passes it.
        amazonParams.targetingOptions.setAdvancedOption("enableVideoAds", "false");
        interstitialAd.loadAd(amazonParams.targetingOptions);
    }

    @Override
    public void onDestroy() {
        interstitialAd = null;
    }

    @Override
    public void show(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialCallback unifiedInterstitialCallback) {
        // The short-circuit order matters: a null ad fails first, then an ad that is not ready,
        // and showAd runs only when the ad is ready. A false result from showAd also counts as
        // failure. Calling show before the ad has loaded gives onAdShowFailed without calling
        // showAd.
        if (interstitialAd == null || !interstitialAd.isReady() || !interstitialAd.showAd()) {
            unifiedInterstitialCallback.onAdShowFailed();
        } else {
            unifiedInterstitialCallback.onAdShown();
        }
    }
}
