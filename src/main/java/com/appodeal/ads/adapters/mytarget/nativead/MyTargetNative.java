/*
 * Loads myTarget native ads and wraps each one in a unified native ad for the mediation layer.
 * load uses a batch loader when more than one ad is requested and a single ad otherwise; either
 * way, createUnifiedAd copies a loaded ad's banner fields into a wrapper. Each ad gets a listener
 * that reports clicks by the ad's hash code, the same value the wrapper gives as its id. The
 * wrapper registers the ad on the app's view and can move the SDK's video view into the app's
 * media view.
 */
package com.appodeal.ads.adapters.mytarget.nativead;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;
import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.my.target.nativeads.NativeAd;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.factories.NativeViewsFactory;
import com.my.target.nativeads.views.ContentStreamAdView;
import com.my.target.nativeads.views.MediaAdView;

import java.util.List;

public class MyTargetNative extends UnifiedNative<MyTargetNetwork.MyTargetParams> {

    /**
     * Copies the text, image and icon URLs and the rating from the ad's banner into a wrapper;
     * with no banner, every field stays null. Example: a banner with no icon and a rating of 4.5
     * gives a null icon URL and a rating of 4.5.
     */
    private NativeAdAdapter createUnifiedAd(@NonNull UnifiedNativeParams params, @NonNull NativeAd ad) {
        String title = null;
        String description = null;
        String callToAction = null;
        String imageUrl = null;
        String iconUrl = null;
        Float rating = null;
        NativePromoBanner banner = ad.getBanner();
        if (banner != null) {
            iconUrl = banner.getIcon() != null ? banner.getIcon().getUrl() : null;
            imageUrl = banner.getImage() != null ? banner.getImage().getUrl() : null;
            title = banner.getTitle();
            description = banner.getDescription();
            callToAction = banner.getCtaText();
            // a zero rating means the banner has none
            rating = banner.getRating() != 0f ? banner.getRating() : null;
        }
        return new NativeAdAdapter(params, ad, title, description, callToAction, imageUrl, iconUrl, rating);
    }

    @VisibleForTesting
    NativeAd.NativeAdListener createNativeListener(final UnifiedNativeParams params, final UnifiedNativeCallback callback) {
        return new NativeAd.NativeAdListener() {
            @Override
            public void onLoad(@NonNull NativePromoBanner banner, @NonNull NativeAd ad) {
                // An exception while building the wrapper is reported as an internal load error.
                try {
                    callback.onAdLoaded(createUnifiedAd(params, ad));
                } catch (Exception e) {
                    callback.onAdLoadFailed(LoadingError.InternalError);
                }
            }

            @Override
            public void onNoAd(@NonNull String reason, @NonNull NativeAd ad) {
                callback.printError(reason, null);
                callback.onAdLoadFailed(null);
            }

            // Show and video events are ignored and never reach the callback.
            @Override
            public void onShow(@NonNull NativeAd nativeAd) {
            }

            @Override
            public void onVideoPlay(@NonNull NativeAd nativeAd) {
            }

            @Override
            public void onVideoPause(@NonNull NativeAd nativeAd) {
            }

            @Override
            public void onVideoComplete(@NonNull NativeAd nativeAd) {
            }

            @Override
            public void onClick(@NonNull NativeAd ad) {
                // The hash code matches getAdId in the wrapper built from this same object, which
                // ties the click to that ad.
                callback.onAdClicked(ad.hashCode(), null);
            }
        };
    }

    @VisibleForTesting
    NativeAd createNativeAd(Activity activity, MyTargetNetwork.MyTargetParams data) {
        NativeAd nativeAd = new NativeAd(data.slotId, activity);
        data.applyCustomParams(nativeAd.getCustomParams());
        return nativeAd;
    }

