// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

import com.appodeal.ads.utils.ActivityRule;

/** Describes a network and builds it. */
public abstract class AdNetworkBuilder {
    public abstract String getName();

    public abstract AdNetwork build();

    public abstract String getAdapterVersion();

    public abstract String[] getRequiredClasses();

    public abstract ActivityRule[] getAdActivityRules();

    public String[] getRequiredPermissions() {
        return new String[0];
    }

    public String[] getRequiredReceiverClassName() {
        return new String[0];
    }

    public boolean isOptional() {
        return false;
    }
}
