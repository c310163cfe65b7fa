/*
 * Links the AppLovin SDK to the mediation host, for banners only. initialize validates the ad
 * unit's SDK key and obtains the SDK instance for that key and activity. It passes that instance,
 * together with the zone id, in ApplovinParams to the banner adapter that createBanner returns.
 * The builder supplies the network name and the SDK classes and declares no ad activity.
 */
package com.appodeal.ads.adapters.applovin;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.applovin.sdk.AppLovinSdk;
import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.adapters.applovin.banner.ApplovinBanner;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.utils.ActivityRule;

import org.json.JSONObject;

/**
 * Network entry point: the SDK instance for the ad unit's key and the zone the banner loads from.
 */
public class ApplovinNetwork extends AdNetwork<ApplovinNetwork.ApplovinParams> {

    public ApplovinNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    @Override
    public String getVersion() {
        return AppLovinSdk.VERSION;
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull NetworkInitializationListener<ApplovinParams> listener) throws Exception {
        JSONObject json = adUnit.getJsonData();
        // optString yields an empty string when the key is absent, so absent and blank keys both
        // fail as an incorrect ad unit.
        String sdkKey = json.optString("applovin_key");
        if (TextUtils.isEmpty(sdkKey)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // zone_id is not checked, so a missing one reaches the adapter as an empty string.
        listener.onInitializationFinished(new ApplovinParams(AppLovinSdk.getInstance(sdkKey, activity), json.optString("zone_id")));
    }

    @Override
    public UnifiedBanner<ApplovinParams> createBanner() {
        return new ApplovinBanner();
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public String getName() {
            return "applovin";
        }

        @Override
        public AdNetwork build() {
            return new ApplovinNetwork(this);
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.applovin.sdk.AppLovinSdk", "com.applovin.adview.AppLovinAdView"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /**
     * Immutable holder built in initialize; zoneId comes from optString, so when absent it is
     * empty rather than null.
     */
    public static final class ApplovinParams {
        public final AppLovinSdk sdk;
        public final String zoneId;

        ApplovinParams(AppLovinSdk sdk, String zoneId) {
            this.sdk = sdk;
            this.zoneId = zoneId;
        }
    }
}
