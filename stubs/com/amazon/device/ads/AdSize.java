// Stand-in for the Amazon ad SDK, an ad service: a load with a usable app key (AdRegistration)
// fills, a blank one fails with REQUEST_ERROR; a banner or MREC is a plain View; show of an
// interstitial reports its dismissal. Callbacks go to the main looper.
package com.amazon.device.ads;

public class AdSize {
    public static final AdSize SIZE_320x50 = new AdSize(320, 50, true);
    public static final AdSize SIZE_728x90 = new AdSize(728, 90, true);
    public static final AdSize SIZE_300x250 = new AdSize(300, 250, true);

    final int width;
    final int height;
    final boolean scaling;

    private AdSize(int width, int height, boolean scaling) {
        this.width = width;
        this.height = height;
        this.scaling = scaling;
    }

    /** The same size, not scaled to the screen. */
    public AdSize disableScaling() {
        return new AdSize(width, height, false);
    }
}
