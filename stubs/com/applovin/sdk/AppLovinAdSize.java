// Stand-in for the AppLovin ad SDK, an ad service: a load for a usable zone id or ad token receives
// an ad of the requested size, an empty one fails with 204 (no fill); the ad view is a plain View and
// a tap on it is a click. Callbacks go to the main looper.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(320, 50);
    public static final AppLovinAdSize LEADER = new AppLovinAdSize(728, 90);
    private final int width;
    private final int height;

    private AppLovinAdSize(int width, int height) {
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
