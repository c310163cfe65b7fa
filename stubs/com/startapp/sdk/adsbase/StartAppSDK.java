// Stand-in for the StartApp SDK settings (an ad service): keeps what it is told.
package com.startapp.sdk.adsbase;

public class StartAppSDK {
    public static boolean testAdsEnabled;

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }
}
