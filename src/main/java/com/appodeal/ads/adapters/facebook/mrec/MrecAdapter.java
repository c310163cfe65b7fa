/*
 * Loads a Facebook Audience Network medium rectangle view for the unified MREC API. load builds a
 * fixed 250-high rectangle view and starts the request. Its inner listener hands the adapter's
 * current view to the callback on success, or destroys the ad and reports the failure on error.
 * onDestroy releases the view and clears the field.
 */
package com.appodeal.ads.adapters.facebook.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MrecAdapter extends UnifiedMrec<FacebookNetwork.AdRequestParams> {
    private AdView adView;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedMrecParams mrecParams,
                     @NonNull FacebookNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedMrecCallback callback) throws Exception {
        // mrecParams is not read; every request uses the 250-high rectangle size.
        adView = new AdView(activity, adRequestParams.placementId, AdSize.RECTANGLE_HEIGHT_250);
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new MrecListener(callback))
                .build());
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    private final class MrecListener implements AdListener {

        private final UnifiedMrecCallback callback;

        MrecListener(@NonNull UnifiedMrecCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (ad != null) {
                ad.destroy();
            }

            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }

            // The failure is reported even when adError is null, in which case nothing was logged
            // above.
            callback.onAdLoadFailed(FacebookNetwork.toLoadingError(adError));
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Being an inner class, the listener reads the adapter's adView field as it stands
            // when the SDK answers.
            callback.onAdLoaded(adView);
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
