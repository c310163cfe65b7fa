// Stand-in for the Smaato ad SDK: why a rewarded ad failed.
package com.smaato.sdk.rewarded;

public enum RewardedError {
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CREATIVE_RESOURCE_EXPIRED,
    INVALID_REQUEST
}
