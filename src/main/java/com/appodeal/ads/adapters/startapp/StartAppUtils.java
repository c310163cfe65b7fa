/*
 * Static-only utility class; the private constructor prevents instances, and no other members are
 * declared.
 */
package com.appodeal.ads.adapters.startapp;

public final class StartAppUtils {

    private StartAppUtils() {

    }
}
