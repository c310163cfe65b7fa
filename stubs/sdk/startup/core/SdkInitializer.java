// Stand-in for the bundled SDK starter: it records that it was started.
package sdk.startup.core;

import android.content.Context;

public class SdkInitializer {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
