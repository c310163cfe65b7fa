/*
 * Loads a 300x250 MREC through InMobi's banner view. The flow matches the banner adapter: size the
 * view in pixels from screen density, disable auto-refresh, attach an MrecListener and the shared
 * extras, and load. The listener passes only the view on success, with no size arguments.
 * onDestroy releases the view and clears the field.
 */
package com.appodeal.ads.adapters.inmobi.e;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class MrecAd extends UnifiedMrec<InmobiNetwork.InmobiParams> {
    @VisibleForTesting
    InMobiBanner banner;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedMrecParams mrecParams, @NonNull InmobiNetwork.InmobiParams params, @NonNull UnifiedMrecCallback callback) throws Exception {
        int width = 300;
        int height = 250;
        banner = new InMobiBanner(new ContextWrapper(activity), params.placementId);
        // At density 2.0 the 300x250 dp size becomes 600x500 pixels, and at 1.5 it becomes
        // 450x375, rounded by Math.round.
        banner.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(UnifiedAdUtils.getScreenDensity(activity) * width),
                Math.round(UnifiedAdUtils.getScreenDensity(activity) * height)
        ));
        banner.setEnableAutoRefresh(false);
        banner.setListener(new MrecListener(callback));
        // These are the same static extras that the banner adapter sends.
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

    @VisibleForTesting
    static final class MrecListener extends BannerAdEventListener {

        private final UnifiedMrecCallback callback;

        MrecListener(@NonNull UnifiedMrecCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdLoadSucceeded(InMobiBanner banner) {
            // An empty or null view is reported as InvalidAssets, so the callback never receives a
            // banner with no content.
            if (banner == null || banner.getChildCount() == 0) {
                callback.onAdLoadFailed(LoadingError.InvalidAssets);
                return;
            }
            // Unlike the banner callback, the MREC callback takes only the view, with no width or
            // height.
            callback.onAdLoaded(banner);
        }

        @Override
        public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
            // A null status skips the log. Every load failure maps to NoFill regardless of status.
            if (status != null) {
                callback.printError(status.getMessage(), status.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdClicked(InMobiBanner mrec, Map<Object, Object> params) {
            callback.onAdClicked();
        }
    }
}
