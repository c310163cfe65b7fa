// Stand-in for the AppLovin ad SDK, an ad service: a load for a usable zone id or ad token receives
// an ad of the requested size, an empty one fails with 204 (no fill); the ad view is a plain View and
// a tap on it is a click; a shown interstitial reports displayed, its video played to the end, then
// hidden. Callbacks go to the main looper.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
