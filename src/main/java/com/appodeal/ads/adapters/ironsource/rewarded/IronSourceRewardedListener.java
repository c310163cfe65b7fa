/*
 * Forwards IronSource rewarded events to a UnifiedRewardedCallback and drops every event whose
 * instance id does not equal the one given at construction. The loaded flag, seeded by the
 * adapter's check in load, turns the first e event into onAdLoaded and any later e or a event into
 * onAdExpired. The remaining methods map one to one onto shown, show-failed, clicked, closed and
 * finished callbacks.
 */
package com.appodeal.ads.adapters.ironsource.rewarded;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.ironsource.mediationsdk.a1.j;

class IronSourceRewardedListener implements j {

    @NonNull
    private final String instanceId;
    @NonNull
    private final UnifiedRewardedCallback callback;
    /**
     * Only e changes this flag, and only from false to true; it never returns to false.
     */
    private boolean loaded;


    IronSourceRewardedListener(@NonNull String instanceId, @NonNull UnifiedRewardedCallback callback, boolean isLoaded) {
        this.instanceId = instanceId;
        this.callback = callback;
        this.loaded = isLoaded;
    }

    @Override
    public void e(@Nullable String instanceId) {
        // TextUtils.equals accepts null, so a null id from the SDK is simply a non-match against a
        // non-null stored id instead of throwing.
        if (TextUtils.equals(instanceId, this.instanceId)) {
            if (loaded) {
                callback.onAdExpired();
            } else {
                loaded = true;
                callback.onAdLoaded();
            }
        }
    }

    @Override
    public void a(@Nullable String instanceId, com.ironsource.mediationsdk.x0.b error) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            // Once loaded, a failure event is reported as expiry, so an ad that has already
            // reported loaded is never reported afterwards as failing to load.
            if (loaded) {
                callback.onAdExpired();
            } else if (error != null) {
                // The error's b() value is logged with its a() code, and that same code is mapped
                // to a LoadingError.
                callback.printError(error.b(), error.a());
                callback.onAdLoadFailed(IronSourceNetwork.toLoadingError(error.a()));
            } else {
                callback.onAdLoadFailed(null);
            }
        }
    }

    @Override
    public void b(@Nullable String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdShown();
        }
    }

    @Override
    public void g(@Nullable String instanceId, com.ironsource.mediationsdk.x0.b error) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            if (error != null) {
                callback.printError(error.b(), error.a());
            }
            // Show failure is reported whether or not the SDK supplied an error object.
            callback.onAdShowFailed();
        }
    }

    @Override
    public void f(@Nullable String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdClicked();
        }
    }

    @Override
    public void c(@Nullable String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdClosed();
        }
    }

    @Override
    public void d(@Nullable String instanceId) {
        if (TextUtils.equals(instanceId, this.instanceId)) {
            callback.onAdFinished();
        }
    }

}
