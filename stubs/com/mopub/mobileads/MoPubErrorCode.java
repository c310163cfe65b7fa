// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.mobileads;

/**
 * Only three codes, where MoPub defines many more.
 */
public enum MoPubErrorCode {
    NO_FILL(1),
    MISSING_AD_UNIT_ID(2),
    EXPIRED(3);

    private final int code;

    MoPubErrorCode(int code) {
        this.code = code;
    }

    public int getIntCode() {
        return code;
    }
}
