/*
 * Sets up the InnerActive adapters: initialize only checks the ad unit JSON and packs what every
 * request needs into RequestParams, and the factory methods return the MRAID adapters for banner,
 * MREC and interstitial plus the native adapter, all typed on those params. The builder lists no
 * required classes and no activity rules, and both the network version and the adapter version
 * return InneractiveConstants.versionName.
 */
package com.appodeal.ads.adapters.inneractive;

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
import com.appodeal.ads.adapters.inneractive.banner.InnerActiveMraidBanner;
import com.appodeal.ads.adapters.inneractive.interstitial.InnerActiveMraidInterstitial;
import com.appodeal.ads.adapters.inneractive.mrec.InnerActiveMraidMrec;
import com.appodeal.ads.adapters.inneractive.nativead.InnerActiveNative;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedNative;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.utils.ActivityRule;

import org.json.JSONObject;

/**
 * Server-to-server network with no SDK: every ad is a GET of the ad unit's server URL ("url"),
 * answered with MRAID markup (banner, MREC, interstitial) or OpenRTB-native JSON (native). An
 * optional "min_price" becomes the minimum the ad task checks.
 */
public class InnerActiveNetwork extends AdNetwork<InnerActiveNetwork.RequestParams> {

    public InnerActiveNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    @Override
    public UnifiedBanner<RequestParams> createBanner() {
        return new InnerActiveMraidBanner();
    }

    @Override
    public UnifiedMrec<RequestParams> createMrec() {
        return new InnerActiveMraidMrec();
    }

    @Override
    public UnifiedInterstitial<RequestParams> createInterstitial() {
        return new InnerActiveMraidInterstitial();
    }

    @Override
    public UnifiedNative<RequestParams> createNativeAd() {
        return new InnerActiveNative();
    }

    @Override
    public String getVersion() {
        // Same constant as the builder's adapter version, as there is no separate SDK version to
        // report.
        return InneractiveConstants.versionName;
    }

    /** An ad unit without a server URL is an incorrect ad unit; there is no SDK to start. */
    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<RequestParams> listener) throws Exception {
        JSONObject json = adUnit.getJsonData();
        // optString gives an empty string when "url" is absent, so absent and empty URLs both fail
        // here.
        String url = json.optString("url");
        if (TextUtils.isEmpty(url)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // has decides between null and a number: {"min_price": 5} gives 5, {} gives null, and a
        // present non-numeric value becomes 0 through optInt, which checks nothing just as null
        // does.
        Integer minPrice = json.has("min_price") ? json.optInt("min_price") : null;
        // The whole ad unit JSON and the mediation restricted data are passed along with the URL
        // and minimum.
        listener.onInitializationFinished(new RequestParams(url, minPrice, json, adNetworkParams.getRestrictedData()));
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new InnerActiveNetwork(this);
        }

        @Override
        public String getName() {
            return "inneractive";
        }

        @Override
        public String getAdapterVersion() {
            return InneractiveConstants.versionName;
        }

        @Override
        public String[] getRequiredClasses() {
            // An empty array, as this network links no SDK classes.
            return new String[0];
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /** What every ad of the ad unit is requested with. */
    public static final class RequestParams {
        /** The ad server's URL. */
        @NonNull
        public final String serverUrl;
        /** The minimum the ad task checks the response against; null or 0 checks nothing. */
        @Nullable
        public final Integer minPrice;
        /**
         * The full ad unit JSON the params were built from, including url and min_price.
         */
        @NonNull
        public final JSONObject jsonData;
        /**
         * Consent and user data from the mediation params; it is not checked for null here and
         * carries no nullness annotation.
         */
        public final RestrictedData restrictedData;

        RequestParams(@NonNull String serverUrl, @Nullable Integer minPrice, @NonNull JSONObject jsonData,
                      RestrictedData restrictedData) {
            this.serverUrl = serverUrl;
            this.minPrice = minPrice;
            this.jsonData = jsonData;
            this.restrictedData = restrictedData;
        }

        /** MRAID params holding the server URL as adm, which the MRAID adapters fetch. */
        public UnifiedMraidNetworkParams.Builder newMraidParamsBuilder() {
            // Each call returns a new builder seeded with the restricted data, so callers never
            // share builder state.
            return new UnifiedMraidNetworkParams.Builder(new UnifiedMraidNetworkParams(restrictedData)).setAdm(serverUrl);
        }
    }
}
