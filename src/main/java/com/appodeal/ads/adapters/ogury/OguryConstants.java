/*
 * Holds fixed values for the Ogury adapter: package name, version code and name, a publish mode
 * string, an empty value and a debug switch.
 */
package com.appodeal.ads.adapters.ogury;

public final class OguryConstants {
    public static final String PACKAGE_NAME = "com.appodeal.ads.adapters.ogury";

    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "3";

    public static final String PUBLISH_MODE = "publish";
    public static final String EMPTY_VALUE = "";

    public static final boolean DEBUG = false;
}
