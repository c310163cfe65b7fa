// Stand-in for the OneSignal notification open result.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;

    public OSNotificationOpenResult(OSNotification notification) {
        this.notification = notification;
    }
}
