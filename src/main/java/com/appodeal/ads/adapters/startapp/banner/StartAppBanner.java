/*
 * Loads a standard or leaderboard banner through the network SDK and reports the loaded view with
 * its size. load picks the size from the params, stores it in width and height, and starts
 * loading. When the view arrives, the nested listener reads those fields back from its owner, so
 * the reported size matches the requested one.
 */
package com.appodeal.ads.adapters.startapp.banner;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.adapters.startapp.BannerAdListener;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.startapp.sdk.ads.banner.Banner;

public class StartAppBanner extends UnifiedBanner<StartAppNetwork.StartAppAdParams> {

    /**
     * These fields are set in load before loadAd runs, and BannerCallbackListener reads them when
     * the ad arrives.
     */
    @VisibleForTesting
    int width;
    @VisibleForTesting
    int height;

    private Banner bannerView;

    @Override
    public void load(@NonNull final Activity activity,
                     @NonNull UnifiedBannerParams params,
                     @NonNull final StartAppNetwork.StartAppAdParams adParams,
                     @NonNull final UnifiedBannerCallback callback) throws Exception {

        // The listener is built before the size is chosen. This works only because it reads the
        // owner's fields later instead of copying them now.
        bannerView = new Banner(activity, adParams.getAdPreferences(activity), new BannerCallbackListener(callback, this));
        // Leaderboard is 728x90, regular banner is 320x50
        if (params.needLeaderBoard(activity)) {
            height = 90;
            width = 728;
        } else {
            height = 50;
            width = 320;
        }
        bannerView.loadAd(width, height);
    }

    @Override
    public void onDestroy() {
        bannerView = null;
    }

    static final class BannerCallbackListener extends BannerAdListener<UnifiedBannerCallback> {

        private final StartAppBanner owner;

        BannerCallbackListener(UnifiedBannerCallback callback, StartAppBanner owner) {
            super(callback);
            this.owner = owner;
        }

        @Override
        public void onReceiveAd(View view) {
            callback.onAdLoaded(view, owner.width, owner.height);
        }
    }
}
