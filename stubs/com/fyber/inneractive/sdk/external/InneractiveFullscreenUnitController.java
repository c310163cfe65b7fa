// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenAdEventsListener listener;
    private InneractiveFullscreenVideoContentController content;

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        this.listener = listener;
    }

    public void addContentController(InneractiveFullscreenVideoContentController content) {
        this.content = content;
    }

    /** Impression, then the video's completion where there is video content, then dismissal. */
    public void show(Activity activity) {
        // Nothing is displayed and the activity goes unused, so dismissal follows at once; the
        // Fyber SDK shows the ad and reports dismissal when the user closes it.
        InneractiveAdSpot.MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onAdImpression(spot);
            if (content != null && content.listener != null) {
                content.listener.onCompleted();
            }
            listener.onAdDismissed(spot);
        });
    }

    @Override
    public void destroy() {
        listener = null;
        content = null;
    }
}
