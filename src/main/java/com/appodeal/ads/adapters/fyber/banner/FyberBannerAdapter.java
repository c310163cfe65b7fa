/*
 * Loads a banner through an ad spot and hands the listener a sized FrameLayout once the ad is
 * ready. load sizes the container as 728x90 or 320x50 units scaled by screen density. It then
 * wires one BannerEventsListener to both the spot and a new view unit controller, and starts the
 * request. On success the listener calls getAdView, which binds the controller to the container.
 * onDestroy releases the spot and the controller and drops the container.
 */
package com.appodeal.ads.adapters.fyber.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;

public class FyberBannerAdapter extends UnifiedBanner<FyberNetwork.SpotRequest> {

    /**
     * Set by load and cleared by onDestroy; getAdView checks it for null before use.
     */
    private InneractiveAdSpot spot;
    private InneractiveAdViewUnitController unitController;
    private FrameLayout container;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedBannerParams params, @NonNull FyberNetwork.SpotRequest spotRequest, @NonNull UnifiedBannerCallback callback) throws Exception {
        container = new FrameLayout(activity);
        int adHeight;
        // For example, at screen density 2.0 the leaderboard branch gives a 1456x180 pixel
        // container and the other branch gives 640x100.
        if (params.needLeaderBoard(activity)) {
            adHeight = 90;
            container.setLayoutParams(new ViewGroup.LayoutParams(Math.round(728 * UnifiedAdUtils.getScreenDensity(activity)), Math.round(adHeight * UnifiedAdUtils.getScreenDensity(activity))));
        } else {
            adHeight = 50;
            container.setLayoutParams(new ViewGroup.LayoutParams(Math.round(320 * UnifiedAdUtils.getScreenDensity(activity)), Math.round(adHeight * UnifiedAdUtils.getScreenDensity(activity))));
        }

        BannerEventsListener listener = new BannerEventsListener(callback, this, adHeight);
        spot = spotRequest.getSpot();
        unitController = new InneractiveAdViewUnitController();

        // All wiring is done before requestAd, since the request's result is delivered to the
        // listener set here.
        spot.setRequestListener(listener);
        spot.addUnitController(unitController);
        unitController.setEventsListener(listener);
        spot.requestAd(spotRequest.getRequest());
    }

    @Nullable
    ViewGroup getAdView() {
        if (spot != null && spot.isReady()) {
            unitController.bindView(container);
            return container;
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // The null checks let onDestroy run before load, or more than once, without failing.
        if (spot != null) {
            spot.destroy();
            spot = null;
        }
        if (unitController != null) {
            unitController.destroy();
            unitController = null;
        }
        container = null;
    }
}
