// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.app.AppState;

/**
 * One ad of a network. The host calls load, then the hooks as things happen, and onDestroy last.
 */
public abstract class UnifiedAd<P extends UnifiedAdParams, C extends UnifiedAdCallback, T> {
    public abstract void load(Activity activity, P params, T networkParams, C callback) throws Exception;

    public abstract void onDestroy();

    /** The load failed or timed out on the host's side. */
    public void onError(LoadingError error) {
    }

    /** The host accepted the loaded ad. */
    public void onLoaded() {
    }

    /** The host is about to attach the ad's view. */
    public void onPrepareToShow(Activity activity, P params, T networkParams) {
    }

    /** The ad's view was attached. */
    public void onShow() {
    }

    /** The ad's view was detached. */
    public void onHide() {
    }

    public void onImpression() {
    }

    public void onAppStateChanged(Activity activity, AppState state, C callback, boolean isChangingConfigurations) {
    }
}
