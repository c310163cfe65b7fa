/*
 * Loads a Flurry banner into a new RelativeLayout and displays it when the mediation layer
 * prepares the banner for showing. load builds the container and the FlurryAdBanner, applies the
 * targeting from the init params, attaches a BannerListener bound to the unified callback, then
 * fetches. onPrepareToShow relies on the banner that load created. onDestroy releases the banner
 * and drops the container.
 */
package com.appodeal.ads.adapters.flurry.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.flurry.android.ads.FlurryAdBanner;

public class BannerAdapter extends UnifiedBanner<FlurryNetwork.InitParams> {

    private ViewGroup container;
    private FlurryAdBanner adBanner;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedBannerParams bannerParams,
                     @NonNull FlurryNetwork.InitParams initParams,
                     @NonNull UnifiedBannerCallback callback) throws Exception {

        container = new RelativeLayout(activity);
        adBanner = new FlurryAdBanner(activity, container, initParams.placementKey);
        adBanner.setTargeting(initParams.targeting);
        // The listener is attached before fetchAd so that the fetch result is reported to the
        // callback.
        adBanner.setListener(new BannerListener(container, callback, 50));
        adBanner.fetchAd();
    }

    @Override
    public void onPrepareToShow(@NonNull Activity activity,
                                @NonNull UnifiedBannerParams bannerParams,
                                @NonNull FlurryNetwork.InitParams initParams) {
        super.onPrepareToShow(activity, bannerParams, initParams);
        // adBanner is only assigned in load, so load must run before this.
        adBanner.displayAd();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before load, and a second destroy call.
        if (adBanner != null) {
            adBanner.destroy();
            adBanner = null;
        }
        container = null;
    }
}
