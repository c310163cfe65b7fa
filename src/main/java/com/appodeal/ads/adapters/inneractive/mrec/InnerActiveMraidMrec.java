/*
 * Requests MRAID markup for a medium rectangle from a server and passes it to the inherited
 * loadMraid. obtainMraidParams records the minimum price from the request data and fixes the size.
 * requestMraid uses that stored price when starting the server task, so the two calls must run in
 * that order on one instance for the price to be sent.
 */
package com.appodeal.ads.adapters.inneractive.mrec;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveServerAdTask;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidMrec;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class InnerActiveMraidMrec extends UnifiedMraidMrec<InnerActiveNetwork.RequestParams> {

    /**
     * Price floor shared between obtainMraidParams, which sets it, and requestMraid, which reads
     * it.
     */
    private Integer minPrice;

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity, @NonNull UnifiedMrecParams params, @NonNull InnerActiveNetwork.RequestParams data, @NonNull UnifiedMrecCallback callback) {
        minPrice = data.minPrice;
        // The size is always 300x250, regardless of the request's JSON.
        return data.newMraidParamsBuilder()
                .setWidth(300)
                .setHeight(250)
                .build();
    }

    @Override
    public void requestMraid(@NonNull Context context,
                             @NonNull final UnifiedMrecParams unifiedMrecParams,
                             @NonNull final UnifiedMraidNetworkParams mraidParams,
                             @NonNull final UnifiedMrecCallback callback,
                             @NonNull String serverUrl) {
        final S2SAdTask.Callback<String> s2SCallback = new S2SAdTask.Callback<String>() {
            @Override
            public void onSuccess(@NonNull Context context, String adm) {
                // Copies the original params into a builder, adds the returned markup as adm, and
                // loads the result.
                loadMraid(context,
                        unifiedMrecParams,
                        new UnifiedMraidNetworkParams.Builder(mraidParams)
                                .setAdm(adm)
                                .build(),
                        callback);
            }

            @Override
            public void onFail(@Nullable LoadingError error) {
                // Failures from the server task are passed straight to the callback.
                callback.onAdLoadFailed(error);
            }
        };
        // No size check happens before the request, unlike the banner path.
        InneractiveServerAdTask.launch(context, serverUrl, mraidParams.restrictedData, s2SCallback, minPrice);
    }
}
