// Stand-in for the Amazon ad SDK, an ad service: a load with a usable app key (AdRegistration)
// fills, a blank one fails with REQUEST_ERROR; a banner or MREC is a plain View; show of an
// interstitial reports its dismissal. Callbacks go to the main looper.
package com.amazon.device.ads;

public class AdError {
    public enum ErrorCode {
        NETWORK_ERROR,
        NETWORK_TIMEOUT,
        NO_FILL,
        INTERNAL_ERROR,
        REQUEST_ERROR
    }

    private final ErrorCode code;
    private final String message;

    AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
