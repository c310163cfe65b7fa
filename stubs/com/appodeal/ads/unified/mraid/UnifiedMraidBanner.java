// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;

/** An MRAID Banner: load gets the params, the subclass resolves the markup and calls loadMraid. */
public abstract class UnifiedMraidBanner<T> extends UnifiedBanner<T> {
    private final MraidDisplay display = new MraidDisplay();

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedBannerParams adParams,
                                                                T networkParams, UnifiedBannerCallback callback);

    public abstract void requestMraid(Context context, UnifiedBannerParams adParams, UnifiedMraidNetworkParams params,
                                      UnifiedBannerCallback callback, String adm);

    @Override
    public void load(Activity activity, UnifiedBannerParams adParams, T networkParams, UnifiedBannerCallback callback) {
        UnifiedMraidNetworkParams params = obtainMraidParams(activity, adParams, networkParams, callback);
        if (params == null) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        } else {
            requestMraid(activity, adParams, params, callback, params.adm);
        }
    }

    public void loadMraid(Context context, UnifiedBannerParams adParams, UnifiedMraidNetworkParams params,
                          UnifiedBannerCallback callback) {
        display.render(context, params, callback, () -> callback.onAdLoaded(display.view, params.width, params.height));
    }

    @Override
    public void onDestroy() {
        display.destroy();
    }
}
