/*
 * Builds the MRAID params shared by every format. initialize reads "adm" and the ad size from the
 * ad unit's JSON. It fails the ad unit when "adm" is empty, and otherwise hands one MraidParams to
 * the listener. The banner, MREC, interstitial, rewarded and video adapters made by the create
 * methods are typed for those params. No SDK is started here, so initialization finishes within
 * the call, and the nested builder creates the network and reports the name "mraid".
 */
package com.appodeal.ads.adapters.mraid;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.AdNetworkMediationParams;
import com.appodeal.ads.AdUnit;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.adapters.mraid.banner.MraidBannerAdapter;
import com.appodeal.ads.adapters.mraid.interstitial.MraidInterstitialAdapter;
import com.appodeal.ads.adapters.mraid.mrec.MraidMrecAdapter;
import com.appodeal.ads.adapters.mraid.rewarded.MraidRewardedAdapter;
import com.appodeal.ads.adapters.mraid.video.MraidVideoAdapter;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.mraid.UnifiedMraidNetworkParams;
import com.appodeal.ads.utils.ActivityRule;

import org.json.JSONObject;

/**
 * MRAID ads served by the mediation server itself. The ad unit holds the markup under "adm", or an
 * http(s) URL there that the adapters fetch it from, and optionally "width" and "height".
 */
public class MraidNetwork extends AdNetwork<MraidNetwork.MraidParams> {

    public MraidNetwork(AdNetworkBuilder builder) {
        super(builder);
    }

    @Override
    public UnifiedBanner<MraidParams> createBanner() {
        return new MraidBannerAdapter();
    }

    @Override
    public UnifiedMrec<MraidParams> createMrec() {
        return new MraidMrecAdapter();
    }

    @Override
    public UnifiedInterstitial<MraidParams> createInterstitial() {
        return new MraidInterstitialAdapter();
    }

    @Override
    public UnifiedRewarded<MraidParams> createRewarded() {
        return new MraidRewardedAdapter();
    }

    @Override
    public UnifiedVideo<MraidParams> createVideo() {
        return new MraidVideoAdapter();
    }

    @Override
    public String getVersion() {
        // The network version is the fixed string "1", the same value the builder reports as its
        // adapter version.
        return "1";
    }

    /** An ad unit without markup or URL is an incorrect ad unit; there is no SDK to start. */
    @Override
    protected void initialize(@NonNull Activity activity,
                              @NonNull AdUnit adUnit,
                              @NonNull AdNetworkMediationParams adNetworkParams,
                              @NonNull NetworkInitializationListener<MraidParams> listener) throws Exception {
        JSONObject json = adUnit.getJsonData();
        // optString gives an empty string for a missing key, so a missing "adm" and an empty one
        // both fail the same way.
        String adm = json.optString("adm");
        if (TextUtils.isEmpty(adm)) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit);
            return;
        }
        // The whole JSON stays on the params, so format adapters can read values this method does
        // not copy out.
        MraidParams params = new MraidParams(json, adNetworkParams.getRestrictedData());
        params.adm = adm;
        // optInt falls back when the key is missing or not a number, so an ad unit with only "adm"
        // gets 320 by 50. An ad unit with {"width":300,"height":250} gets 300 by 250.
        params.width = json.optInt("width", 320);
        params.height = json.optInt("height", 50);
        listener.onInitializationFinished(params);
    }

    public static final class builder extends AdNetworkBuilder {
        @Override
        public AdNetwork build() {
            return new MraidNetwork(this);
        }

        @Override
        public String getName() {
            return "mraid";
        }

        @Override
        public String getAdapterVersion() {
            return "1";
        }

        @Override
        public String[] getRequiredClasses() {
            return new String[]{"com.ralrero.iab.mraid.MRAIDView"};
        }

        @Override
        public ActivityRule[] getAdActivityRules() {
            return new ActivityRule[0];
        }
    }

    /** The MRAID params every format starts from, with the ad unit's JSON for per-format values. */
    public static class MraidParams extends UnifiedMraidNetworkParams {
        @NonNull
        public final JSONObject json;

        MraidParams(@NonNull JSONObject json, RestrictedData restrictedData) {
            super(restrictedData);
            this.json = json;
        }
    }
}
