// Stand-in for the myTarget ad SDK: a native ad's content-stream layout holding its media view.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class ContentStreamAdView extends FrameLayout {
    private final MediaAdView mediaAdView;

    public ContentStreamAdView(Context context) {
        super(context);
        mediaAdView = new MediaAdView(context);
        addView(mediaAdView);
    }

    public MediaAdView getMediaAdView() {
        return mediaAdView;
    }
}
