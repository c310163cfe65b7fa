// Stand-in for the Fyber (Inneractive) ad SDK, an ad service: a request on a spot of an app
// initialized with a usable app id fills, a blank app id fails with UNKNOWN_APP_ID; show reports
// impression, completion (with a video content controller) and dismissal. Callbacks go to the main looper.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    final String spotId;
    InneractiveUserConfig userConfig;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }

    public void setUserParams(InneractiveUserConfig userConfig) {
        this.userConfig = userConfig;
    }
}
