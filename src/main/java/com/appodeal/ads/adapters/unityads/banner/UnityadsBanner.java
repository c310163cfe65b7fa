/*
 * Loads a Unity Ads banner view and reports its first impression, or a failure, to
 * UnityadsNetwork. load keeps the application context, picks a leaderboard or standard size, and
 * hands load events to UnityadsBannerListener. The impressionReported flag lets reportShowStart
 * run at most once per instance and stops reportShowFailure after an impression has been reported.
 * getZoneId returns an empty string for banners.
 */
package com.appodeal.ads.adapters.unityads.banner;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.adapters.unityads.UnityadsZoneAd;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityadsBanner extends UnifiedBanner<UnityadsNetwork.UnityadsAdParams> implements UnityadsZoneAd {

    /**
     * Set only in load; while it is null, onError and onImpression skip the UnityadsNetwork
     * reports.
     */
    private Context context;
    private boolean impressionReported = false;
    private BannerView bannerView;

    @Override
    public String getZoneId() {
        return "";
    }

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedBannerParams bannerParams,
            @NonNull UnityadsNetwork.UnityadsAdParams unityadsAdParams,
            @NonNull UnifiedBannerCallback callback) throws Exception {
        // The application context is kept because the reporting calls in onError and onImpression
        // run later, after load has returned.
        this.context = activity.getApplicationContext();

        // Example: if needLeaderBoard is true the banner is 728x90, otherwise 320x50; the listener
        // later reads this size back from the view.
        UnityBannerSize unityBannerSize = bannerParams.needLeaderBoard(activity) ? new UnityBannerSize(728, 90) : new UnityBannerSize(320, 50);
        bannerView = new BannerView(activity, unityadsAdParams.placementId, unityBannerSize);
        bannerView.setListener(new UnityadsBannerListener(callback));
        bannerView.load();
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);
        // An error after the impression was reported sends no show failure, and nothing is sent if
        // load never set the context.
        if (!impressionReported && context != null) {
            UnityadsNetwork.reportShowFailure(context, 1);
        }
    }

    @Override
    public void onImpression() {
        super.onImpression();
        // Setting the flag here makes a repeated onImpression call for the same banner report
        // nothing more.
        if (!impressionReported && context != null) {
            impressionReported = true;
            UnityadsNetwork.reportShowStart(context, 1);
        }
    }
}
