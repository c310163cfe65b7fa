/*
 * Loads a single Flurry native ad for the host and wraps its assets in a UnifiedNativeAd. load
 * builds the ad from the placement key and targeting in FlurryNetwork.InitParams, attaches a
 * listener that reports fetch, click and error to the host callback, and starts the fetch. The
 * wrapper then ties the SDK's tracking view to the host's ad view while that view is registered.
 * onDestroy releases the SDK ad that the adapter holds.
 */
package com.appodeal.ads.adapters.flurry.nativead;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;

/**
 * Fetches one Flurry native ad on the placement key and hands on its assets as a UnifiedNativeAd.
 */
public class FlurryNativeAdapter extends UnifiedNative<FlurryNetwork.InitParams> {

    /**
     * Kept so that onDestroy can release it; it is null before the first load and after destroy.
     */
    private FlurryAdNative nativeAd;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedNativeParams nativeParams,
                     @NonNull FlurryNetwork.InitParams initParams,
                     @NonNull final UnifiedNativeCallback callback) throws Exception {
        nativeAd = new FlurryAdNative(activity, initParams.placementKey);
        nativeAd.setTargeting(initParams.targeting);
        nativeAd.setListener(new FlurryAdNativeListener() {
            // Set on fetch and read by the click handler, which reports its ad id.
            private FlurryNative loaded;

            @Override
            public void onFetched(FlurryAdNative ad) {
                // The wrapper reads the assets when it is constructed, so the strings are those
                // present at fetch time.
                loaded = new FlurryNative(ad);
                callback.onAdLoaded(loaded);
            }

            @Override
            public void onClicked(FlurryAdNative ad) {
                // Clicks come only from the tracking view, which is set after the fetch.
                callback.onAdClicked(loaded.getAdId(), null);
            }

            @Override
            public void onError(FlurryAdNative ad, FlurryAdErrorType type, int errorCode) {
                FlurryNetwork.handleAdError(callback, type, errorCode);
            }
        });
        nativeAd.fetchAd();
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Cleared so that a repeated onDestroy does nothing.
            nativeAd = null;
        }
    }

    /**
     * The ad's assets; the host's ad view becomes the SDK's tracking view while it is registered.
     */
    static final class FlurryNative extends UnifiedNativeAd {
        private final FlurryAdNative ad;

        FlurryNative(FlurryAdNative ad) {
            // Assets missing from the ad become null fields instead of failing the load.
            super(asset(ad, "title"), asset(ad, "description"), asset(ad, "cta"),
                    asset(ad, "image"), asset(ad, "icon"), null);
            this.ad = ad;
        }

        private static String asset(FlurryAdNative ad, String name) {
            FlurryAdNativeAsset asset = ad.getAsset(name);
            return asset != null ? asset.getValue() : null;
        }

        @Override
        public void onRegisterForInteraction(NativeAdView adView) {
            super.onRegisterForInteraction(adView);
            // The base registration runs first, then the SDK starts tracking the same view.
            ad.setTrackingView(adView);
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            ad.removeTrackingView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            ad.destroy();
        }
    }
}
