/*
 * Loads an MRAID medium rectangle from server-supplied markup. requestMraid passes the markup to
 * S2SAdTask. On success, the returned params go to loadMraid. On failure, the possibly null
 * loading error goes to the callback. obtainMraidParams returns the network params unchanged.
 */
package com.appodeal.ads.adapters.mraid.mrec;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidMrec;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidMrecAdapter extends UnifiedMraidMrec<MraidNetwork.MraidParams> {

    @Override
    public void requestMraid(
            @NonNull final Context context,
            @NonNull final UnifiedMrecParams mrecParams,
            @NonNull final UnifiedMraidNetworkParams mraidParams,
            @NonNull final UnifiedMrecCallback callback,
            @NonNull String adm) {
        // The success callback's mraidParams shadows the outer parameter, so loadMraid gets the
        // params the task resolved rather than the ones given to requestMraid.
        S2SAdTask.requestMraid(context, adm, mraidParams, callback, new S2SAdTask.Callback<UnifiedMraidNetworkParams>() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull UnifiedMraidNetworkParams mraidParams) {
                loadMraid(context, mrecParams, mraidParams, callback);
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
                                                       @NonNull UnifiedMrecParams mrecParams,
                                                       @NonNull MraidNetwork.MraidParams networkParams,
                                                       @NonNull UnifiedMrecCallback callback) {
        // No mrec-specific adjustment is made; the network params already satisfy the
        // UnifiedMraidNetworkParams return type.
        return networkParams;
    }

}
