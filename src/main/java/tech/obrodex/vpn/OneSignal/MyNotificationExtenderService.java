/*
 * Changes how incoming OneSignal push notifications are shown. Each one is displayed with the app
 * launcher icon as its large icon and a blue accent color, using an override extender passed to
 * displayNotification.
 */
package tech.obrodex.vpn.OneSignal;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import bestvpn.techinfo.R;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import tech.obrodex.vpn.MainApplication;

public class MyNotificationExtenderService extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();
        // The icon is loaded through MainApplication.getAppContext, so MainApplication.onCreate
        // must already have run.
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // Sets the launcher icon as large icon and a blue accent color.
                builder.setLargeIcon(BitmapFactory.decodeResource(MainApplication.getAppContext().getResources(),
                        R.mipmap.ic_launcher));
                return builder.setColor(Color.BLUE);
            }
        };

        displayNotification(overrideSettings);

        // Returning true tells OneSignal the notification was handled here, after
        // displayNotification has shown it with the overrides. This keeps the default display from
        // being added as well.
        return true;
    }
}
