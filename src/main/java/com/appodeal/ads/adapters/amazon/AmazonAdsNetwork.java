/*
 * Connects the Amazon ad SDK to the mediation host. initialize reads the app key from the ad
 * unit's JSON and registers it with AdRegistration, together with the host's test-mode flag. It
 * then builds one AdTargetingOptions from the host's restricted data, wraps it in AmazonParams and
 * hands it through the listener to the banner, MREC and interstitial adapters that the factory
 * methods create. mapError is the shared translation of SDK load errors into the host's
 * LoadingError values.
 */
package com.appodeal.ads.adapters.amazon;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.amazon.banner.AmazonBanner;
import com.appodeal.ads.adapters.amazon.interstitial.AmazonInterstitial;
import com.appodeal.ads.adapters.amazon.mrec.AmazonMrec;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.utils.ActivityRule;

/**
 * Amazon network: initialize sets the app key ("app_key" in the ad unit) and hands on the
 * targeting options that every format's request carries.
 */
public class AmazonAdsNetwork extends AdNetwork<AmazonAdsNetwork.AmazonParams> {

    public AmazonAdsNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /**
     * A null error counts as no fill; codes without a closer match become InternalError.
     */
    public static LoadingError mapError(@Nullable AdError error) {
        // A missing code is handled like a missing error, so the switch below never sees null; a
        // switch on a null enum would throw.
        if (error == null || error.getCode() == null) {
            return LoadingError.NoFill;
        }
        switch (error.getCode()) {
            case NO_FILL:
                return LoadingError.NoFill;
            case NETWORK_ERROR:
                return LoadingError.ConnectionError;
            case NETWORK_TIMEOUT:
                return LoadingError.TimeoutError;
            case REQUEST_ERROR:
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.InternalError;
        }
    }

    @Override
    public UnifiedBanner<AmazonParams> createBanner() {
        return new AmazonBanner();
    }

    @Override
    public UnifiedMrec<AmazonParams> createMrec() {
        return new AmazonMrec();
    }

    @Override
    public UnifiedInterstitial<AmazonParams> createInterstitial() {
        return new AmazonInterstitial();
    }

    @Override
    public String getVersion() {
        return AdRegistration.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull NetworkInitializationListener<AmazonParams> listener) throws Exception {
        // optString returns an empty string for an absent key, so a missing app_key and a blank
        // one both fail the check below.
        String appKey = adUnit.getJsonData().optString("app_key");
        if (TextUtils.isEmpty(appKey)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // The key is registered only after validation, so a bad ad unit leaves AdRegistration
        // untouched.
        AdRegistration.setAppKey(appKey);
        // The flag is applied on every initialize, so test mode can be switched off again as well
        // as on.
        AdRegistration.enableTesting(mediationParams.isTestMode());

        // Location and age reach the requests only where the host allows or knows them.
        RestrictedData restrictedData = mediationParams.getRestrictedData();
        AdTargetingOptions targetingOptions = new AdTargetingOptions();
        targetingOptions.enableGeoLocation(restrictedData.canSendLocation());
        // Age is boxed so that an unknown age stays null; a null skips setAge and leaves age unset
        // on the options.
        Integer age = restrictedData.getAge();
        if (age != null) {
            targetingOptions.setAge(age);
        }
        listener.onInitializationFinished(new AmazonParams(targetingOptions));
    }

    @Override
    public void setLogging(boolean enabled) {
        // This is a static call, so it affects every Amazon request in the process, not one ad.
        AdRegistration.enableLogging(enabled);
    }

    /**
     * Supplies the name "amazon", the adapter version, and the SDK classes and ad activity the
     * network depends on; build creates the network from this builder.
     */
    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new AmazonAdsNetwork(this);
        }

        @Override
        public String getName() {
            return "amazon";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.amazon.device.ads.AdRegistration", "com.amazon.device.ads.AdLayout"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[]{new ActivityRule.Builder("com.amazon.device.ads.AdActivity").build()};
        }
    }

    /**
     * One object for every format of the network: the interstitial's video switch written into
     * targetingOptions stays for the requests after it.
     */
    public static final class AmazonParams {
        public final AdTargetingOptions targetingOptions;

        AmazonParams(AdTargetingOptions targetingOptions) {
            this.targetingOptions = targetingOptions;
        }
    }
}
