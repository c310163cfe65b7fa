/*
 * Adapts InMobi native ads to the Appodeal unified native interface. load builds an InMobiNative
 * for the configured placement, with a listener tied to this request's params and callback, then
 * applies the shared extras and starts the request. On success the listener reads an optional
 * screenshot URL from the ad's custom JSON content. It then wraps the ad in an InmobiNativeAd,
 * which exposes its texts, icon, rating and click URL and forwards clicks, media view setup and
 * destruction to the InMobi object. Failures that InMobi reports become no fill, and errors while
 * building the wrapper become an internal error.
 */
package com.appodeal.ads.adapters.inmobi.nativead;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.appodeal.ads.utils.Log;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

public class InmobiNativeAdapter extends UnifiedNative<InmobiNetwork.InmobiParams> {

    /**
     * Created anew by each load call; onDestroy of this adapter only drops it.
     */
    @VisibleForTesting
    InMobiNative nativeAd;

    /**
     * Each call returns a fresh listener bound to the given params and callback, so events from
     * one load reach only that load's callback.
     */
    @VisibleForTesting
    NativeAdEventListener createListener(@NonNull UnifiedNativeParams unifiedParams,
                                         @NonNull UnifiedNativeCallback callback) {
        return new InmobiNativeListener(unifiedParams, callback);
    }

    /**
     * Wraps a loaded InMobiNative for the unified layer and keeps the request params so media view
     * setup can check whether video is allowed.
     */
    @VisibleForTesting
    static class InmobiNativeAd extends UnifiedNativeAd {
        private final UnifiedNativeParams params;
        private final InMobiNative inMobiNative;

        InmobiNativeAd(@NonNull UnifiedNativeParams params, @NonNull InMobiNative ad, String screenshotUrl) {
            // A rating of 0 is passed as null, so a zero rating is treated as absent rather than
            // shown.
            super(ad.getAdTitle(), ad.getAdDescription(), ad.getAdCtaText(), screenshotUrl, ad.getAdIconUrl(),
                    ((ad.getAdRating() != 0) ? ad.getAdRating() : null));
            this.params = params;
            this.inMobiNative = ad;
            // The InMobi landing page URL becomes the click URL of the unified ad.
            this.setClickUrl(inMobiNative.getAdLandingPageUrl());
        }

        @Override
        public boolean containsVideo() {
            // Delegates so that containsVideo and hasVideo always give the same answer.
            return hasVideo();
        }

        @Override
        public boolean hasVideo() {
            // With custom JSON content, its isVideo flag decides, and optBoolean reads a missing
            // key as false; without custom content the base class answers.
            JSONObject customContent = inMobiNative.getCustomAdContent();
            return customContent != null
                    ? customContent.optBoolean("isVideo")
                    : super.hasVideo();
        }

        @Override
        public void onAdClick(@Nullable View view) {
            // Runs the base click handling first, then InMobi records the click and opens the
            // landing page itself.
            super.onAdClick(view);
            inMobiNative.reportAdClickAndOpenLandingPage();
        }

        @Override
        public boolean onConfigureMediaView(@NonNull NativeMediaView mediaView) {
            // InMobi's primary view is added only when the request type is not NoVideo and the ad
            // is a video; for example a NoVideo request for a video ad falls through to the base
            // implementation. The view is sized to the media view's current width, and the media
            // view is passed for both view arguments.
            if (params.getNativeAdType() != Native.NativeAdType.NoVideo && hasVideo()) {
                mediaView.addView(inMobiNative.getPrimaryViewOfWidth(
                        mediaView.getContext(), mediaView, mediaView, mediaView.getWidth()));
                return true;
            } else {
                return super.onConfigureMediaView(mediaView);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // The InMobi native object obtained in load is destroyed here, after the base cleanup.
            inMobiNative.destroy();
        }
    }

    /**
     * Receives InMobi events for one load and turns each into the matching unified callback call.
     */
    private class InmobiNativeListener extends NativeAdEventListener {
        private final UnifiedNativeParams params;
        private final UnifiedNativeCallback callback;

        @Override
        public void onAdLoadSucceeded(@NonNull InMobiNative ad) {
            try {
                // The screenshot URL is optional: it is read only when custom content holds a
                // screenshots object with a url key, and otherwise null is passed on.
                JSONObject content = ad.getCustomAdContent();
                String screenshotUrl = null;
                if (content != null) {
                    JSONObject screenshots = content.optJSONObject("screenshots");
                    if (screenshots != null && screenshots.has("url")) {
                        screenshotUrl = screenshots.getString("url");
                    }
                }
                callback.onAdLoaded(new InmobiNativeAd(params, ad, screenshotUrl));
            } catch (Exception e) {
                Log.log(e);
                callback.onAdLoadFailed(LoadingError.InternalError);
            }
        }

        @Override
        public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus adRequestStatus) {
            // The status may be null; only a present status has its message and code printed, and
            // the result is NoFill in every case.
            if (adRequestStatus != null) {
                callback.printError(adRequestStatus.getMessage(), adRequestStatus.getStatusCode());
            }
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdClicked(@NonNull InMobiNative ad) {
            callback.onAdClicked();
        }

        private InmobiNativeListener(@NonNull UnifiedNativeParams params, @NonNull UnifiedNativeCallback callback) {
            this.params = params;
            this.callback = callback;
        }
    }

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedNativeParams unifiedParams,
                     @NonNull InmobiNetwork.InmobiParams adapterParams,
                     @NonNull UnifiedNativeCallback callback) throws Exception {
        // The load result reaches the callback through the listener from createListener, not
        // through this method's return.
        nativeAd = new InMobiNative(activity, adapterParams.placementId, createListener(unifiedParams, callback));
        // The extras are a static field read by the native, rewarded and video adapters alike.
        nativeAd.setExtras(InmobiNetwork.InmobiParams.extras);
        nativeAd.load();
    }

    @Override
    public void onDestroy() {
        // Only drops the reference; destroying the InMobi object happens through
        // InmobiNativeAd.onDestroy.
        if (nativeAd != null) {
            nativeAd = null;
        }
    }
}
