// Stand-in for the OneSignal received result handed to a notification extender.
package com.onesignal;

public class z0 {
    /** The payload. */
    public y0 a;

    public z0(y0 payload) {
        a = payload;
    }
}
