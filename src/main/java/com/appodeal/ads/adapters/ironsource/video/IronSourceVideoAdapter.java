/*
 * Loads and shows an IronSource interstitial instance as a video ad. load first registers the
 * instances listed in the request JSON. If the requested instance is then available, it attaches
 * an IronSourceVideoListener that holds this adapter and reads the isLoaded and hasError flags set
 * by onLoaded and onError. An in-progress flag kept in IronSourceNetwork is set here before a load
 * request, and the listener clears it.
 */
package com.appodeal.ads.adapters.ironsource.video;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceVideoAdapter extends UnifiedVideo<IronSourceNetwork.RequestParams> {

    private String instanceId;
    /**
     * Package-visible so IronSourceVideoListener can tell a first success event from a later one.
     */
    boolean isLoaded = false;
    boolean hasError = false;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedVideoParams unifiedVideoParams,
                     @NonNull IronSourceNetwork.RequestParams iNetworkParams,
                     @NonNull UnifiedVideoCallback unifiedVideoCallback) throws Exception {

        instanceId = iNetworkParams.instanceId;
        //initialize IS instances first
        IronSourceNetwork.initializeInstances(iNetworkParams.jsonData.optJSONArray("instances"));

        if (IronSourceNetwork.isInstanceAvailable(instanceId)) {
            IronSourceNetwork.setInterstitialListener(instanceId, new IronSourceVideoListener(this, unifiedVideoCallback));

            if (IronSource.m(instanceId)) {
                unifiedVideoCallback.onAdLoaded();
            } else {
                // While this flag is set, a load for an unavailable instance reports Canceled
                // instead of IncorrectAdunit.
                IronSourceNetwork.setInterstitialInProgress(true);
                IronSource.v(instanceId);
            }
        } else {
            if (IronSourceNetwork.isInterstitialInProgress()) {
                unifiedVideoCallback.onAdLoadFailed(LoadingError.Canceled);
            } else {
                unifiedVideoCallback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

    @Override
    public void onError(LoadingError loadingError) {
        super.onError(loadingError);

        // The base handler runs first; the flag then stops a later listener success event from
        // reporting onAdLoaded.
        hasError = true;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();

        // After this, a further success event from the listener is reported as expiry.
        isLoaded = true;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedVideoCallback unifiedVideoCallback) {
        if (IronSource.m(instanceId)) {
            IronSource.Z(instanceId);
        } else {
            unifiedVideoCallback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {

    }

}
