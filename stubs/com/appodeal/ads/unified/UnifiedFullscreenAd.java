// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import android.app.Activity;

public abstract class UnifiedFullscreenAd<P extends UnifiedAdParams, C extends UnifiedFullscreenAdCallback, T>
        extends UnifiedAd<P, C, T> {
    public abstract void show(Activity activity, C callback);
}
