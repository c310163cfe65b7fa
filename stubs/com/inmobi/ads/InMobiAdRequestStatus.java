// Stand-in for the InMobi ad SDK, an ad service: a load with a placement id above 0 fills, a placement id
// of 0 (none given) fails with REQUEST_INVALID; banners are plain Views, show of an interstitial reports
// displayed, rewards unlocked and dismissed. Callbacks go to the main looper.
package com.inmobi.ads;

/** Why a load failed. */
public class InMobiAdRequestStatus {
    private final StatusCode code;
    private final String message;

    public enum StatusCode { REQUEST_INVALID }

    InMobiAdRequestStatus(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    static InMobiAdRequestStatus check(long placementId) {
        return placementId > 0 ? null : new InMobiAdRequestStatus(StatusCode.REQUEST_INVALID, "Invalid placement id " + placementId);
    }

    public String getMessage() {
        return message;
    }

    public StatusCode getStatusCode() {
        return code;
    }
}
