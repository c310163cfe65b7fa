/*
 * Connects the Flurry SDK to the Appodeal mediation layer. initialize starts a Flurry session if
 * none is active, setting consent, logging, mediator origin and user data before building it. It
 * reports InitParams, holding the placement key and the test-ad targeting, once the session
 * starts; if a session is already running, it only updates consent and reports at once. The create
 * methods return per-format adapters typed on those InitParams, and the static helpers
 * handleAdError and isStateChangeRequired are public for their use. Fullscreen loads are refused
 * while any fullscreen ad is showing.
 */
package com.appodeal.ads.adapters.flurry;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdType;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.adapters.flurry.banner.BannerAdapter;
import com.appodeal.ads.adapters.flurry.interstitial.InterstitialAdapter;
import com.appodeal.ads.adapters.flurry.nativead.FlurryNativeAdapter;
import com.appodeal.ads.adapters.flurry.rewarded.FlurryRewardedAdapter;
import com.appodeal.ads.adapters.flurry.video.FlurryVideoAdapter;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.app.AppState;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryConsent;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdTargeting;
import com.flurry.sdk.ads.bm;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlurryNetwork extends AdNetwork<FlurryNetwork.InitParams> {

    /**
     * Set by setLogging and read only in initialize, and only when a new session is built; 0
     * leaves builder logging off.
     */
    private int logLevel = 0;

    public FlurryNetwork(AdNetworkBuilder networkBuilder) {
        super(networkBuilder);
    }

    /**
     * Together with verifyLoadAvailability, these three declare that no fullscreen load may run
     * while a fullscreen ad is displaying.
     */
    @Override
    public boolean canLoadInterstitialWhenDisplaying() {
        return false;
    }

    @Override
    public boolean canLoadVideoWhenDisplaying() {
        return false;
    }

    @Override
    public boolean canLoadRewardedWhenDisplaying() {
        return false;
    }

    /**
     * Reads the activity's declared configChanges and tests the orientation bit, so a value that
     * includes orientation gives true. If the package manager cannot find the activity, the
     * exception is swallowed and false is returned.
     */
    private static boolean hasOrientationConfigChange(@NonNull Activity activity) {
        boolean result = false;

        try {
            int changes = activity.getPackageManager().getActivityInfo(
                    activity.getComponentName(),
                    PackageManager.MATCH_DEFAULT_ONLY
            ).configChanges;
            if ((changes & ActivityInfo.CONFIG_ORIENTATION) != 0) {
                result = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    /**
     * Logs through printError, then maps the error. A null type or FETCH becomes a NoFill load
     * failure, RENDER becomes a show failure, and any other type is only logged.
     */
    public static void handleAdError(@NonNull UnifiedAdCallback callback,
                                     @Nullable FlurryAdErrorType adErrorType,
                                     int errorCode) {
        if (adErrorType == null) {
            callback.printError(null, errorCode);
            callback.onAdLoadFailed(LoadingError.NoFill);
            return;
        }

        callback.printError(adErrorType.name(), errorCode);
        switch (adErrorType) {
            case FETCH:
                callback.onAdLoadFailed(LoadingError.NoFill);
                break;
            case RENDER:
                callback.onAdShowFailed();
                break;
        }
    }

    /**
     * Never true while configurations change. On ConfChanged it is true only for an activity that
     * handles orientation itself. On Resumed it is true when no session activity is held, it was
     * collected, a different activity resumed, or it is destroyed (checked on SDK 18+). Other
     * states give false.
     */
    public static boolean isStateChangeRequired(@Nullable WeakReference<Activity> sessionActivity,
                                                @Nullable Activity fromActivity,
                                                @NonNull AppState appState,
                                                boolean isChangingConfigurations) {
        boolean result = false;

        if (!isChangingConfigurations) {
            switch (appState) {
                case ConfChanged: {
                    if (fromActivity != null) {
                        result = hasOrientationConfigChange(fromActivity);
                    }
                } break;
                case Resumed: {
                    // The conditions short-circuit in order, so isDestroyed is reached only after
                    // a null reference has already returned true. isDestroyed needs API 18, hence
                    // the version guard.
                    if (sessionActivity == null
                            || sessionActivity.get() == null
                            || (sessionActivity.get() != fromActivity)
                            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && sessionActivity.get().isDestroyed())) {
                        return true;
                    }
                } break;
            }
        }

        return result;
    }

    /**
     * Registers the mediator as a Flurry origin together with the Appodeal SDK version; a null or
     * empty mediator name is skipped.
     */
    private void addOrigin(@Nullable String mediator) {
        if (!TextUtils.isEmpty(mediator)) {
            FlurryAgent.addOrigin(mediator, Appodeal.getVersion());
        }
    }

    /**
     * Copies the location permission, gender and age from restricted data into static FlurryAgent
     * settings. Gender and age are left untouched when they are null.
     */
    private void applyRestrictedData(@NonNull final RestrictedData data) {
        FlurryAgent.setReportLocation(data.canSendLocation());
        if (data.getGender() != null) {
            UserSettings.Gender g = data.getGender();
            switch (g) {
                case FEMALE:
                    // Gender is passed as a byte: FEMALE gives 0, MALE gives 1, and any other
                    // value gives -1.
                    FlurryAgent.setGender((byte) 0);
                    break;
                case MALE:
                    FlurryAgent.setGender((byte) 1);
                    break;
                default:
                    FlurryAgent.setGender((byte) -1);
            }
        }

        if (data.getAge() != null) {
            FlurryAgent.setAge(data.getAge());
        }
    }

    /**
     * Builds a key-to-string map from the consent JSON. Null input gives an empty map, and any key
     * whose getString throws is skipped, so the map can hold fewer entries than the JSON.
     */
    @VisibleForTesting
    Map<String, String> parseConsentStrings(@Nullable JSONObject consentJson) {
        Map<String, String> consentStrings = new HashMap<>();
        if (consentJson != null) {
            Iterator<String> keysIterator = consentJson.keys();
            while (keysIterator.hasNext()) {
                String key = keysIterator.next();
                try {
                    consentStrings.put(key, consentJson.getString(key));
                } catch (JSONException ignored) {}
            }
        }
        return consentStrings;
    }

    @Nullable
    @Override
    public UnifiedBanner<InitParams> createBanner() {
        return new BannerAdapter();
    }

    @Nullable
    @Override
    public UnifiedInterstitial<InitParams> createInterstitial() {
        return new InterstitialAdapter();
    }

    @Nullable
    @Override
    public UnifiedNative<InitParams> createNativeAd() {
        return new FlurryNativeAdapter();
    }

    @Nullable
    @Override
    public UnifiedRewarded<InitParams> createRewarded() {
        return new FlurryRewardedAdapter();
    }

    @Nullable
    @Override
    public UnifiedVideo<InitParams> createVideo() {
        return new FlurryVideoAdapter();
    }

    /**
     * Applies consent only when the user is in GDPR scope and at least one consent string was
     * parsed; otherwise nothing changes. With a builder, consent is attached before the session is
     * built. With null, the running agent is updated directly, as initialize does when a session
     * already exists.
     */
    @VisibleForTesting
    public void applyConsent(@Nullable FlurryAgent.Builder builder, @Nullable JSONObject jsonObject, @NonNull RestrictedData restrictedData) {
        Map<String, String> consentStrings = parseConsentStrings(jsonObject);
        if (restrictedData.isUserInGdprScope() && !consentStrings.isEmpty()) {
            if (builder == null) {
                FlurryAgent.updateFlurryConsent(new FlurryConsent(
                        restrictedData.isUserInGdprScope(),
                        consentStrings
                ));
            } else {
                builder.withConsent(new FlurryConsent(
                        restrictedData.isUserInGdprScope(),
                        consentStrings
                ));
            }
        }
    }

    @Override
    public String getVersion() {
        return FlurryAgent.getReleaseVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull final NetworkInitializationListener<InitParams> initializationListener) throws Exception {
        // Initialization fails with InternalError below API 16 or when the given activity is an ad
        // activity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || UnifiedAdUtils.isAdActivity(activity)) {
            initializationListener.onInitializationFailed(LoadingError.InternalError);
            return;
        }

        // getString throws if app_key or placement_key is missing, and the exception leaves
        // initialize. consent_strings is optional: if it is absent it is null, and no consent is
        // applied.
        final String apiKey = adUnit.getJsonData().getString("app_key");
        final String placementName = adUnit.getJsonData().getString("placement_key");
        final JSONObject consentStrings = adUnit.getJsonData().optJSONObject("consent_strings");

        final FlurryAdTargeting flurryAdTargeting = new FlurryAdTargeting();
        // The test-mode flag from the mediation params is carried to the adapters inside
        // InitParams through this targeting object.
        flurryAdTargeting.setEnableTestAds(mediationParams.isTestMode());

        if (!FlurryAgent.isSessionActive()) {
            //Init flurry
            FlurryAgent.Builder builder = new FlurryAgent.Builder();
            // In this branch initialization finishes asynchronously: the listener reports
            // InitParams only when Flurry signals that the session has started. A throw from
            // onInitializationFinished is reported as InternalError.
            builder.withListener(new FlurryAgentListener() {
                @Override
                public void onSessionStarted() {
                    try {
                        initializationListener.onInitializationFinished(new InitParams(placementName, flurryAdTargeting));
                    } catch (Exception e) {
                        initializationListener.onInitializationFailed(LoadingError.InternalError);
                    }
                }
            });
            // Consent, logging, origin and user data are all set before build is called.
            applyConsent(builder, consentStrings, mediationParams.getRestrictedData());
            if (logLevel > 0) {
                builder.withLogEnabled(true).withLogLevel(logLevel);
            }
            addOrigin(adUnit.getMediatorName());
            applyRestrictedData(mediationParams.getRestrictedData());
            builder.build(activity.getApplicationContext(), apiKey);
            FlurryAgent.onStartSession(activity.getApplicationContext());
            // Notify the SDK's lifecycle callbacks that the current activity is resumed
            try {
                // Reads the field d of the object returned by bm.a() through reflection and calls
                // its onActivityResumed with the current activity. Any failure, such as a missing
                // field, is only logged and does not fail initialization.
                Field field = bm.a().getClass().getDeclaredField("d");
                field.setAccessible(true);
                ((Application.ActivityLifecycleCallbacks)field.get(bm.a())).onActivityResumed(activity);
            } catch (Exception e) {
                Log.log(e);
            }
        } else {
            // With a session already active, only consent is updated on the live agent. Logging,
            // origin and restricted data are not reapplied, and the result is reported
            // synchronously.
            applyConsent(null, consentStrings, mediationParams.getRestrictedData());
            // The placement key, not app_key, is stored as InitParams.placementKey.
            initializationListener.onInitializationFinished(new InitParams(placementName, flurryAdTargeting));
        }
    }

    @Override
    public void setLogging(boolean enabled) {
        if (enabled) {
            logLevel = 2;
        } else {
            logLevel = 0;
        }
    }

    @Override
    public LoadingError verifyLoadAvailability(@NonNull AdType forAdType) {
        // Interstitial, Video and Rewarded loads return Canceled while any of these three is
        // showing; for example, a Rewarded load during a visible Interstitial is canceled. Other
        // ad types, and fullscreen types when nothing is showing, fall through to the default
        // check.
        boolean showingCheckRequired = forAdType == AdType.Interstitial
                || forAdType == AdType.Video
                || forAdType == AdType.Rewarded;

        if (showingCheckRequired && (isInterstitialShowing() || isVideoShowing() || isRewardedShowing())) {
            return LoadingError.Canceled;
        } else {
            return super.verifyLoadAvailability(forAdType);
        }
    }

    /**
     * Describes the network to the SDK: its name, the Flurry classes that must be present, the
     * permission and fullscreen activity it needs, optional status and adapter version. build then
     * creates a FlurryNetwork from it.
     */
    public static class builder extends AdNetworkBuilder {

        @Override
        public String getName() {
            return "flurry";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{
                    "com.flurry.android.ads.FlurryAdBanner",
                    "com.flurry.android.ads.FlurryAdNative",
                    "com.flurry.android.ads.FlurryAdInterstitial",
                    "com.flurry.android.FlurryAgent"
            };
        }

        @Override
        public String[] getRequiredPermissions() {
            return new String[]{
                    "android.permission.INTERNET"
            };
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[]{
                    new ActivityRule.Builder("com.flurry.android.FlurryFullscreenTakeoverActivity").build()
            };
        }

        @Override
        public FlurryNetwork build() {
            return new FlurryNetwork(this);
        }

        @Override
        public boolean isOptional() {
            return true;
        }

        @Override
        public String getAdapterVersion() {
            return FlurryConstants.ADAPTER_VERSION;
        }
    }

    /**
     * Immutable result of initialization, typed into each created adapter. It holds the value of
     * placement_key and the targeting object that carries the test-ads flag.
     */
    public static final class InitParams {

        public final String placementKey;
        public final FlurryAdTargeting targeting;
        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        public InitParams(String placementKey, FlurryAdTargeting targeting) {
            this.placementKey = placementKey;
            this.targeting = targeting;
        }
    }

}
