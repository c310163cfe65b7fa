// Stand-in for the OneSignal notification payload.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String title;
    public String body;
    public JSONObject additionalData;

    /** Reads a payload of the form {"title":..., "body":..., "additionalData":{...}}. */
    public OSNotificationPayload(JSONObject json) {
        title = json.optString("title");
        body = json.optString("body");
        additionalData = json.optJSONObject("additionalData");
    }
}
