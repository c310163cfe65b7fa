// Stand-in for the OneSignal received result handed to a notification extender.
package com.onesignal;

public class OSNotificationReceivedResult {
    public OSNotificationPayload payload;

    public OSNotificationReceivedResult(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
