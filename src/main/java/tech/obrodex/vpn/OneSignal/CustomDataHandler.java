/*
 * Receives OneSignal notifications as they arrive and reads the optional "customKey" string from
 * the payload's additional data, getting null when that key is absent.
 */
package tech.obrodex.vpn.OneSignal;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class CustomDataHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification result) {
        JSONObject data = result.payload.additionalData;
        // additionalData is null when no custom data is sent.
        if (data != null) {
            String customKey = data.optString("customKey", null);
        }
    }
}
