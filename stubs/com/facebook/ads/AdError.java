// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
