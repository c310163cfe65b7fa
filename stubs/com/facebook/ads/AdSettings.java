// Stand-in for the Facebook Audience Network ad SDK's settings (an ad service): keeps what it is told.
package com.facebook.ads;

public class AdSettings {
    public static boolean testMode;
    public static String mediationService;

    public static void setTestMode(boolean testMode) {
        AdSettings.testMode = testMode;
    }

    public static void setMediationService(String service) {
        mediationService = service;
    }
}
