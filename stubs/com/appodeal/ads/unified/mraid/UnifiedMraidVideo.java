// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;

/** An MRAID Video: load gets the params, the subclass resolves the markup and calls loadMraid. */
public abstract class UnifiedMraidVideo<T> extends UnifiedVideo<T> {
    private final MraidDisplay display = new MraidDisplay();

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedVideoParams adParams,
                                                                T networkParams, UnifiedVideoCallback callback);

    public abstract void requestMraid(Context context, UnifiedVideoParams adParams, UnifiedMraidNetworkParams params,
                                      UnifiedVideoCallback callback, String adm);

    @Override
    public void load(Activity activity, UnifiedVideoParams adParams, T networkParams, UnifiedVideoCallback callback) {
        UnifiedMraidNetworkParams params = obtainMraidParams(activity, adParams, networkParams, callback);
        if (params == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else {
            requestMraid(activity, adParams, params, callback, params.adm);
        }
    }

    public void loadMraid(Context context, UnifiedVideoParams adParams, UnifiedMraidNetworkParams params,
                          UnifiedVideoCallback callback) {
        display.render(context, params, callback, () -> callback.onAdLoaded());
    }

    @Override
    public void show(Activity activity, UnifiedVideoCallback callback) {
        display.show(callback, true);
    }

    @Override
    public void onDestroy() {
        display.destroy();
    }
}
