/*
 * Loads an AppLovin banner for an ad token and places it inside a BannerView. load registers a
 * destroy task with the BannerView and starts the request with an ApplovinBannerListener bound to
 * this object. renderAd then builds the AppLovinAdView on the main thread and reports the banner
 * as loaded. The destroy task clears bannerView, which renderAd checks, so a banner destroyed
 * before rendering is never filled.
 */
package com.meldezo.applovin;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

class ApplovinBannerAd {
    private BannerView bannerView;
    private String adToken;
    private AppLovinSdk sdk;
    private BannerListener listener;
    private AppLovinAdView adView;
    /**
     * Runs when the BannerView is destroyed; it frees the AppLovin view once and drops both view
     * references.
     */
    private Runnable destroyTask = new Runnable() {
        @Override
        public void run() {
            if (adView != null) {
                adView.destroy();
                adView = null;
            }
            bannerView = null;
        }
    };

    ApplovinBannerAd(@NonNull BannerView bannerView, @NonNull String adToken,
                     @NonNull AppLovinSdk sdk, @NonNull BannerListener listener) {
        this.bannerView = bannerView;
        this.adToken = adToken;
        this.sdk = sdk;
        this.listener = listener;
    }

    void renderAd(@NonNull final AppLovinAd ad,
                  @NonNull final AppLovinAdClickListener adClickListener) {
        // The view is created and attached on the main looper, whichever thread calls renderAd.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerView != null) {
                    // The container is sized to the standard AppLovin banner height before the
                    // view is added.
                    bannerView.setBannerHeight(AppLovinAdSize.BANNER.getHeight());
                    adView = new AppLovinAdView(sdk, AppLovinAdSize.BANNER, bannerView.getContext());
                    adView.setAdClickListener(adClickListener);
                    adView.renderAd(ad);
                    bannerView.addView(adView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    listener.onBannerLoaded(bannerView);
                }
            }
        });
    }

    void load() {
        // The destroy task is registered before the request starts, so a destroy during loading is
        // already covered.
        bannerView.setDestroyRunnable(destroyTask);
        sdk.getAdService().loadNextAdForAdToken(adToken, new ApplovinBannerListener(this, listener));
    }
}
