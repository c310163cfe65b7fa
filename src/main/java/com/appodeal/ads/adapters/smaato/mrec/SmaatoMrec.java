/*
 * Loads a Smaato 300x250 medium rectangle into a BannerView for the mediation MREC slot. load
 * builds the view, attaches an MrecEventListener, disables auto-reload, sends mediation details
 * when a name is present, and requests the fixed size. The view is kept in a field until onDestroy
 * destroys it, detaches the listener and drops the reference.
 */
package com.appodeal.ads.adapters.smaato.mrec;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.adapters.smaato.SmaatoCallbackListener;
import com.appodeal.ads.adapters.smaato.SmaatoNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

public class SmaatoMrec extends UnifiedMrec<SmaatoNetwork.AdRequestParams> {

    @VisibleForTesting
    BannerView bannerView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedMrecParams mrecParams,
                     @NonNull SmaatoNetwork.AdRequestParams adRequestParams,
                     @NonNull UnifiedMrecCallback callback) throws Exception {
        bannerView = new BannerView(activity);
        // The listener is attached before loadAd so that events from this load reach the callback.
        bannerView.setEventListener(new MrecEventListener(callback));
        // Auto-reload is off, so the view makes only the single request made below.
        bannerView.setAutoReloadInterval(AutoReloadInterval.DISABLED);
        if (!TextUtils.isEmpty(adRequestParams.mediationName)) {
            bannerView.setMediationNetworkName(adRequestParams.mediationName);
            bannerView.setMediationNetworkSDKVersion(Appodeal.getVersion());
            bannerView.setMediationAdapterVersion(adRequestParams.adapterVersion);
        }
        bannerView.loadAd(adRequestParams.adSpaceId, BannerAdSize.MEDIUM_RECTANGLE_300x250);
    }

    @Override
    public void onDestroy() {
        // This lets onDestroy run before load or twice without error.
        if (bannerView != null) {
            bannerView.destroy();
            // The listener is cleared after destroy so that no event arrives once the adapter is
            // torn down.
            bannerView.setEventListener(null);
            bannerView = null;
        }
    }

    @VisibleForTesting
    static final class MrecEventListener extends SmaatoCallbackListener<UnifiedMrecCallback> {

        MrecEventListener(UnifiedMrecCallback callback) {
            super(callback);
        }

        @Override
        public void onAdLoaded(@NonNull BannerView bannerView) {
            // Only the view is passed here, with no size, unlike the banner listener, which also
            // reports width and height.
            callback.onAdLoaded(bannerView);
        }
    }
}
