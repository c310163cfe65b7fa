// Stand-in for the Chartboost ad SDK, an ad service: caching a location of an app started with a usable
// app id and signature fills, an empty id fails with NO_AD_FOUND; show reports display, completion
// (rewarded video) and dismissal to the delegate. Callbacks go to the main looper.
package com.chartboost.sdk.Model;

/**
 * Holds only four of the real enum's values; the real SDK can report others.
 */
public class CBError {
    public enum CBImpressionError {
        INTERNAL,
        INTERNET_UNAVAILABLE,
        NETWORK_FAILURE,
        NO_AD_FOUND
    }
}
