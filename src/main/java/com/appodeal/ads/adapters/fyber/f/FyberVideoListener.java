/*
 * Translates Inneractive SDK events into UnifiedVideoCallback calls. Request success and failure
 * become load success and failure, impression becomes shown, and a click is passed on. Playback
 * completion becomes finished, a display error state becomes a show failure, and dismissal becomes
 * closed. Progress, player-error and browser or external-app events are not forwarded. One
 * instance is shared by the spot, the unit controller and the content controller.
 */
package com.appodeal.ads.adapters.fyber.f;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

class FyberVideoListener implements InneractiveAdSpot.RequestListener, InneractiveFullscreenAdEventsListener, VideoContentListener {

    @NonNull
    private final UnifiedVideoCallback callback;

    FyberVideoListener(@NonNull UnifiedVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        callback.onAdLoaded();
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        // The raw error code is logged as text before it is mapped through
        // FyberNetwork.toLoadingError for the load-failure report.
        callback.printError(inneractiveErrorCode.toString(), null);
        callback.onAdLoadFailed(FyberNetwork.toLoadingError(inneractiveErrorCode));
    }

    @Override
    public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        // Shown is reported on the SDK's impression event, not when show is called.
        callback.onAdShown();
    }

    @Override
    public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        callback.onAdClicked();
    }

    /**
     * Progress ticks are ignored, so finished is reported only through onCompleted.
     */
    @Override
    public void onProgress(int totalDurationSeconds, int positionSeconds) {

    }

    @Override
    public void onCompleted() {
        callback.onAdFinished();
    }

    /**
     * Player errors do not report a show failure here; only onAdEnteredErrorState does.
     */
    @Override
    public void onPlayerError() {

    }

    @Override
    public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

    }

    @Override
    public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

    }

    @Override
    public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
        // The display error object is logged alongside a fixed message before the failure is
        // reported.
        callback.printError("Display error", adDisplayError);
        callback.onAdShowFailed();
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
        callback.onAdClosed();
    }
}
