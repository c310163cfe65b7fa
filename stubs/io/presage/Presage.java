// Stand-in for the Ogury (Presage) ad SDK (an ad service): a load with a usable ad unit id (or, with
// no AdConfig, the started asset key) reports loaded, a blank one reports error 2 (unknown ad unit);
// show reports displayed, rewarded for the opt-in video, then closed. Callbacks go to the main looper.
package io.presage;

import android.content.Context;

/** The SDK's start: keeps the asset key. */
public class Presage {
    public static String assetKey;

    public static void start(Context context, String assetKey) {
        Presage.assetKey = assetKey;
    }

    public static String getVersion() {
        return "1.0";
    }
}
