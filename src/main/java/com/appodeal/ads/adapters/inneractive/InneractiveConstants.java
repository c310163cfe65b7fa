/*
 * Compile-time constants for this adapter module: package name, version code and name, build
 * source, a debug flag and an empty string.
 */
package com.appodeal.ads.adapters.inneractive;

public final class InneractiveConstants {
    public static final String emptyValue = "";
    public static final String packageName = "com.appodeal.ads.adapters.inneractive";
    public static final int versionCode = 1;
    public static final String versionName = "1";
    public static final String source = "publish";
    public static final boolean debug = false;
}
