// Stand-in for the VPN SDK's transport config. It starts no VPN.
package com.anchorfree.sdk;

public class h7 {
    /** The transport's name. */
    public final String name;

    public h7(String name) {
        this.name = name;
    }
}
