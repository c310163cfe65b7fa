// Stand-in for the OneSignal push SDK entry point: its init builder keeps the handlers and the
// in-focus display option. No push service is contacted.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static NotificationOpenedHandler openedHandler;
    public static NotificationReceivedHandler receivedHandler;
    public static OSInFocusDisplayOption inFocusDisplaying;
    public static boolean initialized;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public enum OSInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;
        private OSInFocusDisplayOption display;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            display = option;
            return this;
        }

        /**
         * Unlike OneSignal, which also registers the device with its push service, init here only
         * copies the builder's handlers and display option into the static fields.
         */
        public void init() {
            openedHandler = opened;
            receivedHandler = received;
            inFocusDisplaying = display;
            initialized = true;
        }
    }
}
