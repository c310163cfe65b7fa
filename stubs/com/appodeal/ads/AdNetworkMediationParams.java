// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

/** What the host tells a network at init. */
public interface AdNetworkMediationParams {
    boolean isTestMode();

    RestrictedData getRestrictedData();
}
