// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

import org.json.JSONObject;

/** The network's ad unit as the mediation server sends it. */
public interface AdUnit {
    JSONObject getJsonData();

    String getMediatorName();
}
