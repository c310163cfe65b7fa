// Stand-in for the OneSignal received notification.
package com.onesignal;

public class u0 {
    /** The payload. */
    public y0 d;

    public u0(y0 payload) {
        d = payload;
    }
}
