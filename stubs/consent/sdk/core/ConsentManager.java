// Stand-in for the consent SDK's manager: an empty app key fails the update; otherwise the stored
// status is reported (UNKNOWN until a choice is made). The GDPR zone is set by the system property
// "consent.gdpr" (default true). Callbacks go to the main looper.
package consent.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import consent.sdk.core.errors.ConsentException;

public class ConsentManager {
    static final String PREFS = "consent_sdk";
    static final String KEY_STATUS = "status";
    private final SharedPreferences prefs;

    private ConsentManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ConsentManager getInstance(Context context) {
        return new ConsentManager(context);
    }

    Consent.Status getStatus() {
        return Consent.Status.valueOf(prefs.getString(KEY_STATUS, Consent.Status.UNKNOWN.name()));
    }

    public void requestConsentInfoUpdate(String appKey, ConsentInfoUpdateListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (appKey == null || appKey.isEmpty()) {
            main.post(() -> listener.onConsentInfoUpdateFailed(new ConsentException("app key is empty")));
        } else {
            Consent consent = new Consent(getStatus());
            main.post(() -> listener.onConsentInfoUpdated(consent));
        }
    }

    public Consent.ShouldShow shouldShowConsentDialog() {
        boolean gdpr = Boolean.parseBoolean(System.getProperty("consent.gdpr", "true"));
        return gdpr && getStatus() == Consent.Status.UNKNOWN ? Consent.ShouldShow.TRUE : Consent.ShouldShow.FALSE;
    }
}
