/*
 * Presents a Unity Ads placement as a unified video ad, with the same flow as the rewarded
 * adapter. load stores the params and registers a UnityadsVideoListener with UnityadsNetwork under
 * this object. show plays the placement only when it is ready, reporting a show start or a show
 * failure to UnityadsNetwork. onDestroy unregisters the listener.
 */
package com.appodeal.ads.adapters.unityads.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.unityads.UnityadsNetwork;
import com.appodeal.ads.adapters.unityads.UnityadsZoneAd;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.unity3d.ads.UnityAds;

public class UnityadsVideo extends UnifiedVideo<UnityadsNetwork.UnityadsAdParams> implements UnityadsZoneAd {

    @Nullable
    private UnityadsNetwork.UnityadsAdParams adParams;

    @Override
    public String getZoneId() {
        // Video ads use this zone id, while the rewarded adapter uses rewardedVideoZone and the
        // banner an empty string.
        return "defaultVideoAndPictureZone";
    }

    @Override
    public void load(
            @NonNull Activity activity,
            @NonNull UnifiedVideoParams unifiedVideoParams,
            @NonNull UnityadsNetwork.UnityadsAdParams unityadsAdParams,
            @NonNull UnifiedVideoCallback callback) throws Exception {
        // Kept so show can check readiness and play the same placement id; it stays null until
        // load runs.
        this.adParams = unityadsAdParams;
        UnityadsNetwork.registerListener(this, new UnityadsVideoListener(unityadsAdParams.placementId, callback));
    }

    @Override
    public void onDestroy() {
        UnityadsNetwork.unregisterListener(this);
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback callback) {
        // A null adParams or a placement that is not ready records a show failure and calls
        // onAdShowFailed instead of showing.
        if (adParams!=null && UnityAds.isReady(adParams.placementId)) {
            UnityadsNetwork.reportShowStart(activity, 1);
            UnityAds.show(activity, adParams.placementId);
        } else {
            UnityadsNetwork.reportShowFailure(activity, 1);
            callback.onAdShowFailed();
        }
    }
}
