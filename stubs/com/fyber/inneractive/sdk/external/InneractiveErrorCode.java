// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    CONNECTION_ERROR,
    LOAD_TIMEOUT,
    CONNECTION_TIMEOUT,
    SPOT_DISABLED,
    UNKNOWN_APP_ID,
    NO_FILL
}
