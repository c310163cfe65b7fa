// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

/** An MRAID Mrec: load gets the params, the subclass resolves the markup and calls loadMraid. */
public abstract class UnifiedMraidMrec<T> extends UnifiedMrec<T> {
    private final MraidDisplay display = new MraidDisplay();

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedMrecParams adParams,
                                                                T networkParams, UnifiedMrecCallback callback);

    public abstract void requestMraid(Context context, UnifiedMrecParams adParams, UnifiedMraidNetworkParams params,
                                      UnifiedMrecCallback callback, String adm);

    @Override
    public void load(Activity activity, UnifiedMrecParams adParams, T networkParams, UnifiedMrecCallback callback) {
        UnifiedMraidNetworkParams params = obtainMraidParams(activity, adParams, networkParams, callback);
        if (params == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else {
            requestMraid(activity, adParams, params, callback, params.adm);
        }
    }

    public void loadMraid(Context context, UnifiedMrecParams adParams, UnifiedMraidNetworkParams params,
                          UnifiedMrecCallback callback) {
        display.render(context, params, callback, () -> callback.onAdLoaded(display.view));
    }

    @Override
    public void onDestroy() {
        display.destroy();
    }
}
