/*
 * The registry keys listeners by the ad object and its equality; getZoneId reports the ad's zone.
 */
package com.appodeal.ads.adapters.unityads;

/** An ad that may register a listener with the network; the network keys its listeners by it. */
public interface UnityadsZoneAd {
    String getZoneId();
}
