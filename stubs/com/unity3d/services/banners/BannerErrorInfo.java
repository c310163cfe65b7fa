// Stand-in for the Unity Ads SDK, an ad service: a load of a non-empty placement id makes it ready, an
// empty one ends in NO_FILL; a banner is a plain View; show of a ready placement reports start, then
// finish COMPLETED. Callbacks go to the main looper.
package com.unity3d.services.banners;

/** Why a banner failed to load. */
public class BannerErrorInfo {
    public String errorMessage;
    public BannerErrorCode errorCode;

    public BannerErrorInfo(String errorMessage, BannerErrorCode errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}
