// Stand-in for the InMobi ad SDK, an ad service: a load with a placement id above 0 fills, a placement id
// of 0 (none given) fails with REQUEST_INVALID; banners are plain Views, show of an interstitial reports
// displayed, rewards unlocked and dismissed. Callbacks go to the main looper.
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/** Events of one ad; each does nothing until overridden. */
public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(InMobiBanner ad) {
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
    }
}
