// Stand-in for the OneSignal notification open result.
package com.onesignal;

public class t0 {
    /** The opened notification. */
    public u0 a;

    public t0(u0 notification) {
        a = notification;
    }
}
