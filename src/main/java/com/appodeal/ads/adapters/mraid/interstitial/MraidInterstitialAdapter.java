/*
 * Loads an MRAID interstitial from server-supplied markup. requestMraid sends the markup and
 * params through S2SAdTask. A success passes the task's resulting params, with the interstitial
 * params and callback, to loadMraid. A failure forwards the loading error, possibly null, to
 * onAdLoadFailed. obtainMraidParams leaves the network params untouched.
 */
package com.appodeal.ads.adapters.mraid.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidInterstitial;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidInterstitialAdapter extends UnifiedMraidInterstitial<MraidNetwork.MraidParams> {

    @Override
    public void requestMraid(
            @NonNull final Context context,
            @NonNull final UnifiedInterstitialParams interstitialParams,
            @NonNull final UnifiedMraidNetworkParams mraidParams,
            @NonNull final UnifiedInterstitialCallback callback,
            @NonNull String adm) {
        // Inside the anonymous callback, mraidParams names the task's result, shadowing the method
        // parameter, so loadMraid works on what the task produced.
        S2SAdTask.requestMraid(context, adm, mraidParams, callback, new S2SAdTask.Callback<UnifiedMraidNetworkParams>() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull UnifiedMraidNetworkParams mraidParams) {
                loadMraid(context, interstitialParams, mraidParams, callback);
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                callback.onAdLoadFailed(loadingError);
            }
        });
    }

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity,
                                                       @NonNull UnifiedInterstitialParams interstitialParams,
                                                       @NonNull MraidNetwork.MraidParams networkParams,
                                                       @NonNull UnifiedInterstitialCallback callback) {
        // Interstitials need no extra settings, so the network params, already a
        // UnifiedMraidNetworkParams subtype, are returned directly.
        return networkParams;
    }

}
