/*
 * Loads an MRAID banner from server-supplied markup. requestMraid hands the markup and params to
 * S2SAdTask. On success, the params the task returns go to loadMraid. On failure, the loading
 * error, which may be null, goes to the callback's load-failed path. obtainMraidParams passes the
 * network params through unchanged.
 */
package com.appodeal.ads.adapters.mraid.banner;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidBanner;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidBannerAdapter extends UnifiedMraidBanner<MraidNetwork.MraidParams> {

    @Override
    public void requestMraid(
            @NonNull final Context context,
            @NonNull final UnifiedBannerParams bannerParams,
            @NonNull final UnifiedMraidNetworkParams mraidParams,
            @NonNull final UnifiedBannerCallback callback,
            @NonNull String adm) {
        // The inner mraidParams parameter shadows the outer one, so loadMraid receives the params
        // produced by the task, not those passed in here.
        S2SAdTask.requestMraid(context, adm, mraidParams, callback, new S2SAdTask.Callback<UnifiedMraidNetworkParams>() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull UnifiedMraidNetworkParams mraidParams) {
                loadMraid(context, bannerParams, mraidParams, callback);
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
                                                       @NonNull UnifiedBannerParams bannerParams,
                                                       @NonNull MraidNetwork.MraidParams networkParams,
                                                       @NonNull UnifiedBannerCallback callback) {
        // No banner-specific settings are added; returning MraidParams as is compiles because it
        // is a UnifiedMraidNetworkParams.
        return networkParams;
    }

}
