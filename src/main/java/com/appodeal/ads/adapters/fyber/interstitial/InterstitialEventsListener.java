/*
 * Translates ad spot request events and fullscreen events into the unified interstitial callback.
 * A successful request reports loaded, and a failed request is logged and mapped to a load
 * failure. Impression reports shown, a click is forwarded, an error state becomes a show failure
 * and dismissal reports closed. Browser and external-app events are ignored.
 */
package com.appodeal.ads.adapters.fyber.interstitial;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

/**
 * FyberInterstitialAdapter.load registers one instance for both roles, so load and show events
 * reach the same callback.
 */
class InterstitialEventsListener implements
        InneractiveAdSpot.RequestListener,
        InneractiveFullscreenAdEventsListener {


    @NonNull
    private final UnifiedInterstitialCallback callback;

    InterstitialEventsListener(@NonNull UnifiedInterstitialCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        callback.onAdLoaded();
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode error) {
        // The raw error code is logged first, then FyberNetwork.toLoadingError converts it for the
        // load-failure report.
        callback.printError(error.toString(), null);
        callback.onAdLoadFailed(FyberNetwork.toLoadingError(error));
    }

    @Override
    public void onAdImpression(InneractiveAdSpot spot) {
        // The impression event, not the call to show, is what marks the ad as shown.
        callback.onAdShown();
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
        // A display error after show has started is reported as a show failure, the same outcome
        // as showing an ad that is not ready.
        callback.printError("Display error", error);
        callback.onAdShowFailed();
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot spot) {
        callback.onAdClosed();
    }
}
