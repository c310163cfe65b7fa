/*
 * Loads an Amazon banner into an AdLayout and reports the result through a listener that forwards
 * it to the unified banner callback. The ad size comes from the params' leaderboard check. load
 * builds the layout and attaches the listener before starting the request with the network's
 * targeting options. onDestroy releases the layout.
 */
package com.appodeal.ads.adapters.amazon.banner;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdSize;
import com.appodeal.ads.adapters.amazon.AmazonAdsNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

public class AmazonBanner extends UnifiedBanner<AmazonAdsNetwork.AmazonParams> {

    private AdLayout adLayout;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedBannerParams unifiedBannerParams,
                     @NonNull AmazonAdsNetwork.AmazonParams amazonParams,
                     @NonNull UnifiedBannerCallback unifiedBannerCallback) throws Exception {
        // The height is fixed to match the chosen ad size, 90 for 728x90 or 50 for 320x50. The
        // listener keeps it and reports it on load.
        final int adHeight;
        if (unifiedBannerParams.needLeaderBoard(activity)) {
            adLayout = new AdLayout(activity, AdSize.SIZE_728x90.disableScaling());
            adHeight = 90;
        } else {
            adLayout = new AdLayout(activity, AdSize.SIZE_320x50.disableScaling());
            adHeight = 50;
        }
        // The listener is set before loadAd so that the request's load and failure events reach
        // the unified callback.
        adLayout.setListener(new AmazonBannerListener(adLayout, unifiedBannerCallback, adHeight));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        adLayout.setLayoutParams(layoutParams);
        adLayout.loadAd(amazonParams.targetingOptions);
    }

    @Override
    public void onDestroy() {
        // The null check makes onDestroy harmless before any load or on a second call. Clearing
        // the field drops the destroyed layout.
        if (adLayout != null) {
            adLayout.destroy();
            adLayout = null;
        }
    }
}
