/*
 * Connects the InMobi SDK to the mediation layer: the nested builder names the network, lists the
 * InMobi classes it needs and builds the network, whose factory methods give one new adapter per
 * format. initialize reads the ad unit JSON, starts the SDK with a consent object taken from the
 * restricted data, passes age and gender on when known, fills the shared request extras and
 * finishes with the placement id wrapped in InmobiParams. Every adapter then loads with that
 * placement id and the static extras map, so the extras are present only for loads after
 * initialize has run.
 */
package com.appodeal.ads.adapters.inmobi;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * InMobi network: initialize starts the SDK with the account id ("acc_id") and hands on the
 * placement id ("placement_id") that every format loads.
 */
public class InmobiNetwork extends AdNetwork<InmobiNetwork.InmobiParams> {

    public InmobiNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    @Override
    public UnifiedBanner<InmobiParams> createBanner() {
        // Each factory call returns a new adapter, so no two ad requests share adapter state.
        return new com.appodeal.ads.adapters.inmobi.c.BannerAd();
    }

    @Override
    public UnifiedMrec<InmobiParams> createMrec() {
        return new com.appodeal.ads.adapters.inmobi.e.MrecAd();
    }

    @Override
    public UnifiedInterstitial<InmobiParams> createInterstitial() {
        return new com.appodeal.ads.adapters.inmobi.d.InmobiInterstitialAdapter();
    }

    @Override
    public UnifiedRewarded<InmobiParams> createRewarded() {
        return new com.appodeal.ads.adapters.inmobi.rewarded.InmobiRewardedAdapter();
    }

    @Override
    public UnifiedVideo<InmobiParams> createVideo() {
        return new com.appodeal.ads.adapters.inmobi.video.InmobiVideoAdapter();
    }

    @Override
    public UnifiedNative<InmobiParams> createNativeAd() {
        return new com.appodeal.ads.adapters.inmobi.nativead.InmobiNativeAdapter();
    }

    @Override
    public String getVersion() {
        // Reports the linked InMobi SDK's version; the adapter's own version comes from
        // builder.getAdapterVersion.
        return InMobiSdk.getVersion();
    }

    /** An empty account id fails as IncorrectAdunit before the SDK starts. */
    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull NetworkInitializationListener<InmobiParams> listener) throws Exception {
        JSONObject data = adUnit.getJsonData();
        // optString returns an empty string for a missing key, so a missing and an empty acc_id
        // both fail the check below.
        String accountId = data.optString("acc_id");
        if (TextUtils.isEmpty(accountId)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        RestrictedData restrictedData = mediationParams.getRestrictedData();
        // Both flags go in as JSON booleans, and the object is complete before init receives it.
        JSONObject consent = new JSONObject();
        consent.put("user_in_gdpr_scope", restrictedData.isUserInGdprScope());
        consent.put("user_has_consent", restrictedData.isUserHasConsent());
        InMobiSdk.init(activity, accountId, consent);

        Integer age = restrictedData.getAge();
        // A null age makes no SDK call, so the SDK keeps whatever age it had.
        if (age != null) {
            InMobiSdk.setAge(age);
        }
        UserSettings.Gender gender = restrictedData.getGender();
        // Only MALE and FEMALE are mapped; any other value, or null, sets no gender.
        if (gender == UserSettings.Gender.MALE) {
            InMobiSdk.setGender(InMobiSdk.Gender.MALE);
        } else if (gender == UserSettings.Gender.FEMALE) {
            InMobiSdk.setGender(InMobiSdk.Gender.FEMALE);
        }

        // put overwrites, so running initialize again keeps one entry per key with the current
        // values.
        InmobiParams.extras.put("mediation", "appodeal");
        InmobiParams.extras.put("mediation_version", Appodeal.getVersion());
        // optLong yields 0 when placement_id is missing or not a number, so such an ad unit still
        // finishes initialization with placement id 0.
        listener.onInitializationFinished(new InmobiParams(data.optLong("placement_id")));
    }

    @Override
    public void setLogging(boolean enabled) {
        // Only two levels are used: DEBUG when enabled, NONE otherwise.
        InMobiSdk.setLogLevel(enabled ? InMobiSdk.LogLevel.DEBUG : InMobiSdk.LogLevel.NONE);
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new InmobiNetwork(this);
        }

        @Override
        public String getName() {
            return "inmobi";
        }

        @Override
        public String getAdapterVersion() {
            return Constants.VERSION;
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.inmobi.sdk.InMobiSdk", "com.inmobi.ads.InMobiBanner",
                    "com.inmobi.ads.InMobiInterstitial", "com.inmobi.ads.InMobiNative"};
        }

        /** The SDK shows its ads in no activity of its own that the host must declare. */
        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /** The placement every format loads, and the extras sent with every request. */
    public static final class InmobiParams {
        /** Shared by every InMobi ad type; filled at initialize, before the first load. */
        public static final Map<String, String> extras = new HashMap<>();

        public final long placementId;

        /**
         * Package-private, so only code in this package, here initialize, creates params.
         */
        InmobiParams(long placementId) {
            this.placementId = placementId;
        }
    }
}
