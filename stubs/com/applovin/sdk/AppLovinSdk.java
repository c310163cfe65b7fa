// Stand-in for the AppLovin ad SDK, an ad service: a load for a usable zone id or ad token receives
// an ad of the requested size, an empty one fails with 204 (no fill); the ad view is a plain View and
// a tap on it is a click. Callbacks go to the main looper.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static final String VERSION = "9.14.6";
    private final AppLovinAdService adService = new AppLovinAdService();

    public static AppLovinSdk getInstance(String sdkKey, Context context) {
        return new AppLovinSdk();
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
