// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.sdk.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The SDK's activity tracker: its callbacks keep the resumed activity. */
public class bm {
    private static final bm instance = new bm();
    Activity resumed;
    private final Application.ActivityLifecycleCallbacks d = new Application.ActivityLifecycleCallbacks() {
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
            resumed = activity;
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }

        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static bm a() {
        return instance;
    }
}
