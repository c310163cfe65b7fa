/*
 * Adapts one Flurry banner's listener to the host's banner callback. It is built with the
 * container view and the height; a fetch reports that container as loaded, clicks are forwarded,
 * and errors go through FlurryNetwork's shared mapping. The other SDK events are ignored.
 */
package com.appodeal.ads.adapters.flurry.banner;

import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.adapters.flurry.FlurryNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;

/**
 * Forwards Flurry banner events to the unified callback; only fetch, click and error reach it.
 */
class BannerListener implements FlurryAdBannerListener {
    private final UnifiedBannerCallback callback;
    /**
     * The container handed back on fetch; this listener never changes or inspects it.
     */
    private final View view;
    /**
     * Passed through unchanged as the loaded height; BannerAdapter supplies 50.
     */
    private final int height;

    BannerListener(View view, UnifiedBannerCallback callback, int height) {
        this.view = view;
        this.callback = callback;
        this.height = height;
    }

    @Override
    public void onAppExit(FlurryAdBanner flurryAdBanner) {
        // not used
    }

    @Override
    public void onRendered(FlurryAdBanner flurryAdBanner) {
        // not used
    }

    @Override
    public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
        // not used
    }

    @Override
    public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
        // not used
    }

    @Override
    public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
        // not used
    }

    @Override
    public void onClicked(FlurryAdBanner ad) {
        // Clicks are reported without an ad id or any extra data.
        callback.onAdClicked();
    }

    @Override
    public void onError(FlurryAdBanner ad, FlurryAdErrorType adError, int errorCode) {
        // Uses the same FlurryNetwork error mapping as the interstitial listener.
        FlurryNetwork.handleAdError(callback, adError, errorCode);
    }

    @Override
    public void onFetched(FlurryAdBanner ad) {
        // Reports the container given at construction, with width -1 and the constructor height,
        // e.g. 50.
        callback.onAdLoaded(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
