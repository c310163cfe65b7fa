/*
 * Maps request, fullscreen and video events onto the unified rewarded callback. Request success
 * reports loaded, and a request failure is logged and mapped to a load failure. Impression reports
 * shown, a click is forwarded, an error state becomes a show failure and dismissal reports closed.
 * Video completion reports finished, while player errors, progress, browser and external-app
 * events are ignored.
 */
package com.appodeal.ads.adapters.fyber.rewarded;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.fyber.FyberNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

/**
 * FyberRewardedAdapter.load registers one instance as the request listener, the fullscreen events
 * listener and the video content listener.
 */
class RewardedEventsListener implements
        InneractiveAdSpot.RequestListener,
        InneractiveFullscreenAdEventsListener,
        VideoContentListener {


    @NonNull
    private final UnifiedRewardedCallback callback;

    RewardedEventsListener(@NonNull UnifiedRewardedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot) {
        callback.onAdLoaded();
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode error) {
        callback.printError(error.toString(), null);
        callback.onAdLoadFailed(FyberNetwork.toLoadingError(error));
    }

    @Override
    public void onAdImpression(InneractiveAdSpot spot) {
        // The impression event, not the call to show, marks the ad as shown.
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
        callback.printError("Display error", error);
        // A display error is logged with its details and then reported as a show failure.
        callback.onAdShowFailed();
    }

    @Override
    public void onAdDismissed(InneractiveAdSpot spot) {
        // Dismissal reports only that the ad closed; the finish report comes from onCompleted.
        callback.onAdClosed();
    }

    @Override
    public void onPlayerError() {

    }

    @Override
    public void onProgress(int totalDurationSeconds, int positionSeconds) {

    }

    @Override
    public void onCompleted() {
        // Completion of video playback is the only event here that calls onAdFinished; dismissing
        // the ad before the video ends leaves it unreported.
        callback.onAdFinished();
    }
}
