// Stand-in for the OneSignal notification payload.
package com.onesignal;

import org.json.JSONObject;

public class y0 {
    public String title;
    public String body;
    /** The additional data. */
    public JSONObject f;

    /** Reads a payload of the form {"title":..., "body":..., "additionalData":{...}}. */
    public y0(JSONObject json) {
        title = json.optString("title");
        body = json.optString("body");
        f = json.optJSONObject("additionalData");
    }
}
