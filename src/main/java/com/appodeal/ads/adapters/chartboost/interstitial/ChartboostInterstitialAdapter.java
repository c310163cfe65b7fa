/*
 * Serves interstitials from the shared Chartboost SDK under a fixed location name. load registers
 * the callback with the shared ChartboostCallbacks instance, then reports at once if the location
 * is already cached or else starts caching. show checks the cache again before displaying, and
 * onDestroy unregisters the stored callback.
 */
package com.appodeal.ads.adapters.chartboost.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostCallbacks;
import com.appodeal.ads.adapters.chartboost.ChartboostNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.chartboost.sdk.Chartboost;

public class ChartboostInterstitialAdapter extends UnifiedInterstitial<ChartboostNetwork.RequestParams> {

    private static final String placement = "Interstitial";
    /**
     * Kept so onDestroy can unregister the same instance that load registered.
     */
    private UnifiedInterstitialCallback callback;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialParams unifiedAdParams,
                     @NonNull ChartboostNetwork.RequestParams adNetworkParams,
                     @NonNull UnifiedInterstitialCallback callback) throws Exception {
        this.callback = callback;
        // Registered before caching starts, so the shared instance already holds the callback.
        ChartboostCallbacks.getInstance().addInterstitialCallback(callback);
        // When the location is already cached, load succeeds immediately without a new request.
        if (Chartboost.hasInterstitial(placement)) {
            callback.onAdLoaded();
        } else {
            Chartboost.cacheInterstitial(placement);
        }
    }

    @Override
    public void onDestroy() {
        ChartboostCallbacks.getInstance().removeInterstitialCallback(callback);
    }

    @Override
    public void show(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialCallback callback) {
        // The cache is checked again because the ad may be gone between load and show.
        if (Chartboost.hasInterstitial(placement)) {
            Chartboost.showInterstitial(placement);
        } else {
            callback.onAdShowFailed();
        }
    }
}
