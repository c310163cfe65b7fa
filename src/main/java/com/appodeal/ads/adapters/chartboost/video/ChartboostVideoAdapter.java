/*
 * Serves video ads through the Chartboost interstitial API under its own location name. load
 * registers the callback with the shared ChartboostCallbacks instance, then reports a cached ad at
 * once or starts caching. show displays only a still-cached ad, and onDestroy unregisters the
 * stored callback.
 */
package com.appodeal.ads.adapters.chartboost.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostCallbacks;
import com.appodeal.ads.adapters.chartboost.ChartboostNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.chartboost.sdk.Chartboost;

public class ChartboostVideoAdapter extends UnifiedVideo<ChartboostNetwork.RequestParams> {

    /**
     * Differs from the interstitial adapter's location name, so the two adapters check and cache
     * separate locations.
     */
    private static final String placement = "Video";
    /**
     * Held so onDestroy unregisters the same callback that load registered.
     */
    private UnifiedVideoCallback callback;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedVideoParams unifiedAdParams,
                     @NonNull ChartboostNetwork.RequestParams adNetworkParams,
                     @NonNull UnifiedVideoCallback callback) throws Exception {
        this.callback = callback;
        // Added to the shared instance's video list before any caching starts.
        ChartboostCallbacks.getInstance().addVideoCallback(callback);
        // Video ads are served through Chartboost's interstitial API
        if (Chartboost.hasInterstitial(placement)) {
            callback.onAdLoaded();
        } else {
            Chartboost.cacheInterstitial(placement);
        }
    }

    @Override
    public void onDestroy() {
        ChartboostCallbacks.getInstance().removeVideoCallback(callback);
    }

    @Override
    public void show(@NonNull Activity activity,
                     @NonNull UnifiedVideoCallback callback) {
        // Checked again at show time because the cached ad can be gone since load.
        if (Chartboost.hasInterstitial(placement)) {
            Chartboost.showInterstitial(placement);
        } else {
            callback.onAdShowFailed();
        }
    }
}
