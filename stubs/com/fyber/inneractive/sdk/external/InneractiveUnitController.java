// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {
    InneractiveAdSpot spot;

    public abstract void destroy();

    /** What went wrong while an ad was displayed. */
    public static class AdDisplayError extends Exception {
        public AdDisplayError(String message) {
            super(message);
        }
    }
}
