// Stand-in for the Chartboost ad SDK, an ad service: caching a location of an app started with a usable
// app id and signature fills, an empty id fails with NO_AD_FOUND; show reports display, completion
// (rewarded video) and dismissal to the delegate. Callbacks go to the main looper.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

/** The events of every location; each does nothing unless overridden. */
public abstract class ChartboostDelegate {
    public void didCacheInterstitial(String location) {
    }

    public void didFailToLoadInterstitial(String location, CBImpressionError error) {
    }

    public void didDisplayInterstitial(String location) {
    }

    public void didClickInterstitial(String location) {
    }

    public void didDismissInterstitial(String location) {
    }

    public void didCacheRewardedVideo(String location) {
    }

    public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
    }

    public void didDisplayRewardedVideo(String location) {
    }

    public void didClickRewardedVideo(String location) {
    }

    public void didCompleteRewardedVideo(String location) {
    }

    public void didDismissRewardedVideo(String location) {
    }
}
