/*
 * On process start it records itself as a static singleton and context. It then sets up the
 * notification channel, OneSignal push handling and the VPN SDK client from a host and carrier id
 * kept in private SharedPreferences. updateConfig writes or clears those two values and re-runs
 * the same initialization, so new values take effect through initSdk. The channel id is shared
 * between createNotificationChannel and the SDK notification config, which is why the channel is
 * created first inside initSdk.
 */
package tech.obrodex.vpn;

import static tech.obrodex.vpn.AppConfig.CARRIER_ID;
import static tech.obrodex.vpn.AppConfig.KEY_CARRIER_ID;
import static tech.obrodex.vpn.AppConfig.KEY_STORED_HOST;
import static tech.obrodex.vpn.AppConfig.PREFS_NAME;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import bestvpn.techinfo.R;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.a6;
import com.anchorfree.sdk.h7;
import com.anchorfree.sdk.i7;
import com.anchorfree.sdk.k7;
import com.facebook.ads.AudienceNetworkAds;
import com.northghost.caketube.g_2;
import com.onesignal.OneSignal;

import d.a.m.p.c_2;

import java.util.ArrayList;
import java.util.List;

import tech.obrodex.vpn.OneSignal.CustomDataHandler;
import tech.obrodex.vpn.OneSignal.myNotificationOpenedHandler;

public class MainApplication extends MultiDexApplication {
    /**
     * Links the channel registered in createNotificationChannel to the NotificationConfig passed
     * to i7.w; both must use this same id.
     */
    private static final String CHANNEL_ID = "vpnapp";
    /**
     * instance and appContext are set only in onCreate. Before that, getInstance and getAppContext
     * return null.
     */
    private static MainApplication instance;
    private static Context appContext;
    k7 sdkClient;

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            CharSequence name = "Sample VPN";
            String description = "VPN notification";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static synchronized MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return MainApplication.appContext;
    }

    public SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    }

    public void initSdk() {
        createNotificationChannel();

        AudienceNetworkAds.isInAdsProcess(MainApplication.this);

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new myNotificationOpenedHandler())
                .setNotificationReceivedHandler(new CustomDataHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .init();
        SharedPreferences prefs = getPrefs();
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .e(prefs.getString(KEY_STORED_HOST, "https://backend.example/"))
                .g(prefs.getString(KEY_CARRIER_ID, CARRIER_ID))
                .f();

        // Three entries are added in this order, then the list goes to i7.z. sdkClient is then
        // assigned from i7.i using the client info built above.
        List<h7> techs = new ArrayList<h7>();

        techs.add(a6.a());

        techs.add(g_2.a());

        techs.add(g_2.b());

        i7.z(techs, c_2.a_5);
        sdkClient = i7.i(clientInfo, UnifiedSDKConfig.newBuilder().b(false).a());


        NotificationConfig notificationConfig = NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId(CHANNEL_ID)
                .build();

        i7.w(notificationConfig);
        i7.u(2);
    }

    /**
     * Null or empty input removes the key rather than storing "", so initSdk uses the default. For
     * example, updateConfig("", "abc") clears the host and stores carrier "abc". apply() updates
     * the in-memory values at once, so initSdk reads the new values even before they reach disk.
     */
    public void updateConfig(String hostUrl, String carrierId) {
        SharedPreferences prefs = getPrefs();
        if (TextUtils.isEmpty(hostUrl)) {
            prefs.edit().remove(KEY_STORED_HOST).apply();
        } else {
            prefs.edit().putString(KEY_STORED_HOST, hostUrl).apply();
        }
        if (TextUtils.isEmpty(carrierId)) {
            prefs.edit().remove(KEY_CARRIER_ID).apply();
        } else {
            prefs.edit().putString(KEY_CARRIER_ID, carrierId).apply();
        }
        // Re-runs all of initSdk, including channel creation and OneSignal initialization, not
        // just the SDK client.
        initSdk();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSdk so getInstance and getAppContext return this object during and after
        // initialization. The notification extender service relies on getAppContext.
        MainApplication.instance = this;
        MainApplication.appContext = this;

        initSdk();
        AudienceNetworkAds.initialize(this);
    }
}
