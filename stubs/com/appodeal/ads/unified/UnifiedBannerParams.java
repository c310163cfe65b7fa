// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

import android.content.Context;

public interface UnifiedBannerParams extends UnifiedAdParams {
    boolean needLeaderBoard(Context context);

    int getMaxWidth(Context context);

    int getMaxHeight(Context context);
}
