/*
 * Loads a banner through the ad SDK's BannerView and relays its events into the Appodeal unified
 * banner callback. load builds the ad list from the network request params, prepares it, then
 * starts the view's load with a BannerEventListener holding that same list. On success the
 * listener reports bid info and then hands over the loaded view; on failure it reports NoFill. The
 * view and the parsed placement id stay in fields so onShow and onError can report on them, and
 * onDestroy releases the view and clears the field.
 */
package com.appodeal.ads.adapters.appodealx.banner;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

import java.util.List;

import org.json.JSONObject;

public class BannerAdapter extends UnifiedBanner<AppodealXNetwork.RequestParams> {

    @VisibleForTesting
    BannerView bannerView;
    @VisibleForTesting
    int placementId;

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedBannerParams unifiedBannerParams,
            @NonNull AppodealXNetwork.RequestParams networkParams,
            @NonNull UnifiedBannerCallback callback) throws Exception {

        // The list is built and prepared before any view exists, and the same list instance goes
        // to both loadAd and the listener, so findAd later searches exactly what was requested.
        List<JSONObject> jsonObjectList = AppodealXNetwork.createAdList(networkParams.bundle, networkParams.adUnits, 4);
        AppodealXNetwork.prepareAds(activity, networkParams.adPlacementId, jsonObjectList);

        // Integer.valueOf throws NumberFormatException for a non-numeric placement id, which
        // escapes load before bannerView is assigned; the parsed value is reused by onShow.
        placementId = Integer.valueOf(unifiedBannerParams.obtainPlacementId());
        bannerView = new BannerView(activity);
        bannerView.loadAd(networkParams.appKey, jsonObjectList, Long.valueOf(unifiedBannerParams.obtainSegmentId()), new BannerEventListener(callback, jsonObjectList));
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);

        // The base handling runs first; the tracking call is skipped when the view was never
        // created or already destroyed, and for every error other than a timeout.
        if (bannerView != null && error == LoadingError.TimeoutError) {
            bannerView.trackError(1005);
        }
    }

    @Override
    public void onShow() {
        if (bannerView != null) {
            bannerView.trackImpression(placementId);
        }
        super.onShow();
    }

    @VisibleForTesting
    final static class BannerEventListener implements BannerListener {
        private final UnifiedBannerCallback callback;
        private final List<JSONObject> jsonList;

        BannerEventListener(@NonNull UnifiedBannerCallback callback, @NonNull List<JSONObject> jsonList) {
            this.callback = callback;
            this.jsonList = jsonList;
        }

        @Override
        public void onBannerClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onBannerExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onBannerFailedToLoad(@NonNull AdError adError) {
            // Every SDK failure reaches Appodeal as NoFill, whatever its cause; only the printed
            // message keeps the SDK's own error text.
            callback.printError(adError.toString(), null);
            callback.onAdLoadFailed(com.appodeal.ads.LoadingError.NoFill);
        }

        @Override
        public void onBannerLoaded(BannerView bannerView) {
            Bundle bidInfo = new Bundle();

            bidInfo.putString("demand_source", bannerView.getDemandSource());
            bidInfo.putDouble("ecpm", bannerView.getEcpm());
            // The "id" entry is included only when findAd returns non-null for the loaded ad id
            // against the requested list; the demand source and eCPM are always sent.
            if (AppodealXNetwork.findAd(bannerView.getAdId(), jsonList) != null) {
                bidInfo.putString("id", bannerView.getAdId());
            }
            callback.onAdInfoRequested(bidInfo);
            // Bid info is sent before the load is reported; the view fills the parent's width and
            // takes the height the SDK reports.
            callback.onAdLoaded(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, bannerView.getBannerHeight());
        }
    }
}
