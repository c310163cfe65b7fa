/*
 * Shows a full-screen splash and, when a network is available, waits 3 seconds on a Timer before
 * asking the consent SDK whether a consent form is needed. It then starts UIActivity with a
 * personalized flag and finishes. While the timer runs, onCreate starts a batch of Firebase
 * Realtime Database reads, and each listener copies one remote value into a named
 * SharedPreferences file for other screens to read. Status nodes become a boolean is_active that
 * is false only for the exact text "0", and several of these listeners start more reads when their
 * flag is true. The consent lookup uses the Appodeal key stored by an earlier fetchAppodealKey
 * result, and a device-model match lets applyTestAdsSettings replace stored ad unit ids with test
 * ids.
 */
package tech.obrodex.vpn.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import bestvpn.techinfo.R;

import com.appodeal.ads.Appodeal;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import consent.sdk.core.Consent;
import consent.sdk.core.ConsentForm;
import consent.sdk.core.ConsentFormListener;
import consent.sdk.core.ConsentInfoUpdateListener;
import consent.sdk.core.ConsentManager;
import consent.sdk.core.errors.ConsentException;

import java.util.Timer;
import java.util.TimerTask;

import sdk.startup.core.SdkInitializer;
import tech.obrodex.vpn.VpnPreferences;
import tech.obrodex.vpn.dialog.EatFoodyTextView;
import tech.obrodex.vpn.util.NetworkUtils;

public class SplashActivity extends AppCompatActivity
{
    /**
     * Static, so the value is shared by every SplashActivity instance and visible to other
     * classes; within this class true can be written only when the consent form closes with a
     * PERSONALIZED status.
     */
    public static boolean consentGiven;
    /**
     * Looked up in onCreate only to get a transparent background; that lookup sits in a try, so a
     * null result from findViewById is caught there and does not stop onCreate.
     */
    ProgressBar progressBar;
    /**
     * VpnPreferences instance that onCreate fills with four fixed product key strings before any
     * of the Firebase reads is started.
     */
    VpnPreferences purchaseManager;
    /**
     * Built on the first showConsentForm call and reused afterwards; its listener refers back to
     * this field, so onConsentFormLoaded shows the same form that load() was called on.
     */
    private ConsentForm consentForm;
    /**
     * Holds the delayed consent check scheduled in onCreate; it stays null when the device was
     * offline at launch, which is why onDestroy checks it before cancelling.
     */
    private Timer timer;

