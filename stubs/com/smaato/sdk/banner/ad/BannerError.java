// Stand-in for the Smaato ad SDK: why a banner failed.
package com.smaato.sdk.banner.ad;

public enum BannerError {
    NETWORK_ERROR,
    INTERNAL_ERROR,
    CREATIVE_RESOURCE_EXPIRED,
    INVALID_REQUEST
}
