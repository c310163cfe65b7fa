/*
 * Holds fixed build metadata for the adapter module: package name, release environment, a disabled
 * debug flag, and matching version code and name.
 */
package com.appodeal.ads.adapters.startapp;

public final class StartAppConstants {

    public static final String PACKAGE_NAME = "com.appodeal.ads.adapters.startapp";

    public static final String ENVIRONMENT = "publish";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "5";
    public static final String EMPTY_STRING = "";
}
