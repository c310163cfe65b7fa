/*
 * Wires the StartApp SDK into mediation for six formats. initialize requires "app_id", passes GDPR
 * consent when in scope, sets the test-mode flag and starts the SDK. It then turns off the SDK's
 * splash and automatic interstitials and finishes with StartAppAdParams wrapping the
 * RestrictedData. Format adapters get targeting from those params through getAdPreferences, which
 * builds fresh preferences, or through applyPreferences, which adds age and gender to preferences
 * they build themselves.
 */
package com.appodeal.ads.adapters.startapp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.adapters.startapp.banner.StartAppBanner;
import com.appodeal.ads.adapters.startapp.interstitial.StartAppInterstitial;
import com.appodeal.ads.adapters.startapp.mrec.StartAppMrec;
import com.appodeal.ads.adapters.startapp.nativead.StartAppNative;
import com.appodeal.ads.adapters.startapp.rewarded.StartAppRewarded;
import com.appodeal.ads.adapters.startapp.video.StartAppVideo;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * StartApp network: initialize starts the SDK with the app id ("app_id" in the ad unit), with the
 * SDK's own splash and automatic interstitials off, and hands on the user preferences for requests.
 */
public class StartAppNetwork extends AdNetwork<StartAppNetwork.StartAppAdParams> {

    public StartAppNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    @Override
    public UnifiedBanner<StartAppAdParams> createBanner() {
        return new StartAppBanner();
    }

    @Override
    public UnifiedMrec<StartAppAdParams> createMrec() {
        return new StartAppMrec();
    }

    @Override
    public UnifiedInterstitial<StartAppAdParams> createInterstitial() {
        return new StartAppInterstitial();
    }

    @Override
    public UnifiedRewarded<StartAppAdParams> createRewarded() {
        return new StartAppRewarded();
    }

    @Override
    public UnifiedVideo<StartAppAdParams> createVideo() {
        return new StartAppVideo();
    }

    @Override
    public UnifiedNative<StartAppAdParams> createNativeAd() {
        return new StartAppNative();
    }

    /**
     * The network version is the SDK's own, while the adapter version comes from
     * StartAppConstants.
     */
    @Override
    public String getVersion() {
        return StartAppSDK.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull NetworkInitializationListener<StartAppAdParams> listener) throws Exception {
        // A missing key yields an empty string, so a missing or empty id fails before any SDK
        // call.
        String appId = adUnit.getJsonData().optString("app_id");
        if (TextUtils.isEmpty(appId)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        RestrictedData restrictedData = mediationParams.getRestrictedData();
        // Consent reaches the SDK only for users in GDPR scope.
        if (restrictedData.isUserInGdprScope()) {
            StartAppSDK.setUserConsent(activity, restrictedData.isUserHasConsent());
        }
        // Test mode follows the mediation params on every initialize, so it is explicitly set to
        // false as well as true.
        StartAppSDK.setTestAdsEnabled(mediationParams.isTestMode());
        // Consent and test mode are set before this call, and splash and auto interstitial are
        // disabled after it.
        StartAppSDK.init(activity, appId);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // The RestrictedData itself is kept, not values copied from it, so age and gender are read
        // when preferences are built.
        listener.onInitializationFinished(new StartAppAdParams(restrictedData));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new StartAppNetwork(this);
        }

        @Override
        public String getName() {
            return "startapp";
        }

        @Override
        public String getAdapterVersion() {
            return StartAppConstants.VERSION_NAME;
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.startapp.sdk.adsbase.StartAppSDK", "com.startapp.sdk.adsbase.StartAppAd"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /**
     * The user data that every request of the network carries.
     */
    public static final class StartAppAdParams {
        /**
         * Read on each preferences call; non-null when created by initialize, which has already
         * dereferenced it.
         */
        private final RestrictedData restrictedData;

        StartAppAdParams(RestrictedData restrictedData) {
            this.restrictedData = restrictedData;
        }

        /**
         * Returns a new AdPreferences on each call, carrying only age and gender, so changes made
         * for one request never reach another.
         */
        public AdPreferences getAdPreferences(Context context) {
            AdPreferences preferences = new AdPreferences();
            applyPreferences(context, preferences);
            return preferences;
        }

        /**
         * Sets only age and gender, where known, so a native request keeps its count and image
         * settings.
         */
        public void applyPreferences(Context context, AdPreferences preferences) {
            // Example: age 30 with MALE sets age 30 and Gender.MALE, while no age and no gender
            // leave the preferences unchanged.
            Integer age = restrictedData.getAge();
            if (age != null) {
                preferences.setAge(age);
            }
            // Only MALE and FEMALE map; null or any other gender leaves the preferences' gender as
            // it was.
            UserSettings.Gender gender = restrictedData.getGender();
            if (gender == UserSettings.Gender.MALE) {
                preferences.setGender(AdPreferences.Gender.MALE);
            } else if (gender == UserSettings.Gender.FEMALE) {
                preferences.setGender(AdPreferences.Gender.FEMALE);
            }
        }
    }
}
