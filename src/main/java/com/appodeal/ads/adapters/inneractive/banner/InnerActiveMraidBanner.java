/*
 * Builds MRAID banner parameters from the size in the server JSON. It then checks that this size
 * fits the available banner area, requests the markup over a server-to-server task, and hands the
 * markup to the inherited loadMraid. obtainMraidParams is the only writer of minPrice, and
 * requestMraid reads that field when it starts the task.
 */
package com.appodeal.ads.adapters.inneractive.banner;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.adapters.inneractive.InneractiveServerAdTask;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidBanner;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

/**
 * minPrice is only set in obtainMraidParams, so requestMraid passes null to the launch call unless
 * obtainMraidParams ran first on this instance.
 */
public class InnerActiveMraidBanner extends UnifiedMraidBanner<InnerActiveNetwork.RequestParams> {

    private Integer minPrice;

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity, @NonNull UnifiedBannerParams params, @NonNull InnerActiveNetwork.RequestParams data, @NonNull UnifiedBannerCallback callback) {
        minPrice = data.minPrice;
        // Falls back to a 320x50 size when width or height is missing. optInt also returns the
        // fallback when the value can't be read as a number.
        int width = data.jsonData.optInt("width", 320);
        int height = data.jsonData.optInt("height", 50);
        return data.newMraidParamsBuilder()
                .setWidth(width)
                .setHeight(height)
                .build();
    }

    @Override
    public void requestMraid(@NonNull Context context,
                             @NonNull UnifiedBannerParams unifiedBannerParams,
                             @NonNull UnifiedMraidNetworkParams mraidParams,
                             @NonNull final UnifiedBannerCallback callback,
                             @NonNull String serverUrl) {
        // Both dimensions must fit, and equal values pass. For example, a 728x90 creative with a
        // maximum width of 320 fails at once with IncorrectAdunit and makes no network request.
        if (mraidParams.width <= unifiedBannerParams.getMaxWidth(context) && mraidParams.height <= unifiedBannerParams.getMaxHeight(context)) {
            final S2SAdTask.Callback<String> s2SCallback = new S2SAdTask.Callback<String>() {
                @Override
                public void onSuccess(@NonNull Context context, String adm) {
                    // Builds a new params object from mraidParams with the returned markup set as
                    // adm, then loads it with the same callback.
                    loadMraid(context,
                            unifiedBannerParams,
                            new UnifiedMraidNetworkParams.Builder(mraidParams)
                                    .setAdm(adm)
                                    .build(),
                            callback);
                }

                @Override
                public void onFail(@Nullable LoadingError error) {
                    // Any server failure is forwarded unchanged, including a null error.
                    callback.onAdLoadFailed(error);
                }
            };
            // The restricted data comes from the MRAID params, and the price floor comes from the
            // field stored earlier.
            InneractiveServerAdTask.launch(context, serverUrl, mraidParams.restrictedData, s2SCallback, minPrice);
        } else {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        }
    }
}
