/*
 * Loads native ads through the ad SDK and exposes each loaded object to Appodeal as a
 * UnifiedNativeAd. load prepares the ad list, adds the requested media asset type and native ad
 * type as targeting, and starts a NativeAd with a listener from createListener. The listener is an
 * inner class, so on success it stores a NativeAdWrapper in the adapter's adWrapper field before
 * handing it to the callback. The wrapper forwards view, click, impression and interaction calls
 * to the SDK object. onDestroy releases the wrapper and then the NativeAd.
 */
package com.appodeal.ads.adapters.appodealx.nativead;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.appodealx.AppodealXNetwork;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.meldezo.sdk.AdError;
import com.meldezo.sdk.NativeAd;
import com.meldezo.sdk.NativeAdObject;
import com.meldezo.sdk.NativeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdapter extends UnifiedNative<AppodealXNetwork.RequestParams> {

    @VisibleForTesting
    NativeAd nativeAd;
    @VisibleForTesting
    NativeAdWrapper adWrapper;

    /**
     * load takes its listener only through this method, passing the same list it gave to loadAd.
     */
    @VisibleForTesting
    NativeListener createListener(@NonNull UnifiedNativeParams params, @NonNull UnifiedNativeCallback callback, @NonNull List<JSONObject> jsonList) {
        return new NativeEventListener(params, callback, jsonList);
    }

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedNativeParams params,
            @NonNull AppodealXNetwork.RequestParams networkParams,
            @NonNull UnifiedNativeCallback callback) throws Exception {

        List<JSONObject> jsonObjectList = AppodealXNetwork.createAdList(networkParams.bundle, networkParams.adUnits, 512);
        AppodealXNetwork.prepareAds(activity, networkParams.adPlacementId, jsonObjectList);

        // Enum names go in as plain strings, so the targeting values follow the constant names of
        // the params' enums.
        Map<String, String> customTargetingParams = new HashMap<>();
        customTargetingParams.put("media_asset_type", params.getMediaAssetType().name());
        customTargetingParams.put("native_ad_type", params.getNativeAdType().name());

        nativeAd = new NativeAd();
        nativeAd.loadAd(activity, networkParams.appKey, jsonObjectList, customTargetingParams, Long.valueOf(params.obtainSegmentId()), createListener(params, callback, jsonObjectList));
    }

    @Override
    public void onDestroy() {
        // The wrapper, which destroys its SDK object, is released before the NativeAd, and each
        // field is nulled so a repeated onDestroy does nothing.
        if (adWrapper != null) {
            adWrapper.onDestroy();
            adWrapper = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * The base handling always runs; tracking follows only for a timeout on an ad that still
     * exists.
     */
    @Override
    public void onError(LoadingError error) {
        super.onError(error);

        if (nativeAd != null && error == LoadingError.TimeoutError) {
            nativeAd.trackError(1005);
        }
    }

    /**
     * A non-static inner class, so onNativeLoaded can assign the enclosing adapter's adWrapper
     * field.
     */
    private final class NativeEventListener implements NativeListener {
        private final UnifiedNativeParams params;
        private final UnifiedNativeCallback callback;
        private final List<JSONObject> jsonList;

        NativeEventListener(@NonNull UnifiedNativeParams params, @NonNull UnifiedNativeCallback callback, @NonNull List<JSONObject> jsonList) {
            this.params = params;
            this.callback = callback;
            this.jsonList = jsonList;
        }

        @Override
        public void onNativeClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onNativeExpired() {
            callback.onAdExpired();
        }

        @Override
        public void onNativeFailedToLoad(@NonNull AdError adError) {
            callback.printError(adError.toString(), null);
            // Every load failure becomes NoFill; the SDK error only reaches the printed message.
            callback.onAdLoadFailed(com.appodeal.ads.LoadingError.NoFill);
        }

        @Override
        public void onNativeLoaded(NativeAdObject nativeAdObject) {
            Bundle bidInfo = new Bundle();

            bidInfo.putString("demand_source", nativeAdObject.getDemandSource());
            bidInfo.putDouble("ecpm", nativeAdObject.getEcpm());
            // The ad id is added only when findAd returns non-null for it against the requested
            // list.
            if (AppodealXNetwork.findAd(nativeAdObject.getAdId(), jsonList) != null) {
                bidInfo.putString("id", nativeAdObject.getAdId());
            }
            callback.onAdInfoRequested(bidInfo);
            // A new wrapper replaces the field on each load, and the field is set before the
            // callback receives the ad, so onDestroy can reach it.
            adWrapper = new NativeAdWrapper(params, nativeAdObject);
            callback.onAdLoaded(adWrapper);
        }
    }

    /**
     * Static nested class that holds the params and the SDK object; placement id parsing and all
     * view work go through these two fields.
     */
    @VisibleForTesting
    static class NativeAdWrapper extends UnifiedNativeAd {
        private final UnifiedNativeParams params;
        private final NativeAdObject nativeAdObject;

        NativeAdWrapper(@NonNull UnifiedNativeParams params, NativeAdObject nativeAdObject) {
            // The text assets, images and rating are copied into the base class once at
            // construction; the rating is narrowed from double to float.
            super(
                    nativeAdObject.getTitle(),
                    nativeAdObject.getDescription(),
                    nativeAdObject.getCta(),
                    nativeAdObject.getImage(),
                    nativeAdObject.getIcon(),
                    Float.valueOf((float) nativeAdObject.getRating())
            );

            // The click URL and VAST tag are set after the super call, since a constructor must
            // call super first.
            setClickUrl(nativeAdObject.getUrl());
            setVastVideoTag(nativeAdObject.getVideoTag());
            this.params = params;
            this.nativeAdObject = nativeAdObject;
        }

        @Override
        public boolean containsVideo() {
            return nativeAdObject.containsVideo();
        }

        @Override
        public String getAgeRestriction() {
            return nativeAdObject.getAgeRestrictions();
        }

        @Override
        public boolean hasVideo() {
            return nativeAdObject.hasVideo();
        }

        @Nullable
        @Override
        public View obtainIconView(@NonNull Context context) {
            return nativeAdObject.getIconView(context);
        }

        @Nullable
        @Override
        public View obtainProviderView(@NonNull Context context) {
            // With a provider view present, it is wrapped in a square layout of 20 dp on each
            // side, so density 2.0 gives 40 by 40 px and density 1.5 gives 30 by 30 px; without
            // one, the base implementation decides.
            View providerView = nativeAdObject.getProviderView(context);
            if (providerView != null) {
                RelativeLayout relativeLayout = new RelativeLayout(context);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(Math.round(UnifiedAdUtils.getScreenDensity(context) * 20), Math.round(UnifiedAdUtils.getScreenDensity(context) * 20));
                relativeLayout.addView(providerView, relativeParams);
                return relativeLayout;
            }
            return super.obtainProviderView(context);
        }

        @Override
        public void onAdClick(@Nullable View view) {
            // The base click handling runs before the SDK object is told of the click.
            super.onAdClick(view);
            nativeAdObject.onAdClick();
        }

        @Override
        public void onAdImpression(@Nullable View view) {
            super.onAdImpression(view);
            // The impression is reported with the placement id parsed to int, so a non-numeric id
            // throws NumberFormatException here.
            nativeAdObject.onImpression(Integer.valueOf(params.obtainPlacementId()));
        }

        @Override
        public boolean onConfigureMediaView(@NonNull NativeMediaView nativeMediaView) {
            View mediaView = nativeAdObject.getMediaView(nativeMediaView.getContext());
            if (mediaView != null) {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // Existing children are cleared so only the SDK's media view, filling the view and
                // centered, stays; true is returned only in that case, otherwise the base class
                // decides.
                nativeMediaView.removeAllViews();
                nativeMediaView.addView(mediaView, relativeParams);
                return true;
            }
            return super.onConfigureMediaView(nativeMediaView);
        }

        @Override
        public void onDestroy() {
            // The SDK object is destroyed before the base class cleanup runs.
            nativeAdObject.destroy();
            super.onDestroy();
        }

        @Override
        public void onRegisterForInteraction(@NonNull NativeAdView nativeAdView) {
            super.onRegisterForInteraction(nativeAdView);
            // The SDK object is registered with the ad view and its own list of clickable views,
            // after the base registration.
            nativeAdObject.registerViewForInteraction(nativeAdView, nativeAdView.getClickableViews());
        }

        @Override
        public void onUnregisterForInteraction() {
            // Unregistering mirrors registration: base class first, then the SDK object.
            super.onUnregisterForInteraction();
            nativeAdObject.unregisterViewForInteraction();
        }
    }
}
