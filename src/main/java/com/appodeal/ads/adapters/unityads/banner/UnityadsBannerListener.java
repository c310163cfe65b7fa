/*
 * Translates Unity Ads banner view events into UnifiedBannerCallback calls. A successful load
 * passes the view along with its actual width and height. A failure is logged and mapped to NoFill
 * or InternalError. Clicks are forwarded, while leaving the application is ignored.
 */
package com.appodeal.ads.adapters.unityads.banner;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

class UnityadsBannerListener implements BannerView.IListener {

    private final UnifiedBannerCallback callback;

    UnityadsBannerListener(UnifiedBannerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBannerLoaded(BannerView bannerAdView) {
        UnityBannerSize unityBannerSize = bannerAdView.getSize();
        // The size comes from the loaded view, e.g. width 320 and height 50 for the standard size
        // chosen in UnityadsBanner.
        callback.onAdLoaded(bannerAdView, unityBannerSize.getWidth(), unityBannerSize.getHeight());
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, final BannerErrorInfo bannerErrorInfo) {
        // With no error info there is nothing to log, so the failure is reported as plain no fill.
        if (bannerErrorInfo == null) {
            callback.onAdLoadFailed(LoadingError.NoFill);
            return;
        }
        callback.printError(bannerErrorInfo.errorMessage, bannerErrorInfo.errorCode);
        // NO_FILL maps to NoFill; the webview, native and unknown codes all map to InternalError.
        switch (bannerErrorInfo.errorCode) {
            case NO_FILL:
                callback.onAdLoadFailed(LoadingError.NoFill);
                break;
            case WEBVIEW_ERROR:
            case NATIVE_ERROR:
            case UNKNOWN:
                callback.onAdLoadFailed(LoadingError.InternalError);
                break;
        }
    }

    @Override
    public void onBannerClick(BannerView bannerAdView) {
        callback.onAdClicked();
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerAdView) {
        //do nothing
    }
}
