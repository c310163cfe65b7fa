// Stand-in for the VPN SDK's Hydra transport factory. It starts no VPN.
package com.anchorfree.sdk;

public class a6 {
    /** The Hydra transport config. */
    public static h7 a() {
        return new h7("hydra");
    }
}
