// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.utils;

public class Log {
    public static void log(Throwable throwable) {
        android.util.Log.w("Appodeal", throwable);
    }
}
