/*
 * Base class that format listeners extend to get the shared load-failure and click handling; the
 * host callback sits in a protected field so subclasses can report their own events.
 */
package com.appodeal.ads.adapters.applovin;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;

/**
 * Load and click events of one AppLovin ad: a failure is logged with its code and reported as no
 * fill for 204, else as an internal error; a click is forwarded.
 */
public abstract class ApplovinBaseListener<T extends UnifiedAdCallback>
        implements AppLovinAdLoadListener, AppLovinAdClickListener {

    @NonNull
    protected final T callback;

    public ApplovinBaseListener(@NonNull T callback) {
        this.callback = callback;
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        // Only the raw code is logged, with a null message, before the failure is reported.
        callback.printError(null, errorCode);
        callback.onAdLoadFailed(errorCode == 204 ? LoadingError.NoFill : LoadingError.InternalError);
    }

    @Override
    public void adClicked(AppLovinAd ad) {
        callback.onAdClicked();
    }
}
