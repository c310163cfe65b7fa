// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener {
    void onAdImpression(InneractiveAdSpot spot);

    void onAdClicked(InneractiveAdSpot spot);

    void onAdWillOpenExternalApp(InneractiveAdSpot spot);

    void onAdWillCloseInternalBrowser(InneractiveAdSpot spot);

    void onAdEnteredErrorState(InneractiveAdSpot spot, InneractiveUnitController.AdDisplayError error);

    void onAdDismissed(InneractiveAdSpot spot);
}
