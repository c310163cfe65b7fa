/*
 * Routes VAST errors to Android's Log.e, where String.valueOf logs a null message as the text
 * null.
 */
package com.ralrero.iab.vast;

import android.util.Log;

public class VastLog {
    /**
     * Logs an error. The message may be null.
     */
    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, String.valueOf(message), t);
    }
}
