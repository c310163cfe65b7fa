/*
 * Holds build constants for the InMobi adapter: a debug flag, its package name, the environment
 * name, a default key and the version code and name.
 */
package com.appodeal.ads.adapters.inmobi;

public final class Constants {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.appodeal.ads.adapters.inmobi";
    public static final String ENVIRONMENT = "publish";
    public static final String DEFAULT_KEY = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION = "1";

}
