// Stand-in for the AppLovin ad SDK, an ad service: a load for a usable zone id or ad token receives
// an ad of the requested size, an empty one fails with 204 (no fill); the ad view is a plain View and
// a tap on it is a click. Callbacks go to the main looper.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private final String sdkKey;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static AppLovinSdk getInstance(String sdkKey, Context context) {
        return new AppLovinSdk(sdkKey);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
