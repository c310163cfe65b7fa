/*
 * Loads a Smaato banner into a BannerView and reports the result to the mediation banner callback.
 * load picks the size, builds the view, attaches a BannerEventListener that carries that size's
 * height, turns off auto-reload, adds mediation details when a name is given, and then requests
 * the ad. The view stays in a field so that onDestroy can release it later.
 */
package com.appodeal.ads.adapters.smaato.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.SmaatoCallbackListener;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoBanner extends UnifiedBanner<SmaatoNetwork.AdRequestParams> {

    @VisibleForTesting
    BannerView bannerView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedBannerParams params,
                     @NonNull SmaatoNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedBannerCallback callback) throws Exception {
        BannerAdSize bannerAdSize;
        // When the params ask for a leaderboard the 728x90 size is used, otherwise 320x50, and the
        // height reported on load follows whichever size is chosen here.
        if (params.needLeaderBoard(activity)) {
            bannerAdSize = BannerAdSize.LEADERBOARD_728x90;
        } else {
            bannerAdSize = BannerAdSize.XX_LARGE_320x50;
        }
        bannerView = new BannerView(activity);
        // The listener is attached before loadAd so that every event from this load reaches the
        // callback.
        bannerView.setEventListener(new BannerEventListener(callback, bannerAdSize.adDimension.getHeight()));
        // With auto-reload disabled, the view makes no further requests after this single loadAd.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        // TextUtils.isEmpty treats null and "" alike, so the mediation details are sent only when
        // a real name is present.
        if (!TextUtils.isEmpty(adRequestParams.mediationName)) {
            bannerView.setMediationNetworkName(adRequestParams.mediationName);
            bannerView.setMediationNetworkSDKVersion(Appodeal.getVersion());
            bannerView.setMediationAdapterVersion(adRequestParams.adapterVersion);
        }
        bannerView.loadAd(adRequestParams.adSpaceId, bannerAdSize);
    }

    @Override
    public void onDestroy() {
        // The null check lets onDestroy run before any load, or a second time, without error.
        if (bannerView != null) {
            bannerView.destroy();
            // The listener is cleared and the field nulled so that no later view event reaches the
            // callback and the view is no longer held.
            bannerView.setEventListener(null);
            bannerView = null;
        }
    }

    @VisibleForTesting
    static final class BannerEventListener extends SmaatoCallbackListener<UnifiedBannerCallback> {
        private final int height;

        BannerEventListener(UnifiedBannerCallback callback, int height) {
            super(callback);
            this.height = height;
        }

        @Override
        public void onAdLoaded(@NonNull BannerView bannerView) {
            // Width matches the parent. Only the height comes from the chosen size.
            callback.onAdLoaded(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }
}
