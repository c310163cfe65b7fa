/*
 * Bridges the Presage SDK into mediation, for interstitial and rewarded ads only. initialize fails
 * the ad unit when "asset_key" is empty. Otherwise it starts Presage and finishes with OguryParams
 * holding the ad unit id. The two public static helpers turn the SDK's numeric error codes into
 * readable text and into a LoadingError, so other classes can map codes the same way. The version
 * reported is Presage's own.
 */
package com.appodeal.ads.adapters.ogury;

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
import com.appodeal.ads.adapters.ogury.interstitial.OguryInterstitial;
import com.appodeal.ads.adapters.ogury.rewarded.OguryRewarded;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.utils.ActivityRule;

import io.presage.Presage;

/**
 * Presage entry point; initialize starts the SDK with the asset key and passes on the ad unit id,
 * which may be empty.
 */
public class OguryNetwork extends AdNetwork<OguryNetwork.OguryParams> {
    /** The SDK's error codes (onAdError); 4, the expired ad, is handled by the adapters. */
    private static final int NO_CONNECTION = 1;
    private static final int UNKNOWN_AD_UNIT = 2;
    private static final int NOT_STARTED = 3;

    public OguryNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    /**
     * Turns a code into text. 4 has a message here but no named constant, and any other code, for
     * example 7, yields "error 7".
     */
    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case NO_CONNECTION:
                return "no internet connection";
            case UNKNOWN_AD_UNIT:
                return "unknown ad unit";
            case NOT_STARTED:
                return "SDK not started";
            case 4:
                return "the loaded ad has expired";
            default:
                return "error " + errorCode;
        }
    }

    /** Codes the SDK adds later fall back to NoFill. */
    public static LoadingError toLoadingError(int errorCode) {
        // Expired (4) is not listed, so it falls to NoFill like any unknown code. NOT_STARTED
        // counts as an internal error rather than a bad ad unit.
        switch (errorCode) {
            case NO_CONNECTION:
                return LoadingError.ConnectionError;
            case UNKNOWN_AD_UNIT:
                return LoadingError.IncorrectAdunit;
            case NOT_STARTED:
                return LoadingError.InternalError;
            default:
                return LoadingError.NoFill;
        }
    }

    @Nullable
    @Override
    public UnifiedInterstitial<OguryParams> createInterstitial() {
        return new OguryInterstitial();
    }

    @Nullable
    @Override
    public UnifiedRewarded<OguryParams> createRewarded() {
        return new OguryRewarded();
    }

    @Override
    public String getVersion() {
        return Presage.getVersion();
    }

    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<OguryParams> listener) throws Exception {
        // A missing key yields an empty string, so a missing or empty key fails before Presage is
        // touched.
        String assetKey = adUnit.getJsonData().optString("asset_key");
        if (TextUtils.isEmpty(assetKey)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // Presage is started before the listener hears that initialization finished, and this
        // method waits for no start callback.
        Presage.start(activity, assetKey);
        // "ad_unit_id" is optional: a missing key becomes an empty string, which is passed on as
        // is.
        listener.onInitializationFinished(new OguryParams(adUnit.getJsonData().optString("ad_unit_id")));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new OguryNetwork(this);
        }

        @Override
        public String getName() {
            return "ogury";
        }

        @Override
        public String getAdapterVersion() {
            return OguryConstants.VERSION_NAME;
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"io.presage.Presage", "io.presage.interstitial.PresageInterstitial",
                    "io.presage.interstitial.optinvideo.PresageOptinVideo"};
        }

        /** The SDK shows its ads without an activity of its own. */
        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /**
     * An immutable holder of the ad unit id, built by initialize through its package-private
     * constructor.
     */
    public static final class OguryParams {
        /** May be empty: the interstitial then loads without an AdConfig. */
        public final String adUnitId;

        OguryParams(String adUnitId) {
            this.adUnitId = adUnitId;
        }
    }
}
