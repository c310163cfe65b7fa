/*
 * Checks what MainApplication sets up at start: the notification channel, the OneSignal handlers
 * and the SDK client built from stored or default backend settings. It also covers updateConfig,
 * the two receivers that reset click flags, the notification extender and handlers fed one JSON
 * payload, and VpnPreferences read-back. Every test uses the one application Robolectric creates
 * and starts per test, and the client helper reads back the base URL and carrier id of
 * app.sdkClient after each change.
 */
package tech.obrodex.vpn;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tech.obrodex.vpn.AppConfig.KEY_CARRIER_ID;
import static tech.obrodex.vpn.AppConfig.KEY_STORED_HOST;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import bestvpn.techinfo.R;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.i7;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tech.obrodex.vpn.OneSignal.CustomDataHandler;
import tech.obrodex.vpn.OneSignal.MyNotificationExtenderService;
import tech.obrodex.vpn.OneSignal.myNotificationOpenedHandler;
import tech.obrodex.vpn.activity.SplashActivity;
import tech.obrodex.vpn.receiver.BannerBroadcastReceiver;
import tech.obrodex.vpn.receiver.InterstitialBroadcastReceiver;

/** The application start, the receivers, OneSignal notifications and the settings store. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /**
     * One payload serves the extender service and both handlers; customKey in additionalData is
     * what the opened handler must pass on as an extra.
     */
    static final String PAYLOAD = "{\"title\":\"T\",\"body\":\"B\",\"additionalData\":{\"customKey\":\"v\"}}";
    final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /**
     * Compares the base URL and carrier id of the current client as a pair, so one assertion
     * reports both.
     */
    void client(String host, String carrier) {
        ClientInfo info = app.sdkClient.getClientInfo();
        assertEquals(List.of(host, carrier), List.of(info.getBaseUrl(), info.getCarrierId()));
    }

    @Test
    public void startSetsUpChannelOneSignalAndClientFromStoredOrDefaultBackend() {
        assertEquals("Sample VPN", app.getSystemService(NotificationManager.class).getNotificationChannel("vpnapp").getName());
        assertTrue(OneSignal.openedHandler instanceof myNotificationOpenedHandler && OneSignal.receivedHandler instanceof CustomDataHandler);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.inFocusDisplaying);
        assertEquals("vpnapp", i7.notificationConfig.getChannelId());
        // With nothing stored, the client uses the default backend and carrier id.
        client("https://backend.example/", "YOUR_CARRIER_ID");
        // commit writes synchronously, so the onCreate below reads the new values.
        app.getPrefs().edit().putString(KEY_STORED_HOST, "https://vpn.example/").putString(KEY_CARRIER_ID, "c1").commit();
        // Running onCreate again rebuilds the client from the stored values, as on a later app
        // start.
        app.onCreate();
        client("https://vpn.example/", "c1");
    }

    @Test
    public void updateConfigStoresOrRemovesValuesAndRebuildsClient() {
        app.updateConfig("https://vpn.example/", "c1");
        assertEquals(Map.of(KEY_STORED_HOST, "https://vpn.example/", KEY_CARRIER_ID, "c1"), app.getPrefs().getAll());
        client("https://vpn.example/", "c1");
        // An empty host and a null carrier remove both keys instead of storing blanks, and the
        // client returns to the defaults.
        app.updateConfig("", null);
        assertTrue(app.getPrefs().getAll().isEmpty());
        client("https://backend.example/", "YOUR_CARRIER_ID");
    }

    /** Locks both click flags, delivers the broadcast and returns the flags of banner and Interstitial. */
    List<Boolean> clicksAfter(Intent intent) {
        SharedPreferences banner = app.getSharedPreferences("banner", 0), inter = app.getSharedPreferences("Interstitial", 0);
        // Both flags start true, so a false result can only come from the receiver; the default
        // true in the reads below also makes a removed key count as not reset.
        banner.edit().putBoolean("click", true).commit();
        inter.edit().putBoolean("click", true).commit();
        app.sendBroadcast(intent);
        // Idling delivers the broadcast to the registered receivers.
        shadowOf(getMainLooper()).idle();
        return List.of(banner.getBoolean("click", true), inter.getBoolean("click", true));
    }

    @Test
    public void receiversResetClickFlags() {
        // An explicit intent reaches only the named receiver and resets only its file;
        // BOOT_COMPLETED reaches both and resets both.
        assertEquals(List.of(false, true), clicksAfter(new Intent(app, BannerBroadcastReceiver.class)));
        assertEquals(List.of(true, false), clicksAfter(new Intent(app, InterstitialBroadcastReceiver.class)));
        assertEquals(List.of(false, false), clicksAfter(new Intent(Intent.ACTION_BOOT_COMPLETED)));
    }

    @Test
    public void extenderPostsNotificationAndHandlersReadPayload() throws Exception {
        // Starts the extender service with the payload as an extra, with start flags 0 and start
        // id 1, so it posts one notification.
        Robolectric.buildService(MyNotificationExtenderService.class, new Intent().putExtra("payload", PAYLOAD)).create().startCommand(0, 1);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        Bitmap icon = BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_launcher), large = n.getLargeIcon().getBitmap();
        // The posted notification must carry the colour 0xFF0000FF and a large icon the size of
        // the decoded launcher icon.
        assertEquals(List.of(0xFF0000FF, icon.getWidth(), icon.getHeight()), List.of(n.color, large.getWidth(), large.getHeight()));
        OSNotificationOpenResult opened = new OSNotificationOpenResult(new OSNotification(new OSNotificationPayload(new JSONObject(PAYLOAD))));
        OneSignal.receivedHandler.notificationReceived(opened.notification);
        // A payload without title, body or additionalData must be handled without throwing.
        OneSignal.receivedHandler.notificationReceived(new OSNotification(new OSNotificationPayload(new JSONObject())));
        OneSignal.openedHandler.notificationOpened(opened);
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("v", i.getStringExtra("customKey"));
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        assertNotEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void vpnPreferencesReadBackPutValuesAndDefaultWhenAbsent() {
        VpnPreferences p = new VpnPreferences(app);
        // Absent keys read back as false, 0, -1, the empty string and the given default.
        assertEquals(List.of(false, 0, -1L, "", "d", false),
                List.of(p.hasKey("s"), p.getInt("i"), p.getLong("l"), p.getString("s"), p.getStringOrDefault("s", "d"), p.getBoolean("b")));
        p.putInt("i", 7);
        p.putLong("l", 8L);
        p.putString("s", "x");
        p.putBoolean("b", true);
        // A fresh instance reads the values back from the preferences instead of from the first
        // object.
        p = new VpnPreferences(app);
        assertEquals(List.of(true, 7, 8L, "x", "x", true),
                List.of(p.hasKey("s"), p.getInt("i"), p.getLong("l"), p.getString("s"), p.getStringOrDefault("s", "d"), p.getBoolean("b")));
    }
}
