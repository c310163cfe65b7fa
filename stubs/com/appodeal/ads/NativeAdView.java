// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** The host's view of a native ad; its children are the clickable assets. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public List<View> getClickableViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        return views;
    }
}
