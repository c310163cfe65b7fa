// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.unified;

/** What the host tells an adapter about one load. */
public interface UnifiedAdParams {
    String obtainPlacementId();

    String obtainSegmentId();
}
