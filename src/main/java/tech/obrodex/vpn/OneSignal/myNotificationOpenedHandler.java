package tech.obrodex.vpn.OneSignal;

import android.content.Context;
import android.content.Intent;

import com.onesignal.q1;
import com.onesignal.t0;

import org.json.JSONObject;

import tech.obrodex.vpn.MainApplication;
import tech.obrodex.vpn.activity.SplashActivity;

/**
 * A tap on a notification opens the launch screen, with the payload's additional data as extras.
 */
public class myNotificationOpenedHandler implements q1.l0 {

    @Override
    public void a(t0 result) {
        Context context = MainApplication.getAppContext();
        Intent intent = new Intent(context, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JSONObject data = result.a != null && result.a.d != null ? result.a.d.f : null;
        if (data != null) {
            intent.putExtra("customKey", data.optString("customKey", null));
        }
        context.startActivity(intent);
    }
}