    @Override
    public void load(@NonNull Activity activity, @NonNull final UnifiedNativeParams params, @NonNull MyTargetNetwork.MyTargetParams data, @NonNull final UnifiedNativeCallback callback) throws Exception {
        // A count of 1 or less takes the single-ad path; a count of 3 asks the batch loader for
        // three ads at once.
        if (params.getAdCountToLoad() > 1) {
            // several ads are requested at once through the batch loader
            NativeAdLoader.newLoader(data.slotId, params.getAdCountToLoad(), activity)
                    .setOnLoad(new NativeAdLoader.OnLoad() {
                        @Override
                        public void onLoad(@NonNull List<NativeAd> ads) {
                            try {
                                // Each returned ad gets its own listener so that later clicks are
                                // forwarded, but only ads that have a banner are reported, each
                                // with its own onAdLoaded call.
                                for (NativeAd ad : ads) {
                                    ad.setListener(createNativeListener(params, callback));
                                    if (ad.getBanner() != null) {
                                        callback.onAdLoaded(createUnifiedAd(params, ad));
                                    }
                                }
                            } catch (Exception exception) {
                                // An exception stops the loop, so ads already reported stay
                                // loaded, the rest are dropped and an internal load error is
                                // reported.
                                callback.onAdLoadFailed(LoadingError.InternalError);
                            }
                        }
                    })
                    .load();
        } else {
            // On this path the listener's onLoad builds and reports the wrapper.
            NativeAd ad = createNativeAd(activity, data);
            ad.setListener(createNativeListener(params, callback));
            ad.load();
        }
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Wraps one SDK native ad and uses it for the id, the video status, view registration and the
     * media view.
     */
    private static class NativeAdAdapter extends UnifiedNativeAd {

        private final UnifiedNativeParams params;
        private final NativeAd nativeAd;

        NativeAdAdapter(UnifiedNativeParams params, NativeAd nativeAd, String title, String description, String callToAction, String imageUrl, String iconUrl, Float rating) {
            super(title, description, callToAction, imageUrl, iconUrl, rating);
            this.params = params;
            this.nativeAd = nativeAd;
            // The age restriction is copied only when a banner exists; otherwise the base class
            // default stays.
            if (nativeAd.getBanner() != null) {
                setAgeRestriction(nativeAd.getBanner().getAgeRestrictions());
            }
        }

        @Override
        public void onDestroy() {
            // Detaching the listener stops clicks from being forwarded after destruction.
            if (nativeAd != null) {
                nativeAd.setListener(null);
            }
            super.onDestroy();
        }

        @Override
        public int getAdId() {
            return nativeAd.hashCode();
        }

        @Override
        public boolean hasVideo() {
            // Video is reported only when the banner exists and says it has video; containsVideo
            // gives the same answer.
            return nativeAd.getBanner() != null && nativeAd.getBanner().hasVideo();
        }

        @Override
        public boolean containsVideo() {
            return hasVideo();
        }

        @Override
        public void onRegisterForInteraction(@NonNull NativeAdView view) {
            super.onRegisterForInteraction(view);
            nativeAd.registerView(view);
        }

        @Override
        public boolean onConfigureMediaView(@NonNull NativeMediaView view) {
            // This path runs only when the requested ad type allows video and the banner has
            // video; for example, a NoVideo request with a video banner falls back to the base
            // class.
            if (params.getNativeAdType() != Native.NativeAdType.NoVideo && hasVideo()) {
                // take the SDK's media view out of its content stream view and center it in ours
                view.removeAllViews();
                ContentStreamAdView adView = NativeViewsFactory.getContentStreamView(nativeAd, view.getContext());
                MediaAdView mediaAdView = adView.getMediaAdView();
                // The media view must leave its SDK parent first, because Android does not allow
                // adding a view that already has a parent.
                adView.removeView(mediaAdView);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                view.addView(mediaAdView, layoutParams);
                return true;
            }
            return super.onConfigureMediaView(view);
        }

        @Override
        public void onUnregisterForInteraction() {
            super.onUnregisterForInteraction();
            nativeAd.unregisterView();
        }
    }
}
