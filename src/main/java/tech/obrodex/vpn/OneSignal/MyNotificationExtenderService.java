package tech.obrodex.vpn.OneSignal;

import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import bestvpn.techinfo.R;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.math.BigInteger;

import tech.obrodex.vpn.MainApplication;

public class MyNotificationExtenderService extends NotificationExtenderService {

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                // Sets the launcher icon as large icon and a blue accent color.
                builder.setLargeIcon(BitmapFactory.decodeResource(MainApplication.getAppContext().getResources(),
                        R.mipmap.ic_launcher));
                // The value 0xFF0000FF is 4278190335, which is too large for parseInt. intValue
                // keeps the low 32 bits, giving -16776961, which is opaque blue as ARGB.
                return builder.setColor(new BigInteger("FF0000FF", 16).intValue());
            }
        };

        displayNotification(overrideSettings);

        return true;
    }
}
