// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

/** An MRAID Rewarded: load gets the params, the subclass resolves the markup and calls loadMraid. */
public abstract class UnifiedMraidRewarded<T> extends UnifiedRewarded<T> {
    private final MraidDisplay display = new MraidDisplay();

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedRewardedParams adParams,
                                                                T networkParams, UnifiedRewardedCallback callback);

    public abstract void requestMraid(Context context, UnifiedRewardedParams adParams, UnifiedMraidNetworkParams params,
                                      UnifiedRewardedCallback callback, String adm);

    @Override
    public void load(Activity activity, UnifiedRewardedParams adParams, T networkParams, UnifiedRewardedCallback callback) {
        UnifiedMraidNetworkParams params = obtainMraidParams(activity, adParams, networkParams, callback);
        if (params == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else {
            requestMraid(activity, adParams, params, callback, params.adm);
        }
    }

    public void loadMraid(Context context, UnifiedRewardedParams adParams, UnifiedMraidNetworkParams params,
                          UnifiedRewardedCallback callback) {
        display.render(context, params, callback, () -> callback.onAdLoaded());
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        display.show(callback, true);
    }

    @Override
    public void onDestroy() {
        display.destroy();
    }
}
