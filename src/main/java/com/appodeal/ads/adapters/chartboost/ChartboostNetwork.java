/*
 * Connects Chartboost to the mediation host for the interstitial, rewarded and video formats.
 * initialize validates the app id and signature from the ad unit and passes consent to the SDK
 * when the user is in GDPR scope. It then installs the shared ChartboostCallbacks as the SDK
 * delegate and starts the SDK. The adapters from the factory methods get their events through that
 * delegate rather than through the params, which carry nothing.
 */
package com.appodeal.ads.adapters.chartboost;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.chartboost.interstitial.ChartboostInterstitialAdapter;
import com.appodeal.ads.adapters.chartboost.rewarded.ChartboostRewardedAdapter;
import com.appodeal.ads.adapters.chartboost.video.ChartboostVideoAdapter;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.chartboost.sdk.Chartboost;

import org.json.JSONObject;

/**
 * Starts the Chartboost SDK with the ad unit's app id and signature, reporting to the shared
 * ChartboostCallbacks. The adapters use fixed locations, so the params carry nothing.
 */
public class ChartboostNetwork extends AdNetwork<ChartboostNetwork.RequestParams> {

    public ChartboostNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    @Nullable
    @Override
    public UnifiedInterstitial<RequestParams> createInterstitial() {
        return new ChartboostInterstitialAdapter();
    }

    @Nullable
    @Override
    public UnifiedRewarded<RequestParams> createRewarded() {
        return new ChartboostRewardedAdapter();
    }

    @Nullable
    @Override
    public UnifiedVideo<RequestParams> createVideo() {
        return new ChartboostVideoAdapter();
    }

    @Override
    public String getVersion() {
        return Chartboost.getSDKVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams mediationParams,
                              @NonNull NetworkInitializationListener<RequestParams> listener) throws Exception {
        JSONObject json = adUnit.getJsonData();
        // Both values come from optString, so missing keys read as empty and fail the check below
        // together with blank ones.
        String appId = json.optString("app_id");
        String appSignature = json.optString("app_signature");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)) {
            // Returning here happens before the SDK is touched, so a bad ad unit sets neither
            // consent nor the delegate.
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // Consent reaches the SDK only for users in GDPR scope.
        RestrictedData restrictedData = mediationParams.getRestrictedData();
        if (restrictedData.isUserInGdprScope()) {
            // Outside GDPR scope no consent call is made at all.
            Chartboost.setConsent(restrictedData.isUserHasConsent());
        }
        // The delegate is set before the start so no event of the SDK is missed.
        Chartboost.setDelegate(ChartboostCallbacks.getInstance());
        // Start runs on every initialize, and success is reported as soon as this call returns,
        // not from an SDK event.
        Chartboost.startWithAppId(activity, appId, appSignature);
        // An empty RequestParams is still passed, because the adapters are typed to it.
        listener.onInitializationFinished(new RequestParams());
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public ChartboostNetwork build() {
            return new ChartboostNetwork(this);
        }

        @Override
        public String getName() {
            return "chartboost";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.chartboost.sdk.Chartboost"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[]{new ActivityRule.Builder("com.chartboost.sdk.CBImpressionActivity").build()};
        }
    }

    /**
     * Handed to every adapter; empty, since each adapter uses its own fixed location.
     */
    public static final class RequestParams {
    }
}
