/*
 * Loads one or more native ads through the network SDK and wraps each one for the unified
 * callback. load rejects video requests, builds preferences for the requested count, lets the ad
 * params apply their settings, and starts loading. On success the listener reads the ads from the
 * nativeAd field. Each wrapper binds its ad details to the shown view on registration and unbinds
 * them on unregistration.
 */
package com.appodeal.ads.adapters.startapp.nativead;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener;
import com.startapp.sdk.ads.nativead.NativeAdInterface;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.List;

public class StartAppNative extends UnifiedNative<StartAppNetwork.StartAppAdParams> {

    @VisibleForTesting
    StartAppNativeAd nativeAd;

    @Override
    public void load(@NonNull Activity context,
                     @NonNull UnifiedNativeParams params,
                     @NonNull StartAppNetwork.StartAppAdParams adParams,
                     @NonNull UnifiedNativeCallback callback) throws Exception {
        // Video native ads are not handled; the request fails at once, and nothing is created or
        // loaded.
        if (params.getNativeAdType() == Native.NativeAdType.Video) {
            callback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
            return;
        }
        NativeAdPreferences nativeAdPreferences = createPreferences(params.getAdCountToLoad());
        adParams.applyPreferences(context, nativeAdPreferences);
        // The ad is stored in the field before loadAd because the success handler reads
        // nativeAd.getNativeAds() rather than the Ad it receives.
        nativeAd = createNativeAd(context);
        nativeAd.loadAd(nativeAdPreferences, createEventListener(callback));
    }

    @Override
    public void onDestroy() {
    }

    @VisibleForTesting
    AdEventListener createEventListener(final UnifiedNativeCallback callback) {
        return new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // A result that is null or empty counts as an incorrect creative, not as no fill.
                List<NativeAdDetails> details = nativeAd.getNativeAds();
                if (details == null || details.size() == 0) {
                    callback.onAdLoadFailed(LoadingError.IncorrectCreative);
                } else {
                    // Each ad is reported separately, so a load that returns three ads calls
                    // onAdLoaded three times, once per wrapper.
                    for (NativeAdDetails nativeAdDetails: details) {
                        callback.onAdLoaded(new NativeAdWrapper(nativeAdDetails, callback));
                    }
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (ad != null) {
                    callback.printError(ad.getErrorMessage(), null);
                }
                // A null ad still reports no fill; only the error log is skipped.
                callback.onAdLoadFailed(LoadingError.NoFill);
            }
        };
    }

    @VisibleForTesting
    StartAppNativeAd createNativeAd(Activity context) {
        return new StartAppNativeAd(context);
    }

    @VisibleForTesting
    NativeAdPreferences createPreferences(int adCount) {
        NativeAdPreferences nativeAdPreferences = new NativeAdPreferences();
        // Bitmaps are not downloaded; the wrapper passes the image URLs on instead.
        nativeAdPreferences.setAutoBitmapDownload(false);
        nativeAdPreferences.setAdsNumber(adCount);
        nativeAdPreferences.setPrimaryImageSize(4);
        nativeAdPreferences.setSecondaryImageSize(2);
        return nativeAdPreferences;
    }

    @VisibleForTesting
    static class NativeAdWrapper extends UnifiedNativeAd {

        private final NativeAdDetails details;
        private final UnifiedNativeCallback callback;

        NativeAdWrapper(NativeAdDetails details, UnifiedNativeCallback callback) {
            // The call to action depends on the kind of ad: an app ad gets "Install" and any other
            // ad gets "Learn more". The rating is boxed into a Float.
            super(
                    details.getTitle(),
                    details.getDescription(),
                    details.isApp() ? "Install" : "Learn more",
                    details.getImageUrl(),
                    details.getSecondaryImageUrl(),
                    Float.valueOf(details.getRating()));
            this.details = details;
            this.callback = callback;
        }

        @Override
        public void onRegisterForInteraction(@NonNull NativeAdView view) {
            super.onRegisterForInteraction(view);
            // The whole view is registered first, so the registration with the listener below is
            // the one left in force.
            details.registerViewForInteraction(view);
            // Only the NativeAdView's clickable views are passed. Only clicks are forwarded; the
            // display, not-displayed and hidden events do nothing.
            details.registerViewForInteraction(
                    view,
                    view.getClickableViews(),
                    new NativeAdDisplayListener() {

                        @Override
                        public void adClicked(NativeAdInterface nativeAdInterface) {
                            // The click is reported with this wrapper's ad id and a null second
                            // argument.
                            callback.onAdClicked(getAdId(), null);
                        }

                        @Override
                        public void adDisplayed(NativeAdInterface nativeAdInterface) {

                        }

                        @Override
                        public void adNotDisplayed(NativeAdInterface nativeAdInterface) {

                        }

                        @Override
                        public void adHidden(NativeAdInterface nativeAdInterface) {

                        }
                    });
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            // Releases the view from the ad details after the superclass has done its own
            // unregistration.
            details.unregisterView();
        }
    }
}
