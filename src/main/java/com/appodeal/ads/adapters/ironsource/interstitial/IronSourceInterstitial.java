/*
 * Loads and shows an interstitial through the IronSource SDK for one instance id, and
 * IronSourceInterstitialListener forwards the SDK's events to the callback. load records the
 * instance id and registers the instance list from the server. Depending on IronSource.m, it
 * either reports the load at once or marks a load in progress and calls IronSource.v. show relies
 * on the instanceId that load stored. onLoaded and onError set the loaded and errored flags, which
 * the listener reads.
 */
package com.appodeal.ads.adapters.ironsource.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.ironsource.mediationsdk.IronSource;

public class IronSourceInterstitial extends UnifiedInterstitial<IronSourceNetwork.RequestParams> {

    private String instanceId;
    /**
     * Package-visible so the listener can read them. Nothing in this class resets either flag once
     * it has been set.
     */
    boolean loaded = false;
    boolean errored = false;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedInterstitialParams unifiedInterstitialParams,
                     @NonNull IronSourceNetwork.RequestParams data,
                     @NonNull UnifiedInterstitialCallback callback) throws Exception {
        instanceId = data.instanceId;
        // optJSONArray yields null when instances is missing or is not an array.
        IronSourceNetwork.initializeInstances(data.jsonData.optJSONArray("instances"));
        if (IronSourceNetwork.isInstanceAvailable(instanceId)) {
            // Registers the listener before any SDK call, so events raised by IronSource.v can
            // reach it.
            IronSourceNetwork.setInterstitialListener(instanceId, new IronSourceInterstitialListener(this, callback));
            if (IronSource.m(instanceId)) {
                callback.onAdLoaded();
            } else {
                // Set before the SDK call. The listener clears it on show failure, on close, and
                // on a repeated load event.
                IronSourceNetwork.setInterstitialInProgress(true);
                IronSource.v(instanceId);
            }
        } else {
            // An unavailable instance fails as Canceled while another interstitial load is in
            // progress, and as IncorrectAdunit otherwise.
            if (IronSourceNetwork.isInterstitialInProgress()) {
                callback.onAdLoadFailed(LoadingError.Canceled);
            } else {
                callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            }
        }
    }

    @Override
    public void onError(LoadingError error) {
        super.onError(error);
        errored = true;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        loaded = true;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // Falls back to onAdShowFailed when IronSource.m returns false for the stored instance id,
        // or when load never set one.
        if (IronSource.m(instanceId)) {
            IronSource.Z(instanceId);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {

    }
}
