// Stand-in for the StartApp ad SDK, an ad service: after init with a usable app id a load fills,
// with a blank one it fails with an error message; a banner or MREC is a plain View; show of a
// full-screen ad reports displayed, video completed (video modes) and hidden. Callbacks go to the
// main looper.
package com.startapp.sdk.ads.nativead;

public interface NativeAdDisplayListener {
    void adClicked(NativeAdInterface ad);

    void adDisplayed(NativeAdInterface ad);

    void adNotDisplayed(NativeAdInterface ad);

    void adHidden(NativeAdInterface ad);
}
