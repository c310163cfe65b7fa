/*
 * Loads and shows a Smaato interstitial for the mediation video slot, using the same Interstitial
 * entry point and InterstitialListener as the interstitial adapter but with a video callback. load
 * sets mediation details when a name is present and starts the load, and show presents the ad the
 * listener holds. The listener field is shared by load, show and onDestroy.
 */
package com.appodeal.ads.adapters.smaato.video;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.InterstitialListener;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.smaato.sdk.interstitial.Interstitial;
import com.smaato.sdk.interstitial.InterstitialAd;

public class SmaatoVideo extends UnifiedVideo<SmaatoNetwork.AdRequestParams> {

    @VisibleForTesting
    InterstitialListener interstitialListener;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedVideoParams params,
                     @NonNull SmaatoNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedVideoCallback callback) throws Exception {
        interstitialListener = new InterstitialListener(callback);
        // The mediation details are static on Interstitial, so they affect the whole entry point
        // and are skipped when the name is null or empty.
        if (!TextUtils.isEmpty(adRequestParams.mediationName)) {
            Interstitial.setMediationNetworkName(adRequestParams.mediationName);
            Interstitial.setMediationNetworkSDKVersion(Appodeal.getVersion());
            Interstitial.setMediationAdapterVersion(adRequestParams.adapterVersion);
        }
        Interstitial.loadAd(adRequestParams.adSpaceId, interstitialListener);
    }

    @Override
    public void onDestroy() {
        if (interstitialListener != null) {
            // destroy is called on the listener, then the field is nulled, so a later show fails
            // through the null path.
            interstitialListener.destroy();
            interstitialListener = null;
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        // A missing listener, a missing ad or an ad no longer presentable all lead to
        // onAdShowFailed.
        InterstitialAd interstitialAd = interstitialListener != null ? interstitialListener.getAd() : null;
        if (interstitialAd != null && interstitialAd.isAvailableForPresentation()) {
            // The showing flag is set before showAd, so events raised during presentation see it.
            interstitialListener.setShowing(true);
            interstitialAd.showAd(activity);
        } else {
            callback.onAdShowFailed();
        }
    }
}
