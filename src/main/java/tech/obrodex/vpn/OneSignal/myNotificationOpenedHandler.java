/*
 * When a notification is opened, starts SplashActivity from the application context, carrying at
 * most the customKey value from the notification's additional data.
 */
package tech.obrodex.vpn.OneSignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import tech.obrodex.vpn.MainApplication;
import tech.obrodex.vpn.activity.SplashActivity;

/**
 * A tap on a notification opens the launch screen, with the payload's additional data as extras.
 */
public class myNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        Context context = MainApplication.getAppContext();
        // NEW_TASK is needed because the start uses the application context, not an activity.
        Intent intent = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JSONObject data = result.notification != null && result.notification.payload != null
                ? result.notification.payload.additionalData : null;
        if (data != null) {
            // When data is present but has no customKey, the extra is still put and holds null;
            // when there is no data, no extra is put.
            intent.putExtra("customKey", data.optString("customKey", null));
        }
        context.startActivity(intent);
    }
}
