/*
 * Loads and shows a full-screen interstitial through the ad SDK and forwards its lifecycle to the
 * Appodeal unified interstitial callback. load prepares the ad list from the network params and
 * starts an InterstitialAd with an InterstitialEventListener that holds the callback, the same
 * list and the interstitial params. The listener turns SDK events into click, close, expiry, show
 * and load results. show depends on the fullScreanAd field set by load: if it is null, because
 * load never ran or onDestroy already cleared it, the show fails at once. onError adds timeout
 * tracking on top of the base handling.
 */
package com.appodeal.ads.adapters.appodealx.interstitial;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.FullScreenAd;
import com.meldezo.sdk.FullScreenAdListener;
import com.meldezo.sdk.FullScreenAdObject;
import com.meldezo.sdk.InterstitialAd;

import java.util.List;

import org.json.JSONObject;

public class InterstitialAdapter extends UnifiedInterstitial<AppodealXNetwork.RequestParams> {

    @VisibleForTesting
    FullScreenAd fullScreenAd;

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedInterstitialParams unifiedInterstitialParams,
            @NonNull AppodealXNetwork.RequestParams networkParams,
            @NonNull UnifiedInterstitialCallback callback) throws Exception {

        // Passing the prepared list to both loadAd and the listener lets onFullScreenAdLoaded
        // check the returned ad id against exactly what was requested.
        List<JSONObject> jsonObjectList = AppodealXNetwork.createAdList(networkParams.bundle, networkParams.adUnits, 1);
        AppodealXNetwork.prepareAds(activity, networkParams.adPlacementId, jsonObjectList);

        // The field has the general FullScreenAd type, so show, onDestroy and onError use only
        // that interface.
        fullScreenAd = new InterstitialAd();
        fullScreenAd.loadAd(activity, networkParams.appKey, jsonObjectList, Long.valueOf(unifiedInterstitialParams.obtainSegmentId()), new InterstitialEventListener(callback, jsonObjectList, unifiedInterstitialParams));
    }

    @Override
    public void onDestroy() {
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
            fullScreenAd = null;
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);

        // Tracking needs a live ad object and applies to timeouts only; super.onError always runs
        // first.
        if (fullScreenAd != null && error == LoadingError.TimeoutError) {
            fullScreenAd.trackError(1005);
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // A null field means no ad to show, so the failure is reported instead of being thrown.
        if (fullScreenAd != null) {
            fullScreenAd.show(activity);
        } else {
            callback.onAdShowFailed();
        }
    }

    @VisibleForTesting
    final static class InterstitialEventListener implements FullScreenAdListener {
        private final UnifiedInterstitialCallback callback;
        private final List<JSONObject> jsonList;
        private final UnifiedInterstitialParams params;

        InterstitialEventListener(@NonNull UnifiedInterstitialCallback callback, @NonNull List<JSONObject> jsonList, @NonNull UnifiedInterstitialParams params) {
            this.callback = callback;
            this.jsonList = jsonList;
            this.params = params;
        }

        @Override
        public int getPlacementId() {
            // The placement id is parsed again on each call; a non-numeric value throws
            // NumberFormatException here, inside the SDK's call.
            return Integer.valueOf(params.obtainPlacementId());
        }

        @Override
        public void onFullScreenAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onFullScreenAdClosed(boolean isFinished) {
            // isFinished is not passed on; each close is reported the same way.
            callback.onAdClosed();
        }

        @Override
        public void onFullScreenAdCompleted() {
        }

        @Override
        public void onFullScreenAdExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onFullScreenAdFailedToLoad(@NonNull AdError adError) {
            callback.printError(adError.toString(), null);
            // Each load failure maps to NoFill; the SDK's error appears only in the printed
            // message.
            callback.onAdLoadFailed(com.appodeal.ads.LoadingError.NoFill);
        }

        /**
         * The show error's details are dropped; the callback gets only the failure.
         */
        @Override
        public void onFullScreenAdFailedToShow(@NonNull AdError adError) {
            callback.onAdShowFailed();
        }

        @Override
        public void onFullScreenAdLoaded(FullScreenAdObject fullScreenAdObject) {
            Bundle bidInfo = new Bundle();

            bidInfo.putString("demand_source", fullScreenAdObject.getDemandSource());
            bidInfo.putDouble("ecpm", fullScreenAdObject.getEcpm());
            // The ad id enters the bid info only when findAd returns non-null for it in the
            // requested list.
            if (AppodealXNetwork.findAd(fullScreenAdObject.getAdId(), jsonList) != null) {
                bidInfo.putString("id", fullScreenAdObject.getAdId());
            }
            callback.onAdInfoRequested(bidInfo);
            // onAdInfoRequested has to come first so the bid info is in place when the load is
            // reported.
            callback.onAdLoaded();
        }

        @Override
        public void onFullScreenAdShown() {
            callback.onAdShown();
        }
    }
}
