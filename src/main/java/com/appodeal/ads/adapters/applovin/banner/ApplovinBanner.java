/*
 * Loads an AppLovin banner for the unified banner flow and reports the size of the ad it receives.
 * load picks LEADER or BANNER by the params' leaderboard check and builds an AppLovinAdView from
 * the network's SDK instance and zone id. It registers one nested listener for both load and click
 * events, then requests the next ad. The listener hands the view to the callback with the received
 * ad's width and height. onDestroy destroys the view and clears the field.
 */
package com.appodeal.ads.adapters.applovin.banner;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdSize;
import com.appodeal.ads.adapters.applovin.ApplovinBaseListener;
import com.appodeal.ads.adapters.applovin.ApplovinNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

public class ApplovinBanner extends UnifiedBanner<ApplovinNetwork.ApplovinParams> {

    private AppLovinAdView adView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedBannerParams unifiedBannerParams,
                     @NonNull ApplovinNetwork.ApplovinParams applovinParams,
                     @NonNull UnifiedBannerCallback unifiedBannerCallback) throws Exception {
        final AppLovinAdSize size;
        if (unifiedBannerParams.needLeaderBoard(activity)) {
            size = AppLovinAdSize.LEADER;
        } else {
            size = AppLovinAdSize.BANNER;
        }
        adView = new AppLovinAdView(applovinParams.sdk, size, applovinParams.zoneId, activity);
        // One instance serves as both the load listener and the click listener, so both kinds of
        // event go through the single callback it holds.
        AdLoadListener adLoadListener = new AdLoadListener(unifiedBannerCallback, adView);
        adView.setAdLoadListener(adLoadListener);
        adView.setAdClickListener(adLoadListener);
        // Auto-destroy is turned off, which leaves the view's destruction to the explicit destroy
        // call in onDestroy.
        adView.setAutoDestroy(false);
        adView.loadNextAd();
    }

    @Override
    public void onDestroy() {
        // The null check makes onDestroy a no-op before load or on a second call.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * This listener keeps its own reference to the view because adReceived is given only the ad,
     * and the callback needs the view to display.
     */
    @VisibleForTesting
    static final class AdLoadListener extends ApplovinBaseListener<UnifiedBannerCallback> {

        private final AppLovinAdView adView;

        AdLoadListener(UnifiedBannerCallback unifiedBannerCallback, AppLovinAdView adView) {
            super(unifiedBannerCallback);
            this.adView = adView;
        }

        @Override
        public void adReceived(AppLovinAd appLovinAd) {
            // The reported dimensions come from the received ad's getSize(), not from the LEADER
            // or BANNER constant chosen in load.
            callback.onAdLoaded(
                    adView,
                    appLovinAd.getSize().getWidth(),
                    appLovinAd.getSize().getHeight()
            );
        }
    }
}
