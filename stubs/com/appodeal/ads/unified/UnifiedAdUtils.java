// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import android.app.Activity;
import android.content.Context;

public class UnifiedAdUtils {
    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** True when the activity is one the host shows its own ads in; this host has none. */
    public static boolean isAdActivity(Activity activity) {
        return false;
    }
}
