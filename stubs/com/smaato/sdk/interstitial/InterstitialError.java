// Stand-in for the Smaato ad SDK: why an interstitial failed.
package com.smaato.sdk.interstitial;

public enum InterstitialError {
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CREATIVE_RESOURCE_EXPIRED,
    INVALID_REQUEST
}
