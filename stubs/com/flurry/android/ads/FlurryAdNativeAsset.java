// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android.ads;

/** One text or image (by URL) of a native ad. */
public class FlurryAdNativeAsset {
    private final String value;

    FlurryAdNativeAsset(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
