// Stand-in for the Unity Ads SDK, an ad service: a load of a non-empty placement id makes it ready, an
// empty one ends in NO_FILL; a banner is a plain View; show of a ready placement reports start, then
// finish COMPLETED. Callbacks go to the main looper.
package com.unity3d.services.banners;

public class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
