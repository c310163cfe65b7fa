/*
 * Presents a Unity Ads placement as a unified rewarded ad. load sends no request itself. It stores
 * the params and registers a UnityadsRewardedListener with UnityadsNetwork, paired with this
 * object, which onDestroy passes again to unregister it. show plays the placement only when Unity
 * Ads reports it ready, and records a show start or a show failure with UnityadsNetwork either
 * way.
 */
package com.appodeal.ads.adapters.unityads.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.adapters.unityads.UnityadsZoneAd;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.unity3d.ads.UnityAds;

public class UnityadsRewarded extends UnifiedRewarded<UnityadsNetwork.UnityadsAdParams> implements UnityadsZoneAd {

    @Nullable
    private UnityadsNetwork.UnityadsAdParams adParams;

    @Override
    public String getZoneId() {
        return "rewardedVideoZone";
    }

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedRewardedParams rewardedParams,
            @NonNull UnityadsNetwork.UnityadsAdParams unityadsAdParams,
            @NonNull UnifiedRewardedCallback callback) throws Exception {
        // show needs the placement id from these params; until load runs the field is null and
        // show takes the failure branch.
        this.adParams = unityadsAdParams;
        UnityadsNetwork.registerListener(this, new UnityadsRewardedListener(unityadsAdParams.placementId, callback));
    }

    @Override
    public void onDestroy() {
        UnityadsNetwork.unregisterListener(this);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        if (adParams != null && UnityAds.isReady(adParams.placementId)) {
            // The show start is recorded before UnityAds.show, and both use the placement id that
            // load saved.
            UnityadsNetwork.reportShowStart(activity, 1);
            UnityAds.show(activity, adParams.placementId);
        } else {
            // A show failure is reported both to UnityadsNetwork and to the callback.
            UnityadsNetwork.reportShowFailure(activity, 1);
            callback.onAdShowFailed();
        }
    }
}
