// Stand-in for the myTarget ad SDK: its version and the user's consent, which it keeps.
package com.my.target.common;

public class MyTargetManager {
    static Boolean userConsent;

    public static String getVersion() {
        // Fixed, not the built-in SDK's version.
        return "5.0.0";
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}
