/*
 * Holds compile-time constants for build identity, the store link, backend and carrier defaults,
 * ad placement IDs, billing SKUs, and the SharedPreferences file and key names the rest of the app
 * reads.
 */
package tech.obrodex.vpn;

public final class AppConfig {
    public static final boolean IS_DEBUG = false;
    public static final String APPLICATION_ID = "bestvpn.techinfo";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20;
    public static final String VERSION_NAME = "1.1.9";

    /**
     * Built by appending APPLICATION_ID, so it follows the id; here it ends in
     * "?id=bestvpn.techinfo".
     */
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=" + APPLICATION_ID;
    /**
     * Fallback carrier id that MainApplication.initSdk uses when nothing is stored under
     * KEY_CARRIER_ID in the PREFS_NAME file.
     */
    public static final String CARRIER_ID = "YOUR_CARRIER_ID";

    public static final String DEFAULT_HOST = "https://backend.example";
    public static final String ANONYMOUS_USER = "anonymous";
    public static final Boolean DEBUG_FLAG = false;
    public static final String FB_AD_ID_1 = "YOUR_FB_PLACEMENT_ID_1";
	public static final String FB_AD_ID_2 = "YOUR_FB_PLACEMENT_ID_2";
    public static final String ADMOB_AD_ID_1 = "ca-app-pub-3940256099942544/6300978111"; // test 
    public static final String ADMOB_AD_ID_2 = "ca-app-pub-3940256099942544/8691691433"; // test 

    /**
     * Refers to the same Boolean as DEBUG_FLAG, so both read false.
     */
    public static final Boolean DEBUG_FLAG_ALIAS = DEBUG_FLAG;
    public static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlTK2//gz4aapVYsq7J23x3q//fQuGU6mbC9fEb7e/iBUv5+5BtFan1wHt/svwFQP9CNnFC4KpKsd0HbQaiVlPKJkX1cFjy5x6aSysgfRg3pfalHdvZV0KH/BIVYWW3lIXfCPmCGBadIP/1b5uVOclN3gE1aw1REUOiB3E+3JMsBKEmjQK0VvwJNTmqqVqNsHROrsRxJectoVhZPvnFdzmlQl2OQ0up26MdQp0NpeXElPIC3whGcrfuYl9eXRNZo69n5lD/S6Y2EnBF7vlteoQhBtZ6dvoNcWtV2i+8xfxwM/D4iMtTsf5F0to7GBSnGuchs3wupu9tH3v/ggphhqnQIDAQAB";
    /* Premium ads removal SKU */
    public static final String SKU_REMOVE_ADS_MONTHLY = "ad_remove_monthly_12";

    public static final String PRIVACY_POLICY_URL = "file:///android_asset/privacypolicy.html";

    //PREFS
    public static final String PREFS_NAME = "NORTHGHOST_SHAREDPREFS";

    public static final String SKU_REMOVE_ADS_6_MONTH = "ads_remove_6_month";

    /**
     * KEY_CARRIER_ID and KEY_STORED_HOST are keys inside the PREFS_NAME file.
     * MainApplication.updateConfig writes or removes them, and initSdk reads them.
     */
    public static final String KEY_CARRIER_ID = "com.northghost.afvclient.CARRIER_ID_KEY";

    public static final String KEY_STORED_HOST = "com.northghost.afvclient.STORED_HOST_KEY";

    public static final String SKU_REMOVE_ADS_12_MONTH = "ads_remove_12_month";

}
