// Stand-in for the Smaato ad SDK: its start with a publisher id, its version and the user's consent,
// which it keeps.
package com.smaato.sdk.core;

import android.app.Application;

public class SmaatoSdk {
    static String publisherId;
    static Boolean gdprConsent;

    public static void init(Application application, String publisherId) {
        SmaatoSdk.publisherId = publisherId;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    /**
     * Fixed here, unlike the Smaato SDK's own version.
     */
    public static String getVersion() {
        return "21.0.0";
    }
}
