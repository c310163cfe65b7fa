/*
 * Starts the Smaato SDK and prepares request data for the banner, MREC, interstitial, rewarded and
 * video adapters. initialize needs both "publisher_id" and "adspace_id". It initializes SmaatoSdk
 * with the application and the publisher id, forwards GDPR consent when in scope, and finishes
 * with AdRequestParams. toLoadingError is the one error mapping the package's listeners call, and
 * it matches SDK error enums by constant name. ADAPTER_VERSION is shared by the builder and the
 * params, so both report the same value.
 */
package com.appodeal.ads.adapters.smaato;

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
import com.appodeal.ads.adapters.smaato.banner.SmaatoBanner;
import com.appodeal.ads.adapters.smaato.interstitial.SmaatoInterstitial;
import com.appodeal.ads.adapters.smaato.mrec.SmaatoMrec;
import com.appodeal.ads.adapters.smaato.rewarded.SmaatoRewarded;
import com.appodeal.ads.adapters.smaato.video.SmaatoVideo;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.utils.ActivityRule;
import com.smaato.sdk.core.SmaatoSdk;

/**
 * Smaato network: starts the SDK with the ad unit's publisher id and hands every format the ad
 * space to request.
 */
public class SmaatoNetwork extends AdNetwork<SmaatoNetwork.AdRequestParams> {

    /**
     * Package-private, and shared by getAdapterVersion and every AdRequestParams built in
     * initialize.
     */
    static final String ADAPTER_VERSION = "1";

    public SmaatoNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /**
     * The SDK's banner, interstitial and rewarded errors share their names, so one mapping serves
     * them all. A null or unlisted error is no fill.
     */
    static LoadingError toLoadingError(@Nullable Enum<?> error) {
        // Switching on name() lets one method accept any enum type, and a null error becomes the
        // empty string, which matches no case. Example: NETWORK_ERROR gives ConnectionError,
        // CREATIVE_RESOURCE_EXPIRED gives InternalError, and any other name gives NoFill. Because
        // matching is by string, a renamed SDK constant falls to NoFill without a compile error.
        switch (error == null ? "" : error.name()) {
            case "NETWORK_ERROR":
                return LoadingError.ConnectionError;
            case "INTERNAL_ERROR":
            case "CREATIVE_RESOURCE_EXPIRED":
                return LoadingError.InternalError;
            case "INVALID_REQUEST":
                return LoadingError.IncorrectAdunit;
            default:
                return LoadingError.NoFill;
        }
    }

    /**
     * Each create method returns a new adapter on every call.
     */
    @Nullable
    @Override
    public UnifiedBanner<AdRequestParams> createBanner() {
        return new SmaatoBanner();
    }

    @Nullable
    @Override
    public UnifiedMrec<AdRequestParams> createMrec() {
        return new SmaatoMrec();
    }

    @Nullable
    @Override
    public UnifiedInterstitial<AdRequestParams> createInterstitial() {
        return new SmaatoInterstitial();
    }

    @Nullable
    @Override
    public UnifiedRewarded<AdRequestParams> createRewarded() {
        return new SmaatoRewarded();
    }

    @Nullable
    @Override
    public UnifiedVideo<AdRequestParams> createVideo() {
        return new SmaatoVideo();
    }

    @Override
    public String getVersion() {
        return SmaatoSdk.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<AdRequestParams> listener) throws Exception {
        String publisherId = adUnit.getJsonData().optString("publisher_id");
        String adSpaceId = adUnit.getJsonData().optString("adspace_id");
        // Both ids are required; an empty one is an incorrect ad unit and the SDK is not started.
        if (TextUtils.isEmpty(publisherId) || TextUtils.isEmpty(adSpaceId)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // The SDK is initialized with the activity's Application, and consent is set only after
        // this init call.
        SmaatoSdk.init(activity.getApplication(), publisherId);
        RestrictedData restrictedData = adNetworkParams.getRestrictedData();
        // Consent reaches the SDK only for users in GDPR scope.
        if (restrictedData.isUserInGdprScope()) {
            SmaatoSdk.setGdprConsent(restrictedData.isUserHasConsent());
        }
        // The mediator name is taken from the ad unit unchanged, and the adapter version is the
        // same constant the builder reports.
        listener.onInitializationFinished(new AdRequestParams(adSpaceId, adUnit.getMediatorName(), ADAPTER_VERSION));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new SmaatoNetwork(this);
        }

        @Override
        public String getName() {
            return "smaato";
        }

        @Override
        public String getAdapterVersion() {
            return ADAPTER_VERSION;
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.smaato.sdk.core.SmaatoSdk"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /**
     * The ad space every format requests, and the mediation details sent with it when a mediator
     * is named.
     */
    public static final class AdRequestParams {
        /**
         * Non-empty, by the check in initialize.
         */
        public final String adSpaceId;
        /**
         * Taken unchanged from the ad unit's mediator name; nothing here checks it.
         */
        public final String mediationName;
        public final String adapterVersion;

        AdRequestParams(String adSpaceId, String mediationName, String adapterVersion) {
            this.adSpaceId = adSpaceId;
            this.mediationName = mediationName;
            this.adapterVersion = adapterVersion;
        }
    }
}
