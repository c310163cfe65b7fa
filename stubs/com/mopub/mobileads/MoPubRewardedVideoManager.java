// Stand-in for the MoPub ad SDK, an ad service: a load for a usable ad unit id fills, a blank one
// fails with MISSING_AD_UNIT_ID; show reports shown (started), completed for rewarded video, then
// dismissed (closed); destroy stops callbacks. Callbacks go to the main looper.
package com.mopub.mobileads;

import android.location.Location;

public class MoPubRewardedVideoManager {
    public static final class RequestParameters {
        public final String keywords;
        public final String userDataKeywords;
        public final Location location;
        public final String customerId;

        public RequestParameters(String keywords, String userDataKeywords, Location location, String customerId) {
            this.keywords = keywords;
            this.userDataKeywords = userDataKeywords;
            this.location = location;
            this.customerId = customerId;
        }
    }
}
