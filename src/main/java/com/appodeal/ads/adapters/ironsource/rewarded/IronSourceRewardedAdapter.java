/*
 * Loads and shows a rewarded ad through the IronSource SDK for one instance id taken from the
 * request params. load stores that id, registers an IronSourceRewardedListener through
 * IronSource.L, and then either reports the ad loaded at once or calls IronSource.x. show reuses
 * the stored id, so load must run before show.
 */
package com.appodeal.ads.adapters.ironsource.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceRewardedAdapter extends UnifiedRewarded<IronSourceNetwork.RequestParams> {

    /**
     * Set by load and read by show; it stays null until load has run.
     */
    private String instanceId;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedRewardedParams unifiedRewardedParams,
                     @NonNull IronSourceNetwork.RequestParams iNetworkParams,
                     @NonNull UnifiedRewardedCallback unifiedRewardedCallback) throws Exception {
        instanceId = iNetworkParams.instanceId;
        // The same boolean seeds the listener's loaded flag, so a later success event for this id
        // is reported as expiry rather than as a second load.
        final boolean isReady = IronSource.n(instanceId);
        IronSource.L(new IronSourceRewardedListener(instanceId, unifiedRewardedCallback, isReady));
        if (isReady) {
            unifiedRewardedCallback.onAdLoaded();
        } else {
            IronSource.x(instanceId);
        }
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback unifiedRewardedCallback) {
        // The same check used in load decides whether IronSource.a0 is called or the show fails
        // immediately.
        if (IronSource.n(instanceId)) {
            IronSource.a0(instanceId);
        } else {
            unifiedRewardedCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {

    }

}
