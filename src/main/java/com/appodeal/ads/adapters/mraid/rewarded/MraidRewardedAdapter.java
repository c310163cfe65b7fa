/*
 * Loads an MRAID rewarded ad from server-supplied markup. obtainMraidParams builds params from the
 * network params with a close time read from their JSON. requestMraid sends the markup through
 * S2SAdTask. It forwards either the task's params to loadMraid or its error, possibly null, to the
 * callback.
 */
package com.appodeal.ads.adapters.mraid.rewarded;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.mraid.MraidNetwork;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.unified.mraid.UnifiedMraidRewarded;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class MraidRewardedAdapter extends UnifiedMraidRewarded<MraidNetwork.MraidParams> {

    @Nullable
    @Override
    public UnifiedMraidNetworkParams obtainMraidParams(@NonNull Activity activity,
                                                       @NonNull UnifiedRewardedParams rewardedParams,
                                                       @NonNull MraidNetwork.MraidParams networkParams,
                                                       @NonNull UnifiedRewardedCallback callback) {
        // optInt falls back to 30 when close_time is absent or not numeric: a JSON with close_time
        // 15 gives 15, an empty object gives 30.
        int closeTime = networkParams.json.optInt("close_time", 30);
        // The builder is seeded with the network params and then given the close time; this is the
        // only adapter in the set that overrides a value.
        return new UnifiedMraidNetworkParams.Builder(networkParams)
                .setCloseTime(closeTime)
                .build();
    }

    @Override
    public void requestMraid(
            @NonNull final Context context,
            @NonNull final UnifiedRewardedParams rewardedParams,
            @NonNull final UnifiedMraidNetworkParams mraidParams,
            @NonNull final UnifiedRewardedCallback callback,
            @NonNull String adm) {
        // The callback's mraidParams shadows the outer parameter, so loadMraid uses what the task
        // returns rather than the params passed in.
        S2SAdTask.requestMraid(context, adm, mraidParams, callback, new S2SAdTask.Callback<UnifiedMraidNetworkParams>() {
            @Override
            public void onSuccess(@NonNull Context context, @NonNull UnifiedMraidNetworkParams mraidParams) {
                loadMraid(context, rewardedParams, mraidParams, callback);
            }

            @Override
            public void onFail(@Nullable LoadingError loadingError) {
                callback.onAdLoadFailed(loadingError);
            }
        });
    }
}
