/*
 * Loads a myTarget banner view and reports it through the unified banner callback. One size choice
 * sets both the type given to the view's init and the height the listener later reports. onDestroy
 * releases the view.
 */
package com.appodeal.ads.adapters.mytarget.banner;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.my.target.ads.MyTargetView;

public class MyTargetBannerAdapter extends UnifiedBanner<MyTargetNetwork.MyTargetParams> {

    private MyTargetView myTargetView;

    @Override
    public void load(@NonNull Activity activity,
                     @NonNull UnifiedBannerParams bannerParams,
                     @NonNull MyTargetNetwork.MyTargetParams myTargetParams,
                     @NonNull UnifiedBannerCallback callback) throws Exception {
        // banner size type passed to MyTargetView.init
        int type = 0;
        int height = 50;
        // The height must stay paired with the type because the listener reports it as the banner
        // height, for example 90 on a leaderboard slot.
        if (bannerParams.needLeaderBoard(activity)) {
            type = 2;
            height = 90;
        }
        myTargetView = new MyTargetView(activity.getApplicationContext());
        myTargetView.init(myTargetParams.slotId, type, false);

        // Custom params are applied before load is called so they are in place for the request.
        myTargetParams.applyCustomParams(myTargetView.getCustomParams());

        myTargetView.setListener(new MyTargetBannerListener(callback, height));
        myTargetView.load();
    }

    @Override
    public void onDestroy() {
        // Null-safe and repeatable, since the field is cleared after destroy.
        if (myTargetView != null) {
            myTargetView.destroy();
            myTargetView = null;
        }
    }
}
