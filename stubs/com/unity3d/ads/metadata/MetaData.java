// Stand-in for the Unity Ads SDK, an ad service: a load of a non-empty placement id makes it ready, an
// empty one ends in NO_FILL; a banner is a plain View; show of a ready placement reports start, then
// finish COMPLETED. Callbacks go to the main looper.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Values the app hands to the SDK; commit keeps them. */
public class MetaData {
    static final Map<String, Object> committed = new HashMap<>();
    private final Map<String, Object> values = new HashMap<>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /**
     * Only fills a static map here; Unity Ads passes these values to its SDK.
     */
    public void commit() {
        committed.putAll(values);
    }
}
