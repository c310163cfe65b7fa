/*
 * Relays the ad spot's request events and the banner view's events to the unified banner callback.
 * When a request succeeds, the listener asks FyberBannerAdapter for its bound container and
 * reports it with the height chosen at load time. Request failures are logged and then mapped
 * through FyberNetwork.toLoadingError. Display errors become show failures and clicks are
 * forwarded; impression, browser, external-app, expand, resize and collapse events do nothing.
 */
package com.appodeal.ads.adapters.fyber.banner;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

/**
 * One instance is registered twice by FyberBannerAdapter.load: as the spot's request listener and
 * as the view unit controller's events listener.
 */
class BannerEventsListener implements
        InneractiveAdSpot.RequestListener,
        InneractiveAdViewEventsListener {

    @NonNull
    private UnifiedBannerCallback callback;
    private FyberBannerAdapter adapter;
    /**
     * The banner height in unscaled units, 90 or 50, as picked by load, and passed on to
     * onAdLoaded unchanged.
     */
    private int adHeight;

    BannerEventsListener(@NonNull UnifiedBannerCallback callback, @NonNull FyberBannerAdapter adapter, int adHeight) {
        this.callback = callback;
        this.adapter = adapter;
        this.adHeight = adHeight;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot ad) {
        // getAdView binds the view only when the spot exists and is ready. A null result therefore
        // means the spot was destroyed or is not ready, and it is reported as no fill.
        ViewGroup container = adapter.getAdView();

        if (container != null) {
            // -1 is passed as the width, and the height is the unscaled 90 or 50.
            callback.onAdLoaded(container, -1, adHeight);
        } else {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot ad, InneractiveErrorCode err) {
        // The raw error code is logged before it is mapped to a loading error.
        callback.printError(err.toString(), null);
        callback.onAdLoadFailed(FyberNetwork.toLoadingError(err));
    }

    @Override
    public void onAdImpression(InneractiveAdSpot spot) {

    }

    @Override
    public void onAdClicked(InneractiveAdSpot spot) {
        callback.onAdClicked();
    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot spot) {

    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot spot) {

    }

    @Override
    public void onAdEnteredErrorState(InneractiveAdSpot spot, InneractiveUnitController.AdDisplayError error) {
        callback.printError("Display error", error);
        callback.onAdShowFailed();
    }

    @Override
    public void onAdExpanded(InneractiveAdSpot spot) {

    }

    @Override
    public void onAdResized(InneractiveAdSpot spot) {

    }

    @Override
    public void onAdCollapsed(InneractiveAdSpot spot) {

    }
}
