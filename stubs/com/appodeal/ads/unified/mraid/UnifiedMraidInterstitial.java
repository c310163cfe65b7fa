// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

/** An MRAID Interstitial: load gets the params, the subclass resolves the markup and calls loadMraid. */
public abstract class UnifiedMraidInterstitial<T> extends UnifiedInterstitial<T> {
    private final MraidDisplay display = new MraidDisplay();

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedInterstitialParams adParams,
                                                                T networkParams, UnifiedInterstitialCallback callback);

    public abstract void requestMraid(Context context, UnifiedInterstitialParams adParams, UnifiedMraidNetworkParams params,
                                      UnifiedInterstitialCallback callback, String adm);

    @Override
    public void load(Activity activity, UnifiedInterstitialParams adParams, T networkParams, UnifiedInterstitialCallback callback) {
        UnifiedMraidNetworkParams params = obtainMraidParams(activity, adParams, networkParams, callback);
        if (params == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else {
            requestMraid(activity, adParams, params, callback, params.adm);
        }
    }

    public void loadMraid(Context context, UnifiedInterstitialParams adParams, UnifiedMraidNetworkParams params,
                          UnifiedInterstitialCallback callback) {
        display.render(context, params, callback, () -> callback.onAdLoaded());
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        display.show(callback, false);
    }

    @Override
    public void onDestroy() {
        display.destroy();
    }
}
