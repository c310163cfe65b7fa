// Stand-in for the Amazon ad SDK, an ad service: a load with a usable app key (AdRegistration)
// fills, a blank one fails with REQUEST_ERROR; a banner or MREC is a plain View; show of an
// interstitial reports its dismissal. Callbacks go to the main looper.
package com.amazon.device.ads;

import java.util.HashMap;
import java.util.Map;

/** What a request targets; kept as told. */
public class AdTargetingOptions {
    /**
     * Loads here ignore these options; the real SDK sends targeting with the ad request.
     */
    final Map<String, String> advanced = new HashMap<>();
    boolean geoLocation;
    int age = -1;

    public AdTargetingOptions enableGeoLocation(boolean enabled) {
        geoLocation = enabled;
        return this;
    }

    public AdTargetingOptions setAge(int age) {
        this.age = age;
        return this;
    }

    public AdTargetingOptions setAdvancedOption(String key, String value) {
        advanced.put(key, value);
        return this;
    }
}
