/*
 * Loads a Facebook Audience Network banner view for the unified banner API and reports the result
 * through the callback given to load. load picks a size, creates the view and starts the request
 * with a listener. The listener is an inner class that reads the adapter's view and size fields
 * when the SDK answers, so those fields must stay set until then. onDestroy releases the view and
 * clears both fields.
 */
package com.appodeal.ads.adapters.facebook.banner;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class BannerAdapter extends UnifiedBanner<FacebookNetwork.AdRequestParams> {
    private AdView adView;
    private AdSize adSize;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedBannerParams bannerParams,
                     @NonNull FacebookNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedBannerCallback callback) throws Exception {

        // A 90-high leaderboard banner is used when the params ask for one on this activity,
        // otherwise the 50-high standard banner. The size is kept in a field because onAdLoaded
        // later reports its height.
        adSize = bannerParams.needLeaderBoard(activity) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
        adView = new AdView(activity, adRequestParams.placementId, adSize);
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new BannerListener(callback))
                .build());
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        adSize = null;
    }

    private final class BannerListener implements AdListener {

        private final UnifiedBannerCallback callback;

        BannerListener(@NonNull UnifiedBannerCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // The failed ad is destroyed before anything is reported. The error details are logged
            // only when the SDK supplies an error, but the load failure is reported in every case.
            if (ad != null) {
                ad.destroy();
            }

            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }

            callback.onAdLoadFailed(FacebookNetwork.toLoadingError(adError));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Width is reported as -1 (match parent); height follows the chosen banner size
            callback.onAdLoaded(adView, ViewGroup.LayoutParams.MATCH_PARENT, adSize.getHeight());
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
}
