// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

public enum AdType {
    Banner,
    Mrec,
    Interstitial,
    Rewarded,
    Video,
    Native
}
