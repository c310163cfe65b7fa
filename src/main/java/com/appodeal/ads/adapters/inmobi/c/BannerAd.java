/*
 * Loads a 320x50 InMobi banner. load builds the banner view, sizes it in pixels from screen
 * density, turns off auto-refresh, attaches a BannerListener and the shared extras, and starts the
 * load. The listener accepts a loaded banner only if it has child views. onDestroy releases the
 * banner and clears the field.
 */
package com.appodeal.ads.adapters.inmobi.c;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class BannerAd extends UnifiedBanner<InmobiNetwork.InmobiParams> {
    @VisibleForTesting
    InMobiBanner banner;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedBannerParams bannerParams, @NonNull InmobiNetwork.InmobiParams params, @NonNull UnifiedBannerCallback callback) throws Exception {
        int width = 320;
        int height = 50;
        banner = new InMobiBanner(new ContextWrapper(activity), params.placementId);
        // The dp size is scaled by screen density and rounded. At density 2.0 this gives 640x100
        // pixels, and at 1.5 it gives 480x75.
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(UnifiedAdUtils.getScreenDensity(activity) * width),
                Math.round(UnifiedAdUtils.getScreenDensity(activity) * height)
        ));
        // With auto-refresh off, new content is fetched only through explicit load calls.
        banner.setEnableAutoRefresh(false);
        banner.setListener(new BannerListener(callback));
        // extras is a static field on InmobiParams, so every banner and MREC load passes the same
        // map.
        banner.setExtras(InmobiNetwork.InmobiParams.extras);
        banner.load();
    }

    @Override
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }

    /**
     * Converts InMobi banner events into UnifiedBannerCallback calls: load success, load failure
     * and clicks.
     */
    @VisibleForTesting
    static final class BannerListener extends BannerAdEventListener {

        private final UnifiedBannerCallback callback;

        BannerListener(@NonNull UnifiedBannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiBanner banner) {
            // A null banner or one with no child views has nothing to display, so it is reported
            // as InvalidAssets rather than loaded.
            if (banner == null || banner.getChildCount() == 0) {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
                return;
            }
            int width = 320;
            int height = 50;
            // The callback receives the fixed 320x50 size, not the density-scaled pixel size set
            // on the layout params.
            callback.onAdLoaded(banner, width, height);
        }

        @Override
        public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
            // status may be null, in which case nothing is logged. Every failure is reported as
            // NoFill, whatever the status code.
            if (status != null) {
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }


        @Override
        public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {
            callback.onAdClicked();
        }
    }
}
