/*
 * Registers Fyber's Inneractive SDK as a mediated ad network. The nested builder creates the
 * network and declares the SDK classes, receivers and ad activities it depends on. initialize
 * checks the OS level and the ad-unit JSON, starts the SDK with the app id and applies GDPR
 * consent. It then creates one ad spot and one request carrying user targeting, and hands both to
 * the listener as a SpotRequest. That SpotRequest is the init type of each ad-format adapter the
 * create methods return, and toLoadingError gives those adapters a shared error mapping.
 */
package com.appodeal.ads.adapters.fyber;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUserConfig;

public class FyberNetwork extends AdNetwork<FyberNetwork.SpotRequest> {

    public FyberNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /**
     * A connection error maps to ConnectionError, both timeout kinds to TimeoutError, a disabled
     * spot or unknown app id to IncorrectAdunit, and any other code to NoFill. A null code throws
     * NullPointerException from the switch.
     */
    public static LoadingError toLoadingError(InneractiveErrorCode code) {
        switch (code) {
            case CONNECTION_ERROR:
                return LoadingError.ConnectionError;
            case LOAD_TIMEOUT:
            case CONNECTION_TIMEOUT:
                return LoadingError.TimeoutError;
            case SPOT_DISABLED:
            case UNKNOWN_APP_ID:
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.NoFill;
        }
    }

    /**
     * A fresh user config is built each time, and only fields the restricted data actually
     * supplies are set on it, so absent age or zip stays unset rather than defaulted.
     */
    private void applyUserParams(@NonNull InneractiveAdRequest request, @NonNull RestrictedData restrictedData) {
        InneractiveUserConfig userConfig = new InneractiveUserConfig();

        Integer age = restrictedData.getAge();
        if (age != null) {
            userConfig.setAge(age);
        }

        String zip = restrictedData.getZip();
        if (zip != null) {
            userConfig.setZipCode(zip);
        }

        UserSettings.Gender gender = restrictedData.getGender();
        if (gender != null) {
            // Gender values other than MALE and FEMALE leave the SDK gender unset.
            switch (gender) {
                case MALE:
                    userConfig.setGender(InneractiveUserConfig.Gender.MALE);
                    break;
                case FEMALE:
                    userConfig.setGender(InneractiveUserConfig.Gender.FEMALE);
                    break;
                default:
                    break;
            }
        }

        request.setUserParams(userConfig);
    }

    private void applyGdprConsent(@NonNull Context context, @NonNull RestrictedData restrictedData){
        // In scope, the user's consent flag is passed to the SDK; out of scope, no consent value
        // is sent at all.
        if (restrictedData.isUserInGdprScope()){
            InneractiveAdManager.setGdprConsent(restrictedData.isUserHasConsent());
        }
        else {
            // Outside GDPR scope, drop any consent flag the SDK stored earlier
            context.getSharedPreferences("IAConfigurationPreferences", Context.MODE_PRIVATE).edit().remove("IAGDPRBool").apply();
        }
    }

    @Nullable
    @Override
    public UnifiedBanner<SpotRequest> createBanner() {
        return new com.appodeal.ads.adapters.fyber.banner.FyberBannerAdapter();
    }

    @Nullable
    @Override
    public UnifiedInterstitial<SpotRequest> createInterstitial() {
        return new com.appodeal.ads.adapters.fyber.interstitial.FyberInterstitialAdapter();
    }

    @Nullable
    @Override
    public UnifiedRewarded<SpotRequest> createRewarded() {
        return new com.appodeal.ads.adapters.fyber.rewarded.FyberRewardedAdapter();
    }

    @Nullable
    @Override
    public UnifiedVideo<SpotRequest> createVideo() {
        return new com.appodeal.ads.adapters.fyber.f.FyberVideoAd();
    }

    @Override
    public String getVersion() {
        // Reports the SDK's own version, as distinct from the adapter version the builder returns.
        return InneractiveAdManager.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<SpotRequest> listener) throws Exception {


        // Devices below API 15 fail with SdkVersionNotSupported before the SDK is touched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            listener.onInitializationFailed(LoadingError.SdkVersionNotSupported);
            return;
        }

        // getString throws a JSONException when app_id is missing, which escapes initialize, while
        // optString yields an empty string for a missing spot_id, which the check below turns into
        // IncorrectAdunit.
        String appID = adUnit.getJsonData().getString("app_id");
        String spotID = adUnit.getJsonData().optString("spot_id");
        if (TextUtils.isEmpty(appID) || TextUtils.isEmpty(spotID)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }

        // The SDK is initialized before consent is applied and before a spot is created.
        InneractiveAdManager.initialize(activity, appID);
        applyGdprConsent(activity, adNetworkParams.getRestrictedData());

        InneractiveAdSpot spot = InneractiveAdSpotManager.get().createSpot();

        // Mediation name and version are attached only when the ad unit names a mediator.
        if (!TextUtils.isEmpty(adUnit.getMediatorName())) {
            spot.setMediationName(adUnit.getMediatorName());
            spot.setMediationVersion(Appodeal.getVersion());
        }

        // The request is bound to the spot id from the ad unit, and the user targeting is applied
        // before it is handed out.
        InneractiveAdRequest request = new InneractiveAdRequest(spotID);
        applyUserParams(request, adNetworkParams.getRestrictedData());
        // The spot and request created here are shared by whichever ad-format adapter receives
        // this SpotRequest.
        listener.onInitializationFinished(new SpotRequest(spot, request));
    }

    @Override
    public void setLogging(boolean enabled) {
        if (enabled) {
            InneractiveAdManager.setLogLevel(2);
        }
        else {
            InneractiveAdManager.setLogLevel(0);
        }
    }

    /**
     * Supplies the network's name, adapter version and dependencies, and build creates a
     * FyberNetwork bound to this builder.
     */
    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new FyberNetwork(this);
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            // Declares the three SDK activities used to show ads and in-ad browsing.
            return new ActivityRule[]{
                    new ActivityRule.Builder("com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity")
                            .build(),
                    new ActivityRule.Builder("com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity")
                            .build(),
                    new ActivityRule.Builder("com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore")
                            .build()
            };
        }

        @Override
        public String getName() {
            return "fyber";
        }

        @Override
        public String getAdapterVersion() {
            return FyberConstants.VERSION_NAME;
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.fyber.inneractive.sdk.external.InneractiveAdManager"};
        }
        @Override
        public String[] getRequiredReceiverClassName() {
            return new String[]{"com.fyber.inneractive.sdk.mraid.IAMraidKit",
                    "com.fyber.inneractive.sdk.video.IAVideoKit"};
        }
    }
    /**
     * Immutable pair of the spot and request produced by initialize; because the constructor is
     * private, only code inside FyberNetwork can create one.
     */
    public static final class SpotRequest {

        private final InneractiveAdSpot spot;
        private final InneractiveAdRequest request;

        public InneractiveAdSpot getSpot() {
            return spot;
        }

        public InneractiveAdRequest getRequest() {
            return request;
        }

        private SpotRequest(InneractiveAdSpot spot, InneractiveAdRequest request) {
            this.spot = spot;
            this.request = request;
        }
    }
}
