/*
 * Starts SplashActivity on a JSON database copied from the sample with per-test overrides, passing
 * its path to the app through the firebase.database property, and checks what the splash stores or
 * shows. Offline runs check the version text, billing keys, the network dialog and the remote
 * reads; online runs wait in real time for the consent step and check the screen it opens. db
 * keeps the last database written, so expectations are taken from its values, and clear removes
 * the properties so no test's database or GDPR setting reaches the next.
 */
package tech.obrodex.vpn;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import bestvpn.techinfo.R;
import com.appodeal.ads.Appodeal;
import com.startapp.sdk.adsbase.StartAppSDK;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import tech.obrodex.vpn.activity.SplashActivity;
import tech.obrodex.vpn.activity.UIActivity;

/** The splash screen: remote settings, the offline dialog and the consent step. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** "remote key [prefs file [key]]": the file defaults to the remote key, the key to it too. */
    static final String[] TEXTS = {"StartApp_Ads_AppId StartApp_Ads_AppId startapp_id", "sub_1_month sub",
        "sub_6_month sub", "sub_12_month sub", "My_device_show_only_test_ads My_device_show_only_test_ads unique_number",
        "Appodeal_key", "AdColoney_App_Id Adcoloney_is_active", "AdColoney_interstial_id Adcoloney_is_active",
        "AdColony_consent Adcoloney_is_active", "fb_Interstitial_id Interstitial_id", "fb_banner_id Interstitial_id",
        "my_ads_name my_ads_Status", "my_ads_detail my_ads_Status", "my_ads_package my_ads_Status"};
    /** The prefs files that hold an is_active flag. */
    static final String[] FLAGS = {"Adcoloney_is_active", "Update_status", "StartApp_Ads_Status", "Interstitial_status",
        "StartApp_Medianads_Status", "StartApp_Medianads_Status2", "Adcoloney_median_is_active", "my_ads_Status",
        "In_app_purchase_status", "Appodeal_Median_status", "Appodeal_banner_ads_is_active"};
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The database the last splash call started on, so assertions compare against its exact
     * values.
     */
    JSONObject db;

    @After
    public void clear() {
        System.clearProperty("firebase.database");
        System.clearProperty("consent.gdpr");
    }

    SharedPreferences p(String file) {
        return app.getSharedPreferences(file, 0);
    }

    /**
     * Starts the splash on the sample database with key/value overrides. Offline the splash
     * schedules no consent timer that could outlive the test; the remote reads start either way.
     */
    SplashActivity splash(boolean online, Object... set) throws Exception {
        // Reread for each call, so overrides from an earlier splash in the same test do not carry
        // over.
        db = new JSONObject(Files.readString(Paths.get("src/test/resources/sample-database.json")));
        // set holds key-value pairs, as in "Appodeal_key", ""; a null value makes JSONObject.put
        // remove the key.
        for (int i = 0; i < set.length; i += 2) db.put((String) set[i], set[i + 1]);
        Path file = Files.writeString(Files.createTempFile("db", ".json"), db.toString());
        // deleteOnExit removes the temp file only when the JVM ends, so it stays readable for the
        // whole test.
        file.toFile().deleteOnExit();
        System.setProperty("firebase.database", file.toString());
        // With no active network the splash takes its offline path and shows the network dialog.
        if (!online) shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts the splash online and idles until it opens a screen or the form (its Timer waits a real 3 s). */
    SplashActivity consent(Object... set) throws Exception {
        SplashActivity a = splash(true, set);
        // Up to 100 rounds of 100 ms, stopping as soon as a screen was started or the form is
        // showing; the consent timer needs the real sleep.
        for (int i = 0; i < 100 && shadowOf(a).peekNextStartedActivity() == null && form() == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        return a;
    }

    static AlertDialog form() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was shown and then dismissed gives null; a showing dialog is assumed to be
        // an AlertDialog.
        return d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    static void opened(SplashActivity a, boolean personalized) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen opened", i);
        assertEquals(UIActivity.class.getName(), i.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(personalized, i.getBooleanExtra(UIActivity.EXTRA_PERSONALIZED, !personalized));
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashShowsVersionAnimatesIconAndStoresBillingKeys() throws Exception {
        SplashActivity a = splash(false);
        // An offline start still shows the version, animates the icon and stores the four billing
        // keys in VPN_pref.
        assertEquals("Version 1.1.9", ((TextView) a.findViewById(R.id.Version)).getText().toString());
        assertTrue(shadowOf((View) a.findViewById(R.id.splash_icon)).getAnimations().get(0) instanceof AlphaAnimation);
        assertEquals(Map.of("inappkey", "YOUR_IN_APP_BILLING_LICENSE_KEY", "monthkey", "ad_remove_monthly_12",
                "sixmonthkey", "ads_remove_6_month", "yearkey", "ads_remove_12_month"), p("VPN_pref").getAll());
    }

    @Test
    public void offlineDialogOkClosesSplashAndOpensNoScreen() throws Exception {
        SplashActivity a = splash(false);
        AlertDialog d = form();
        assertEquals(app.getString(R.string.network_error_message), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The negative button on the network dialog closes the splash and starts nothing.
        d.getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing() && !d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void remoteReadsStoreTheirValuesAndFlagIsOffOnlyForZero() throws Exception {
        Appodeal.setTesting(false);
        // update_status is the number 0, while " 0" with a space, "" and "true" are not zero;
        // my_ads_detail is removed from the database.
        splash(false, "update_status", 0, "StartApp_Ads_Status", " 0", "In_app_purchase_status", "", "Appodeal_Median_status", "true",
                "my_ads_detail", null);
        for (String t : TEXTS) {
            String[] r = t.split(" ");
            // Each entry gives remote key, file and key, the last two falling back to the first:
            // "sub_1_month sub" checks key sub_1_month in file sub. For the removed my_ads_detail,
            // opt gives null and String.valueOf gives "null", so that string must be stored.
            assertEquals(t, String.valueOf(db.opt(r[0])), p(r[r.length > 1 ? 1 : 0]).getString(r[r.length > 2 ? 2 : 0], null));
        }
        List<String> off = List.of("Update_status", "StartApp_Medianads_Status2");
        // Only these two files may hold is_active false; every other flag file must hold true.
        for (String f : FLAGS) assertEquals(f, !off.contains(f), p(f).getAll().get("is_active"));
        // Without the test-device match nothing stores Adcolony_test, and Appodeal testing,
        // switched off above, stays off.
        assertFalse(p("My_device_show_only_test_ads").contains("Adcolony_test") || Appodeal.testing);
    }

    @Test
    public void idReadsRunOnlyWhenTheirFlagIsOn() throws Exception {
        // Each flag is turned off with the string "0".
        splash(false, "Adcoloney_is_active", "0", "Adcoloney_median_is_active", "0", "ads_is_active", "0", "my_ads_Status", "0");
        for (String f : new String[] {"Adcoloney_is_active", "Interstitial_status", "my_ads_Status"}) {
            // These files hold only is_active false, so the id reads behind them did not run.
            assertEquals(Map.of("is_active", false), p(f).getAll());
        }
        // No Facebook ids are stored while their flag is off.
        assertTrue(p("Interstitial_id").getAll().isEmpty());
    }

    @Test
    public void testDeviceGetsTestIds() throws Exception {
        // Enabled beforehand, so the final check proves that the splash turned StartApp test ads
        // off.
        StartAppSDK.setTestAdsEnabled(true);
        // This device value must make the run count as the test device.
        splash(false, "My_device_show_only_test_ads", "ROBOLECTRIC");
        String fb = db.getString("Facebook_test"), adcolony = db.getString("Adcolony_test");
        assertEquals(Map.of("unique_number", "ROBOLECTRIC", "Facebook_test", fb, "Adcolony_test", adcolony),
                p("My_device_show_only_test_ads").getAll());
        assertEquals(adcolony, p("Adcoloney_is_active").getString("AdColoney_interstial_id", null));
        // Both Facebook ids and the AdColony interstitial id are replaced by the test ids from the
        // database.
        assertEquals(Map.of("fb_Interstitial_id", fb, "fb_banner_id", fb), p("Interstitial_id").getAll());
        assertTrue(Appodeal.testing && !StartAppSDK.testAdsEnabled);
    }

    @Test
    public void consentFormPersonalizedChoice() throws Exception {
        SplashActivity a = consent();
        // While the form is showing, the splash stays open.
        assertFalse(a.isFinishing());
        form().getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The personalized choice stores is_active true in gdpr_constant.
        assertTrue(p("gdpr_constant").getBoolean("is_active", false));
        opened(a, true);
    }

    @Test
    public void consentFormNonPersonalizedChoiceIsKeptForTheNextStart() throws Exception {
        SplashActivity a = consent();
        form().getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        opened(a, false);
        // A second start after the non-personalized choice shows no form and again opens the
        // screen non-personalized.
        opened(consent(), false);
    }

    @Test
    public void consentSkipsFormWithoutKeyOutsideGdprOrWhenAlreadyShown() throws Exception {
        // Each case opens the screen personalized without showing the form: an empty Appodeal key,
        // consent.gdpr false, and a gdpr_constant flag already true.
        opened(consent("Appodeal_key", ""), true);
        System.setProperty("consent.gdpr", "false");
        opened(consent(), true);
        System.clearProperty("consent.gdpr");
        p("gdpr_constant").edit().putBoolean("is_active", true).commit();
        opened(consent(), true);
    }
}
