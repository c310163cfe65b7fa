// Stand-in for the myTarget ad SDK: a native ad's media, a plain View.
package com.my.target.nativeads.views;

import android.content.Context;
import android.view.View;

public class MediaAdView extends View {
    public MediaAdView(Context context) {
        super(context);
    }
}
