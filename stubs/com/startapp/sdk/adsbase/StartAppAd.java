// Stand-in for the StartApp ad SDK (an ad service): keeps what it is told.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static boolean splashDisabled;

    public static void disableSplash() {
        splashDisabled = true;
    }
}
