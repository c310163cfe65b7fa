/*
 * Loads a myTarget view as an MREC. The view is created on the activity, initialized for the slot,
 * given custom parameters and a listener, then loaded; the listener passes the view to the
 * callback once it loads. The field keeps the view only so destroy can release it.
 */
package com.appodeal.ads.adapters.mytarget.mrec;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.mytarget.MyTargetNetwork;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.my.target.ads.MyTargetView;

public class MyTargetMrec extends UnifiedMrec<MyTargetNetwork.MyTargetParams> {

    private MyTargetView view;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedMrecParams params, @NonNull MyTargetNetwork.MyTargetParams data, @NonNull UnifiedMrecCallback callback) throws Exception {
        view = new MyTargetView(activity);
        view.init(data.slotId, 1, false);
        data.applyCustomParams(view.getCustomParams());
        view.setListener(new MrecListener(callback));
        view.load();
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view.destroy();
            view = null;
        }
    }
}
