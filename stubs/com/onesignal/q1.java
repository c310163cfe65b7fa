// Stand-in for the OneSignal push SDK entry point: its init builder keeps the handlers and the
// in-focus display option. No push service is contacted.
package com.onesignal;

import android.content.Context;

public class q1 {
    public static l0 openedHandler;
    public static k0 receivedHandler;
    public static m0 inFocusDisplaying;
    public static boolean initialized;

    /** Starts the init chain. */
    public static b0 M2(Context context) {
        return new b0();
    }

    public enum m0 {
        None,
        InAppAlert,
        Notification
    }

    /** Notification received handler. */
    public interface k0 {
        void a(u0 notification);
    }

    /** Notification opened handler. */
    public interface l0 {
        void a(t0 result);
    }

    public static class b0 {
        private l0 opened;
        private k0 received;
        private m0 display;

        /** Sets the opened handler. */
        public b0 h(l0 handler) {
            opened = handler;
            return this;
        }

        /** Sets the received handler. */
        public b0 i(k0 handler) {
            received = handler;
            return this;
        }

        /** Sets the in-focus display option. */
        public b0 d(m0 option) {
            display = option;
            return this;
        }

        /** Finishes the init. */
        public void e() {
            openedHandler = opened;
            receivedHandler = received;
            inFocusDisplaying = display;
            initialized = true;
        }
    }
}
