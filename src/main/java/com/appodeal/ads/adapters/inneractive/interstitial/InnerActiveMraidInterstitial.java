/*
 * Requests interstitial MRAID markup from a server and hands it to the inherited loadMraid.
 * obtainMraidParams stores the request's minimum price in a field and fixes the creative size.
 * requestMraid later reads that field when it launches the server task, so it passes null unless
 * obtainMraidParams ran first on the same instance. Unlike some formats, the size is not compared
 * with the screen before the request.
 */
package com.appodeal.ads.adapters.inneractive.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveServerAdTask;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidInterstitial;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class InnerActiveMraidInterstitial extends UnifiedMraidInterstitial<InnerActiveNetwork.RequestParams> {

    /**
     * Written only by obtainMraidParams and read by requestMraid, so its value depends on the
     * order of those two calls.
     */
    private Integer minPrice;

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity, @NonNull UnifiedInterstitialParams unifiedInterstitialParams, @NonNull InnerActiveNetwork.RequestParams data, @NonNull UnifiedInterstitialCallback unifiedInterstitialCallback) {
        minPrice = data.minPrice;
        // The size is fixed at 320x480 rather than read from the request's JSON.
        return data.newMraidParamsBuilder()
                .setWidth(320)
                .setHeight(480)
                .build();
    }

    @Override
    public void requestMraid(@NonNull Context context,
                             @NonNull final UnifiedInterstitialParams unifiedInterstitialParams,
                             @NonNull final UnifiedMraidNetworkParams mraidParams,
                             @NonNull final UnifiedInterstitialCallback callback,
                             @NonNull String serverUrl) {
        final S2SAdTask.Callback<String> s2SCallback = new S2SAdTask.Callback<String>() {
            @Override
            public void onSuccess(@NonNull Context context, String adm) {
                // On success, a new params object is built from mraidParams with the returned
                // markup as adm, and it is loaded with the interstitial callback.
                loadMraid(context,
                        unifiedInterstitialParams,
                        new UnifiedMraidNetworkParams.Builder(mraidParams)
                                .setAdm(adm)
                                .build(),
                        callback);
            }

            @Override
            public void onFail(@Nullable LoadingError error) {
                // A null error from the server task reaches the callback as is.
                callback.onAdLoadFailed(error);
            }
        };
        // Launches the server task with the stored minPrice, which is null if obtainMraidParams
        // never ran on this instance.
        InneractiveServerAdTask.launch(context, serverUrl, mraidParams.restrictedData, s2SCallback, minPrice);
    }
}
