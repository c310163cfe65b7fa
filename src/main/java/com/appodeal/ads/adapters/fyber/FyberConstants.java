/*
 * Compile-time constants for the Fyber adapter build; because they are static final, their values
 * are inlined where they are used.
 */
package com.appodeal.ads.adapters.fyber;

/**
 * Adapter build metadata; VERSION_NAME is the version FyberNetwork.builder reports.
 */
public final class FyberConstants {
    public final static boolean DEBUG = false;
    public final static String EMPTY_STRING = "";
    public final static String PACKAGE_NAME = "com.appodeal.ads.adapters.fyber";
    public final static String PUBLISH_MODE = "publish";
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1";
}
