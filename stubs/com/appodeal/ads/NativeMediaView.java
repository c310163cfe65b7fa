// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/** The host's media slot of a native ad. */
public class NativeMediaView extends RelativeLayout {
    public NativeMediaView(Context context) {
        super(context);
    }
}
