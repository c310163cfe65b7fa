/*
 * Serves a rewarded ad with the myTarget interstitial ad type. load creates the ad for the slot
 * with custom parameters and the rewarded listener, show plays it if it was loaded or else reports
 * a show failure, and destroy releases it.
 */
package com.appodeal.ads.adapters.mytarget.rewarded;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.my.target.ads.InterstitialAd;

public class MyTargetRewarded extends UnifiedRewarded<MyTargetNetwork.MyTargetParams> {

    private InterstitialAd ad;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedRewardedParams params, @NonNull MyTargetNetwork.MyTargetParams data, @NonNull UnifiedRewardedCallback callback) throws Exception {
        ad = new InterstitialAd(data.slotId, activity);
        data.applyCustomParams(ad.getCustomParams());
        ad.setListener(new RewardedListener(callback));
        ad.load();
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        if (ad != null) {
            ad.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
            // Clearing the field makes later show calls report failure and repeated destroy calls
            // do nothing.
            ad = null;
        }
    }
}
