/*
 * Loads an MRAID video ad from server-supplied markup. requestMraid hands the markup and params to
 * S2SAdTask. It then forwards the task's resulting params to loadMraid, or its loading error,
 * which may be null, to onAdLoadFailed. obtainMraidParams returns the network params as they are.
 */
package com.appodeal.ads.adapters.mraid.video;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidVideo;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidVideoAdapter extends UnifiedMraidVideo<MraidNetwork.MraidParams> {

    @Override
    public void requestMraid(
            @NonNull final Context context,
            @NonNull final UnifiedVideoParams videoParams,
            @NonNull final UnifiedMraidNetworkParams mraidParams,
            @NonNull final UnifiedVideoCallback callback,
            @NonNull String adm) {
        // Within the anonymous callback, mraidParams refers to the task's result and shadows the
        // method parameter, so loadMraid receives the resolved params.
        S2SAdTask.requestMraid(context, adm, mraidParams, callback, new S2SAdTask.Callback<UnifiedMraidNetworkParams>() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull UnifiedMraidNetworkParams mraidParams) {
                loadMraid(context, videoParams, mraidParams, callback);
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
                                                       @NonNull UnifiedVideoParams videoParams,
                                                       @NonNull MraidNetwork.MraidParams networkParams,
                                                       @NonNull UnifiedVideoCallback callback) {
        // Video adds no settings of its own; the network params already are a
        // UnifiedMraidNetworkParams.
        return networkParams;
    }
}
