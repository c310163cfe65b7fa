/*
 * Holds fixed values for the Flurry adapter, including the adapter version string its network
 * builder reports.
 */
package com.appodeal.ads.adapters.flurry;

/*
 * Constants class
 * */
public final class FlurryConstants {

    public static final String PACKAGE_NAME = "com.appodeal.ads.adapters.flurry";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;
    public static final String ADAPTER_VERSION = "1";


    /**
     * Constant describing the value "empty string"
     */
    public static final String EMPTY_STRING = "";

    public static final String PUBLISH_MODE = "publish";

}
