package com.appodeal.ads.adapters.inneractive;

/**
 * Declares no members, and its private constructor blocks creating instances.
 */
public final class InneractiveUtils {
    private InneractiveUtils() {
        // hide constructor
    }
}
