// Stand-in for the OneSignal notification extender service: a start intent with a "payload" JSON
// extra becomes an OSNotificationReceivedResult handed to onNotificationProcessing();
// displayNotification() builds the notification with NotificationCompat, applies
// the extender and posts it on the app's first notification channel.
package com.onesignal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public abstract class NotificationExtenderService extends Service {
    private OSNotificationPayload payload;
    private int nextId = 1;

    protected abstract boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            payload = new OSNotificationPayload(new JSONObject(intent.getStringExtra("payload")));
            // The boolean this returns is ignored here, and nothing is shown unless
            // displayNotification is called; in OneSignal, returning false lets the SDK display
            // the notification itself.
            onNotificationProcessing(new OSNotificationReceivedResult(payload));
        } catch (JSONException | NullPointerException e) {
            android.util.Log.e("OneSignal", "no readable payload", e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Displays the current notification with the given overrides; returns its id. */
    protected int displayNotification(OverrideSettings overrides) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        List<NotificationChannel> channels = manager.getNotificationChannels();
        String channel = channels.isEmpty() ? "fcm_fallback_notification_channel" : channels.get(0).getId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(payload.title)
                .setContentText(payload.body);
        if (overrides != null && overrides.extender != null) {
            builder = overrides.extender.extend(builder);
        }
        int id = nextId++;
        manager.notify(id, builder.build());
        return id;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The display overrides. */
    public static class OverrideSettings {
        /** The extender applied to the notification builder. */
        public NotificationCompat.Extender extender;
    }
}
