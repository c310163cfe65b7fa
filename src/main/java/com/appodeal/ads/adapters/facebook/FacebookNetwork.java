/*
 * Connects the Audience Network SDK to the mediation host for the banner, MREC, interstitial and
 * rewarded formats. initialize requires a placement id and starts the SDK unless it already
 * reports itself initialized. It then tags requests with a mediation name that includes the host
 * version, applies the host's test-mode flag, and hands the placement id to every adapter in
 * AdRequestParams. toLoadingError is the shared translation of SDK errors into the host's
 * LoadingError values.
 */
package com.appodeal.ads.adapters.facebook;

import android.app.Activity;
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
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.utils.ActivityRule;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

/**
 * Audience Network entry point; initialize passes on the ad unit's placement id as the params of
 * every adapter.
 */
public class FacebookNetwork extends AdNetwork<FacebookNetwork.AdRequestParams> {
    /** AdError codes that the mapping tells apart; no fill and any other code are NoFill. */
    static final int NETWORK_ERROR = 1;
    static final int SERVER_ERROR = 3;
    static final int INTERNAL_ERROR = 4;

    public FacebookNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /**
     * The load failure of an SDK error. The listeners call it even when the error is null, which
     * is NoFill.
     */
    public static LoadingError toLoadingError(@Nullable AdError error) {
        if (error == null) {
            return LoadingError.NoFill;
        }
        // Example: code 1 gives ConnectionError, code 3 or 4 gives InternalError, and every other
        // code falls to the default and gives NoFill.
        switch (error.getErrorCode()) {
            case NETWORK_ERROR:
                return LoadingError.ConnectionError;
            case SERVER_ERROR:
            case INTERNAL_ERROR:
                return LoadingError.InternalError;
            default:
                return LoadingError.NoFill;
        }
    }

    @Nullable
    @Override
    public UnifiedBanner<AdRequestParams> createBanner() {
        return new com.appodeal.ads.adapters.facebook.banner.BannerAdapter();
    }

    @Nullable
    @Override
    public UnifiedMrec<AdRequestParams> createMrec() {
        return new com.appodeal.ads.adapters.facebook.mrec.MrecAdapter();
    }

    @Nullable
    @Override
    public UnifiedInterstitial<AdRequestParams> createInterstitial() {
        return new com.appodeal.ads.adapters.facebook.interstitial.InterstitialAdapter();
    }

    @Nullable
    @Override
    public UnifiedRewarded<AdRequestParams> createRewarded() {
        return new com.appodeal.ads.adapters.facebook.rewarded.FacebookRewardedAdapter();
    }

    @Override
    public String getVersion() {
        return AudienceNetworkAds.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<AdRequestParams> listener) throws Exception {
        // optString turns a missing key into an empty string, so absent and blank ids both fail as
        // an incorrect ad unit before any SDK call.
        String placementId = adUnit.getJsonData().optString("placement_id");
        if (TextUtils.isEmpty(placementId)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // The app may have initialized the SDK already at start.
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds.initialize(activity);
        }
        // These settings are applied after the start check on every initialize, so the mediation
        // tag and the test flag follow the current host values even when the SDK was already
        // running.
        AdSettings.setMediationService("Appodeal " + Appodeal.getVersion());
        AdSettings.setTestMode(adNetworkParams.isTestMode());
        // All formats load from this one placement id.
        listener.onInitializationFinished(new AdRequestParams(placementId));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new FacebookNetwork(this);
        }

        @Override
        public String getName() {
            return "facebook";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.facebook.ads.AudienceNetworkAds", "com.facebook.ads.AdView",
                    "com.facebook.ads.InterstitialAd", "com.facebook.ads.RewardedVideoAd"};
        }

        /** The SDK shows its full-screen ads without an activity of its own. */
        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /**
     * Built in initialize with a placement id already checked to be non-empty.
     */
    public static final class AdRequestParams {
        public final String placementId;

        AdRequestParams(String placementId) {
            this.placementId = placementId;
        }
    }
}