    /**
     * Called from the Timer's run method 3 seconds after onCreate, so it runs on the Timer's
     * thread. It finishes the splash on every path except the one that shows the consent form,
     * where the form's own listener finishes it. Outcomes: form needed and already opened once
     * gives personalized; form needed and never opened shows the form; status UNKNOWN gives
     * personalized; any other status gives personalized only for PERSONALIZED; a failed update
     * gives personalized.
     */
    private void loadConsentInfo() {
        // The key comes from the Appodeal_key file written by fetchAppodealKey; on a first launch
        // it is whatever that read had stored when the timer fired, or the default passed here.
        SharedPreferences sharedPreferences = getSharedPreferences("Appodeal_key", MODE_PRIVATE);
        String Appodeal_key = sharedPreferences.getString("Appodeal_key", "");

        // Held in a final local because the anonymous listener below calls shouldShowConsentDialog
        // on this same manager.
        final ConsentManager consentManager = ConsentManager.getInstance(this);
        consentManager.requestConsentInfoUpdate(Appodeal_key, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(@NonNull Consent consentInfo) {
                // Checked before the status: when the SDK says the dialog should show,
                // consentInfo's status below is not consulted at all.
                Consent.ShouldShow status = consentManager.shouldShowConsentDialog();
                if (status == Consent.ShouldShow.TRUE) {
                    // gdpr_constant/is_active is set to true by onConsentFormOpened, so once the
                    // form has opened on this install, later launches that still need consent skip
                    // it and open personalized; for example, a user who left the app while the
                    // form was open gets the personalized UI next time.
                    SharedPreferences sharedPreferences = getSharedPreferences("gdpr_constant", MODE_PRIVATE);
                    boolean is_active = sharedPreferences.getBoolean("is_active", false);
                    if (is_active) {

                        openMainScreenPersonalized();
                        // finish follows startActivity so the splash leaves the back stack and
                        // Back in UIActivity does not return here.
                        finish();
                        return;
                    } else {
                        // Returns without finishing; the form's close or error callback starts
                        // UIActivity and finishes the splash instead.
                        showConsentForm();
                        return;
                    }
                }

                // UNKNOWN is handled like a failed lookup and falls back to the personalized UI.
                if (consentInfo.getStatus() == Consent.Status.UNKNOWN) {

                    openMainScreenPersonalized();
                    finish();
                    return;
                }

                // Only PERSONALIZED yields true; any other status that reaches this line opens
                // UIActivity in non-personalized mode.
                boolean isPersonalized = consentInfo.getStatus() == Consent.Status.PERSONALIZED;
                openUiActivity(isPersonalized);
                finish();
            }

            @Override
            public void onConsentInfoUpdateFailed(@NonNull ConsentException error) {

                // A failed consent update never blocks the user: it opens the personalized UI, the
                // same fallback used for UNKNOWN.
                openMainScreenPersonalized();
                finish();
            }
        });
    }

    /**
     * Builds the form only while consentForm is null, then shows it if it is already loaded or
     * starts loading it. In the loading case the form appears from onConsentFormLoaded, so a
     * second call during loading only calls load() again on the same form.
     */
    private void showConsentForm() {
        if (consentForm == null) {
            consentForm = new ConsentForm.Builder(this)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormOpened() {
                            // Records that the form was shown; loadConsentInfo reads this flag on
                            // later launches to skip the form. apply() writes the change in the
                            // background.
                            SharedPreferences sharedPreferences = getSharedPreferences("gdpr_constant", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putBoolean("is_active", true);
                            editor.apply();

                        }

                        @Override
                        public void onConsentFormLoaded() {
                            // Completes the load() path below; without this call a form that was
                            // not yet loaded would never appear.
                            consentForm.show();
                        }

                        @Override
                        public void onConsentFormClosed(Consent consentInfo) {
                            // The status the form reports on close is the one used; anything but
                            // PERSONALIZED opens non-personalized mode.
                            boolean isPersonalized =
                                    consentInfo.getStatus() == Consent.Status.PERSONALIZED;
                            // Set from the user's choice; onCreate resets it to false on every
                            // launch.
                            consentGiven = isPersonalized;

                            // Together with onConsentFormError, this is where the splash finishes
                            // once the form path was taken.
                            openUiActivity(isPersonalized);
                            finish();
                        }

                        @Override
                        public void onConsentFormError(@NonNull ConsentException error) {
                            // The error is shown briefly, then the same personalized fallback as
                            // in loadConsentInfo runs.
                            Toast.makeText(SplashActivity.this, "Consent form error: " + error.getErrorMessage(), Toast.LENGTH_SHORT).show();

                            openMainScreenPersonalized();
                            finish();
                        }
                    })
                    .build();
        }
        // An already loaded form, as on a repeated call, is shown at once; otherwise load() is
        // started and onConsentFormLoaded shows it.
        if (consentForm.isLoaded()) {
            consentForm.show();
        } else {
            consentForm.load();
        }
    }


    /**
     * Shared fallback for the forced, UNKNOWN, failure and form-error paths, all of which open
     * UIActivity with personalized set to true.
     */
    private void openMainScreenPersonalized() {
        openUiActivity(true);
    }

    /**
     * Only starts the activity; every caller in this class calls finish right after, so this
     * method itself leaves the splash running.
     */
    private void openUiActivity(boolean personalized) {

        // The personalized flag reaches UIActivity through the intent that UIActivity.newIntent
        // builds.
        startActivity(UIActivity.newIntent(this, personalized));
    }

    /**
     * Sets up the splash window and version label, writes fixed product keys, schedules the
     * consent check or shows an offline dialog, and then starts all remote-config reads. The reads
     * wait neither for each other nor for the timer, so their results may land before or after
     * loadConsentInfo runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which is why the title bar is
        // removed and the full-screen flag set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        consentGiven = false;
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Looks up this app's own package to get its versionName for the label below.
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        EatFoodyTextView version = findViewById(R.id.Version);
        // The label is the version string resource followed directly by versionName, with no
        // separator added here; a resource "Version " and versionName "2.1" give "Version 2.1".
        version.setText(getString(R.string.version) + info.versionName);
        purchaseManager = new VpnPreferences(SplashActivity.this);
        // Four fixed strings are stored under inappkey, monthkey, sixmonthkey and yearkey on every
        // launch, before any remote value arrives.
        purchaseManager.putString("inappkey", "YOUR_IN_APP_BILLING_LICENSE_KEY");
        purchaseManager.putString("monthkey", "ad_remove_monthly_12");
        purchaseManager.putString("sixmonthkey", "ads_remove_6_month");
        purchaseManager.putString("yearkey", "ads_remove_12_month");

        // Only the online path schedules loadConsentInfo; an offline launch never starts
        // UIActivity from this activity.
        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
            timer = new Timer();
            // The task runs once, 3000 ms later, on the Timer's own thread; onDestroy cancels it
            // if the splash is destroyed before then.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    loadConsentInfo();
                }
            }, 3000);
        } else {
            // The dialog has a single OK button; no timer is created on this path, so timer stays
            // null.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.network_error))
                    .setMessage(getString(R.string.network_error_message))
                    .setNegativeButton(getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // After the dialog is cancelled, onBackPressed leaves the
                                    // splash instead of waiting for a consent check that was never
                                    // scheduled.
                                    onBackPressed();
                                }
                            });
            Dialog dialog = builder.create();
            dialog.show();
        }
        try {

            // A missing view makes the next line throw, and the empty catch lets onCreate go on.
            progressBar = findViewById(R.id.simpleProgressBar);
            progressBar.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {

        }
        SdkInitializer.initialize(this);

        try {
            SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Ads_AppId", MODE_PRIVATE);
            sharedPreferences.getString("startapp_id", "");
            // Turns off the splash ad that StartApp can show on launch, so only this activity's
            // own splash appears.
            StartAppAd.disableSplash();
        } catch (Exception e) {

        }


        // Each step sits in its own try with an empty catch, so an exception while starting one
        // read does not stop the later ones; exceptions inside listeners are handled by the
        // listeners' own try blocks, not these.
        try {
            // The icon fade runs while the timer counts down; nothing waits for it to end.
            animateSplashIcon();
        } catch (Exception e) {

        }
        try {
            // When Adcoloney_is_active is on, this also starts the app id, interstitial id and
            // consent reads.
            fetchAdColonyActive();
        }catch (Exception e){

        }
        try {
            fetchUpdateStatus();
        }catch (Exception e){

        }

        try {
            // Started before fetchStartAppId, but nothing here orders the two listeners, so either
            // may run first.
            fetchStartAppStatus();
        } catch (Exception e) {

        }
        try {
            fetchStartAppId();
        } catch (Exception e) {

        }

        try {

            // When ads_is_active is on, this chains the interstitial and banner id reads into the
            // Interstitial_id file.
            fetchInterstitialStatus();
        } catch (Exception e) {

        }

        try {

            fetchStartAppMedianStatus();
        }catch (Exception e){

        }
        try {

            fetchStartAppMedianStatus2();
        }catch (Exception e){

        }
        try {

            // Starts the same three chained reads as fetchAdColonyActive when its own flag is on.
            fetchAdColonyMedianActive();
        }catch (Exception e){

        }
        try {

            // When my_ads_Status is on, this also fetches the name, detail and package strings.
            fetchMyAdsStatus();
        }catch (Exception e){

        }
        try {

            fetchInAppPurchaseStatus();
        }catch (Exception e){

        }
        // The three subscription reads share one try, so an exception from an earlier call skips
        // the later calls in this block.
        try {
            fetchSub1MonthProduct();
            fetchSub6MonthProduct();
            fetchSub12MonthProduct();
        }catch (Exception e){

        }
        try {
            // Can lead to test ad ids replacing stored ids when this device's model matches the
            // stored value.
            fetchDeviceTestMode();
        }catch (Exception e){

        }
        try {
            // Writes the key that loadConsentInfo reads; this read is started after the timer was
            // scheduled and may finish before or after the timer fires.
            fetchAppodealKey();
        }catch (Exception e){

        }
        try {
            fetchAppodealMedianStatus();
        }catch (Exception e){

        }
        try {
            fetchAppodealBannerStatus();
        }catch (Exception e){

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /** Cancels the consent check if it has not run yet and ends the Timer's thread. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Stores the remote text under unique_number in My_device_show_only_test_ads, then compares it
     * with Build.MODEL ignoring case; a match starts the two test-id reads, whose results land in
     * the same file. For example, stored "AB-12" and a model "ab-12" match, while "AB-12 " with a
     * trailing space does not.
     */
    public void fetchDeviceTestMode() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("My_device_show_only_test_ads");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read only logs; nothing is written, so values stored on an earlier
                // launch stay in place. Every listener in this class handles cancellation this
                // way.
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // String.valueOf turns a null object into the text "null", so value itself is
                // never null and the string calls below can run on it.
                String value = String.valueOf(dataSnapshot.i());
                try {

                    SharedPreferences sharedPreferences = getSharedPreferences("My_device_show_only_test_ads", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stored before the model check, so the value is kept even when this device
                    // does not match.
                    editor.putString("unique_number", value);
                    editor.apply();
                } catch (Exception e) {


                }
                try {

                    String model = Build.MODEL;
                    Log.e("unnum ", "unnum " + model);

                    // Test ad ids are only fetched on the device model named in the database
                    if (value.equalsIgnoreCase(model)) {
                        // The two test reads are independent; only fetchAdColonyTest's listener
                        // goes on to call applyTestAdsSettings.
                        fetchFacebookTest();
                        fetchAdColonyTest();


                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Maps the node to a boolean in the StartApp_Medianads_Status file: exactly "0" stores false
     * and any other text stores true, so "1", "2" and "null" all give true, as does " 0" with a
     * leading space.
     */
    public void fetchStartAppMedianStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("StartApp_Medianads_Status");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Each status listener below follows this pattern: read the text, compare it with
                // "0", and write is_active into a file of the same or a close name.
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Medianads_Status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Medianads_Status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();


                    }
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Same mapping as fetchStartAppMedianStatus, kept in its own StartApp_Medianads_Status2 file
     * so the two flags stay independent.
     */
    public void fetchStartAppMedianStatus2() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("StartApp_Medianads_Status2");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Medianads_Status2", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Medianads_Status2", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();


                    }
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Stores the text under startapp_id in StartApp_Ads_AppId, the file onCreate opens before
     * disabling the StartApp splash; no check is made, so "null" is stored as that literal text.
     */
    public void fetchStartAppId() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("StartApp_Ads_AppId");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Ads_AppId", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("startapp_id", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * "0" stores false in StartApp_Ads_Status and any other text stores true.
     */
    public void fetchStartAppStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("StartApp_Ads_Status");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Ads_Status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("StartApp_Ads_Status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();


                    }
                } catch (Exception e) {


                }
            }
        });
    }


    /**
     * Within this class it is called only from the two AdColony flag listeners; it stores the id
     * under AdColoney_App_Id in the Adcoloney_is_active file, next to that file's is_active flag.
     */
    public void fetchAdColonyAppId() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("AdColoney_App_Id");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("AdColoney_App_Id", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Writes AdColoney_interstial_id in the same file; applyTestAdsSettings writes that key too,
     * so whichever listener runs last decides the stored id.
     */
    public void fetchAdColonyInterstitialId() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("AdColoney_interstial_id");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("AdColoney_interstial_id", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Stores the consent node as text, not as a boolean, under AdColony_consent in the
     * Adcoloney_is_active file.
     */
    public void fetchAdColonyConsent() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("AdColony_consent");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("AdColony_consent", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }
    /**
     * Stores the test id under Adcolony_test in My_device_show_only_test_ads, then applies the
     * test settings.
     */
    public void fetchAdColonyTest() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("Adcolony_test");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("My_device_show_only_test_ads", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Adcolony_test", value);
                    editor.apply();
                } catch (Exception e) {


                }

                // Runs outside the try, so the settings are applied even if storing threw. Because
                // it follows the store, applyTestAdsSettings sees the new Adcolony_test value, but
                // Facebook_test is whatever fetchFacebookTest had stored by then.
                applyTestAdsSettings();
            }
        });
    }
    /**
     * Stores the test id under Facebook_test; unlike fetchAdColonyTest it does not apply settings
     * itself, so the value takes effect on the next applyTestAdsSettings call.
     */
    public void fetchFacebookTest() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("Facebook_test");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("My_device_show_only_test_ads", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Facebook_test", value);
                    editor.apply();
                } catch (Exception e) {


                }

            }
        });
    }
    // Replaces the stored ad unit ids with the test ids
    public void applyTestAdsSettings() {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("My_device_show_only_test_ads", MODE_PRIVATE);
            String uniqueNumber = sharedPreferences.getString("unique_number", "");
            String uniqueId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String facebookTest = sharedPreferences.getString("Facebook_test", "");
            String adcolonyTest = sharedPreferences.getString("Adcolony_test", "");
            // StartApp test ads are switched off while Appodeal's testing mode is switched on.
            StartAppSDK.setTestAdsEnabled(false);
            Appodeal.setTesting(true);
            SharedPreferences adColonyPreferences = getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
            SharedPreferences.Editor adColonyEditor = adColonyPreferences.edit();
            // Replaces the id written by fetchAdColonyInterstitialId; if that listener runs after
            // this method, the id it reads comes back.
            adColonyEditor.putString("AdColoney_interstial_id",adcolonyTest);
            adColonyEditor.apply();

            SharedPreferences interstitialIdPreferences = getSharedPreferences("Interstitial_id", MODE_PRIVATE);
            SharedPreferences.Editor interstitialIdEditor = interstitialIdPreferences.edit();
            // The one Facebook_test value is used for both the interstitial and the banner key,
            // which fetchFbInterstitialId and fetchFbBannerId also write; the last writer wins.
            interstitialIdEditor.putString("fb_Interstitial_id",facebookTest);
            interstitialIdEditor.putString("fb_banner_id",facebookTest);
            interstitialIdEditor.apply();

            } catch (Exception e) {

        }
    }



    /**
     * "0" stores false in In_app_purchase_status and any other text stores true.
     */
    public void fetchInAppPurchaseStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("In_app_purchase_status");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String pp = String.valueOf(dataSnapshot.i());
                try {
                    if (pp.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("In_app_purchase_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("In_app_purchase_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();


                    }
                } catch (Exception e) {


                }
            }
        });
    }
    /**
     * The remote node update_status is stored in a file named Update_status with a capital U, so
     * readers must use that spelling.
     */
    public void fetchUpdateStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("update_status");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Update_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("Update_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();


                    }
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * On "0" it stores false and stops; otherwise it stores true and starts the app id,
     * interstitial id and consent reads. Ids stored earlier are left as they were when the flag
     * turns off.
     */
    public void fetchAdColonyActive() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("Adcoloney_is_active");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("Adcoloney_is_active", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();

                        fetchAdColonyAppId();
                        fetchAdColonyInterstitialId();
                        fetchAdColonyConsent();
                    }
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Keeps its own Adcoloney_median_is_active flag but starts the same three reads, which write
     * into the Adcoloney_is_active file; when both flags are on, each of those reads is started
     * twice and writes the same keys.
     */
    public void fetchAdColonyMedianActive() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("Adcoloney_median_is_active");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Adcoloney_median_is_active", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("Adcoloney_median_is_active", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();

                        fetchAdColonyAppId();
                        fetchAdColonyInterstitialId();
                        fetchAdColonyConsent();
                    }
                } catch (Exception e) {


                }
            }
        });
    }
    /**
     * The remote ads_is_active node becomes Interstitial_status/is_active; when it is active, the
     * interstitial and banner id reads follow and write into the Interstitial_id file.
     */
    public void fetchInterstitialStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("ads_is_active");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Interstitial_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("Interstitial_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();
                        fetchFbInterstitialId();
                        fetchFbBannerId();


                    }
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Stores the id under fb_Interstitial_id in Interstitial_id, a key that applyTestAdsSettings
     * may also overwrite.
     */
    public void fetchFbInterstitialId() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("fb_Interstitial_id");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("Interstitial_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("fb_Interstitial_id", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }
    /**
     * Stores the id under fb_banner_id in the same Interstitial_id file; applyTestAdsSettings may
     * overwrite it too.
     */
    public void fetchFbBannerId() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("fb_banner_id");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("Interstitial_id", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("fb_banner_id", value);
                    editor.apply();
                  } catch (Exception e) {
                 }
            }
        });
    }



    /**
     * my_ads_Status holds the is_active flag and, when it is active, the name, detail and package
     * strings written by the three chained reads; on "0" the flag becomes false and those strings
     * keep their earlier values.
     */
    public void fetchMyAdsStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("my_ads_Status");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("my_ads_Status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("my_ads_Status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();
                        fetchMyAdsName();
                        fetchMyAdsDetail();
                        fetchMyAdsPackage();

                    }
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Stores the text under my_ads_detail in my_ads_Status, next to the flag that gated this read.
     */
    public void fetchMyAdsDetail() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("my_ads_detail");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("my_ads_Status", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("my_ads_detail", value);
                    editor.apply();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Stores the text under my_ads_name in the my_ads_Status file.
     */
    public void fetchMyAdsName() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("my_ads_name");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("my_ads_Status", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("my_ads_name", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Stores the text under my_ads_package in the my_ads_Status file.
     */
    public void fetchMyAdsPackage() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("my_ads_package");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("my_ads_Status", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("my_ads_package", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }
    /**
     * Plays the fade_in animation on the splash icon; all three listener callbacks are empty, so
     * nothing follows the animation and navigation is driven only by the timer.
     */
    public void animateSplashIcon() {
        ImageView img = findViewById(R.id.splash_icon);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        img.startAnimation(animation);
    }
    /**
     * Stores the sub_1_month text in the "sub" file, which is separate from the product keys
     * written through purchaseManager in onCreate.
     */
    public void fetchSub1MonthProduct() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("sub_1_month");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String pp = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("sub", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("sub_1_month", pp);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }
    /**
     * Stores the sub_6_month text in the same "sub" file.
     */
    public void fetchSub6MonthProduct() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("sub_6_month");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String pp = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("sub", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("sub_6_month", pp);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }
    /**
     * Stores the sub_12_month text in the same "sub" file.
     */
    public void fetchSub12MonthProduct() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("sub_12_month");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String pp = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("sub", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("sub_12_month", pp);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * Stores the key in the Appodeal_key file; within this class only loadConsentInfo reads it,
     * once per launch, so a value that arrives after the timer has fired is first used on the next
     * launch.
     */
    public void fetchAppodealKey() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("Appodeal_key");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    SharedPreferences sharedPreferences = getSharedPreferences("Appodeal_key", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("Appodeal_key", value);
                    editor.apply();
                } catch (Exception e) {


                }
            }
        });
    }


    /**
     * "0" stores false in Appodeal_Median_status and any other text stores true.
     */
    public void fetchAppodealMedianStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("Appodeal_Median_status");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Appodeal_Median_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("Appodeal_Median_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();


                    }
                } catch (Exception e) {


                }
            }
        });
    }

    /**
     * "0" stores false in Appodeal_banner_ads_is_active and any other text stores true.
     */
    public void fetchAppodealBannerStatus() {
        FirebaseDatabase mFirebaseDatabase = FirebaseDatabase.getInstance();
        DatabaseReference mFirebaseReference = mFirebaseDatabase.getReference("Appodeal_banner_ads_is_active");

        mFirebaseReference.d(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                System.out.println("The read failed: " + databaseError.f());
                Log.e("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR    ");
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                String value = String.valueOf(dataSnapshot.i());
                try {
                    if (value.equalsIgnoreCase("0")) {
                        SharedPreferences sharedPreferences = getSharedPreferences("Appodeal_banner_ads_is_active", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", false);
                        editor.apply();
                    } else {
                        SharedPreferences sharedPreferences = getSharedPreferences("Appodeal_banner_ads_is_active", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("is_active", true);
                        editor.apply();


                    }
                } catch (Exception e) {


                }
            }
        });
    }


}
