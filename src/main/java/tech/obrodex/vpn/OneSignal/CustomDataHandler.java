package tech.obrodex.vpn.OneSignal;

import com.onesignal.q1;
import com.onesignal.u0;

import org.json.JSONObject;

public class CustomDataHandler implements q1.k0 {

    @Override
    public void a(u0 result) {
        JSONObject data = result.d.f;
        // The null check guards the optString call against a missing payload.
        if (data != null) {
            String customKey = data.optString("customKey", null);
        }
    }
}
