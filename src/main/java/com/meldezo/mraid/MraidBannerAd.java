/*
 * Shows an MRAID creative inside a BannerView. load registers a destroy task and builds a
 * preloading MRAIDView from the markup and size. A single MraidBannerListener serves as both its
 * listener and its native-feature listener. showBanner then attaches that view and reports
 * success, or reports AdError.InternalError when it cannot. The destroy task tears down the MRAID
 * view and clears both references, which makes any later showBanner fail.
 */
package com.meldezo.mraid;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meldezo.sdk.AdError;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;
import com.ralrero.iab.mraid.MRAIDView;

class MraidBannerAd {
    /**
     * Package-visible for tests; it is also returned by getMraidView.
     */
    @VisibleForTesting
    MRAIDView mraidView;
    private BannerView bannerView;
    private String adMarkup;
    private int width, height;
    private BannerListener listener;
    /**
     * Runs when the BannerView is destroyed; nulling mraidView makes the view's destroy happen at
     * most once.
     */
    private Runnable destroyTask = new Runnable() {
        @Override
        public void run() {
            if (mraidView != null) {
                mraidView.destroy();
                mraidView = null;
            }
            bannerView = null;
        }
    };

    MraidBannerAd(@NonNull BannerView bannerView, String adMarkup,
                  int width, int height, BannerListener listener) {
        this.bannerView = bannerView;
        this.adMarkup = adMarkup;
        this.width = width;
        this.height = height;
        this.listener = listener;
    }

    void showBanner() {
        // Fails when load has not run, the view was destroyed, or it already has a parent, since
        // a view can be attached to only one parent.
        if (mraidView == null || mraidView.getParent() != null) {
            listener.onBannerFailedToLoad(AdError.InternalError);
        } else {
            mraidView.show();
            bannerView.addView(mraidView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded(bannerView);
        }
    }

    MRAIDView getMraidView() {
        return mraidView;
    }

    /**
     * The destroy task is set before the view is built, so a banner destroyed while the creative
     * loads still releases it.
     */
    void load(Activity activity){
        bannerView.setDestroyRunnable(destroyTask);
        // One listener object is passed to the builder in both roles, so MRAID and native-feature
        // events reach the same place.
        MraidBannerListener bannerListener = new MraidBannerListener(this, listener);
        mraidView = new MRAIDView.builder(activity, adMarkup, width, height)
                .setListener(bannerListener)
                .setNativeFeatureListener(bannerListener)
                .setPreload(true)
                .build();
        mraidView.load();
    }
}
