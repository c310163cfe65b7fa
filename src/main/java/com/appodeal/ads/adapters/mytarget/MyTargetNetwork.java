/*
 * Sets up the myTarget SDK for mediation. initialize reads the slot id from the ad unit and passes
 * GDPR consent to MyTargetManager when it applies. It then finishes with a MyTargetParams carrying
 * the slot and the user's age and gender. The format adapters from the create methods are typed
 * for those params, and applyCustomParams is the step that copies the user data into a request's
 * CustomParams. initialize runs in the call and reports exactly one of failed or finished.
 */
package com.appodeal.ads.adapters.mytarget;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.UserSettings;
import com.appodeal.ads.adapters.mytarget.banner.MyTargetBannerAdapter;
import com.appodeal.ads.adapters.mytarget.interstitial.MyTargetInterstitial;
import com.appodeal.ads.adapters.mytarget.mrec.MyTargetMrec;
import com.appodeal.ads.adapters.mytarget.nativead.MyTargetNative;
import com.appodeal.ads.adapters.mytarget.rewarded.MyTargetRewarded;
import com.appodeal.ads.adapters.mytarget.video.MyTargetVideo;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetManager;

/**
 * myTarget network: the ad unit names one slot; every format requests ads of that slot with the
 * user's data in the request's custom params.
 */
public class MyTargetNetwork extends AdNetwork<MyTargetNetwork.MyTargetParams> {

    public MyTargetNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /**
     * Each create method returns a new adapter instance on every call, so no adapter is shared
     * between calls.
     */
    @Nullable
    @Override
    public UnifiedBanner<MyTargetParams> createBanner() {
        return new MyTargetBannerAdapter();
    }

    @Nullable
    @Override
    public UnifiedMrec<MyTargetParams> createMrec() {
        return new MyTargetMrec();
    }

    @Nullable
    @Override
    public UnifiedInterstitial<MyTargetParams> createInterstitial() {
        return new MyTargetInterstitial();
    }

    @Nullable
    @Override
    public UnifiedRewarded<MyTargetParams> createRewarded() {
        return new MyTargetRewarded();
    }

    @Nullable
    @Override
    public UnifiedVideo<MyTargetParams> createVideo() {
        return new MyTargetVideo();
    }

    @Nullable
    @Override
    public UnifiedNative<MyTargetParams> createNativeAd() {
        return new MyTargetNative();
    }

    @Override
    public String getVersion() {
        return MyTargetManager.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<MyTargetParams> listener) throws Exception {
        // A missing or non-numeric slot id is an incorrect ad unit.
        int slotId = adUnit.getJsonData().optInt("slot_id", -1);
        // Zero passes this check. Only the -1 fallback or an explicitly negative id fails it. For
        // "slot_id": "123", optInt coerces the string to 123.
        if (slotId < 0) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        RestrictedData restrictedData = adNetworkParams.getRestrictedData();
        // Consent reaches the SDK only for users in GDPR scope.
        if (restrictedData.isUserInGdprScope()) {
            MyTargetManager.setUserConsent(restrictedData.isUserHasConsent());
        }
        // Age and gender are read once here, so the params keep their values from initialization,
        // and either may be null.
        listener.onInitializationFinished(new MyTargetParams(slotId, restrictedData.getAge(), restrictedData.getGender()));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new MyTargetNetwork(this);
        }

        @Override
        public String getName() {
            return "mytarget";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.my.target.ads.MyTargetView", "com.my.target.ads.InterstitialAd",
                    "com.my.target.nativeads.NativeAd"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /**
     * The slot every request asks for, and the user's age and gender as the host shared them.
     */
    public static final class MyTargetParams {
        /**
         * Public so format adapters can read it when building a request; the check in initialize
         * keeps it non-negative.
         */
        public final int slotId;
        /**
         * Null when the host gave no age; applyCustomParams then leaves the age unset.
         */
        private final Integer age;
        /**
         * Null, or any gender other than MALE and FEMALE, is never written to the request.
         */
        private final UserSettings.Gender gender;

        MyTargetParams(int slotId, @Nullable Integer age, @Nullable UserSettings.Gender gender) {
            this.slotId = slotId;
            this.age = age;
            this.gender = gender;
        }

        /**
         * Writes the known age and gender into a request's custom params; unknown ones stay unset.
         */
        public void applyCustomParams(@NonNull CustomParams customParams) {
            // Example: age 25 with FEMALE sets age 25 and GENDER_FEMALE, while null age and gender
            // leave customParams untouched. Calling it on params that already carry other values
            // only overwrites age and gender.
            if (age != null) {
                customParams.setAge(age);
            }
            if (gender == UserSettings.Gender.MALE) {
                customParams.setGender(CustomParams.GENDER_MALE);
            } else if (gender == UserSettings.Gender.FEMALE) {
                customParams.setGender(CustomParams.GENDER_FEMALE);
            }
        }
    }
}
