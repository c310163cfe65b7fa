// Stand-in for the OneSignal received notification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;

    public OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
