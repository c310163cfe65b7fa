// Stand-in for the Appodeal mediation SDK's static facade (an ad service): keeps what it is told.
package com.appodeal.ads;

public class Appodeal {
    public static boolean testing;

    public static void setTesting(boolean testing) {
        Appodeal.testing = testing;
    }

    public static String getVersion() {
        return "2.6.4";
    }
}
