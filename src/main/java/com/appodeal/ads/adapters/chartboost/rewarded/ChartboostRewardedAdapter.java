/*
 * Serves rewarded videos from the Chartboost SDK under a fixed location name. load registers the
 * callback with the shared ChartboostCallbacks instance, then either reports a cached video
 * immediately or requests caching. show displays only what is still cached, and onDestroy removes
 * the stored callback.
 */
package com.appodeal.ads.adapters.chartboost.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.chartboost.ChartboostCallbacks;
import com.appodeal.ads.adapters.chartboost.ChartboostNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.chartboost.sdk.Chartboost;

public class ChartboostRewardedAdapter extends UnifiedRewarded<ChartboostNetwork.RequestParams> {

    private static final String placement = "RewardedVideo";
    /**
     * Stored so onDestroy removes exactly the callback that load added.
     */
    private UnifiedRewardedCallback callback;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams unifiedAdParams,
                     @NonNull ChartboostNetwork.RequestParams adNetworkParams,
                     @NonNull UnifiedRewardedCallback callback) throws Exception {
        this.callback = callback;
        // Registration happens first, so the shared instance already holds the callback when
        // caching begins.
        ChartboostCallbacks.getInstance().addRewardedCallback(callback);
        // An already cached video completes load at once without another cache request.
        if (Chartboost.hasRewardedVideo(placement)) {
            callback.onAdLoaded();
        } else {
            Chartboost.cacheRewardedVideo(placement);
        }
    }

    @Override
    public void onDestroy() {
        ChartboostCallbacks.getInstance().removeRewardedCallback(callback);
    }

    @Override
    public void show(@NonNull Activity activity,
                     @NonNull UnifiedRewardedCallback callback) {
        // Rechecked at show time since a video cached at load may no longer be available.
        if (Chartboost.hasRewardedVideo(placement)) {
            Chartboost.showRewardedVideo(placement);
        } else {
            callback.onAdShowFailed();
        }
    }
}
