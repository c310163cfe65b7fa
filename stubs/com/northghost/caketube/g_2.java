// Stand-in for the VPN SDK's OpenVPN transport factory. It starts no VPN.
package com.northghost.caketube;

import com.anchorfree.sdk.h7;

public class g_2 {
    /** The OpenVPN TCP transport config. */
    public static h7 a() {
        return new h7("openvpn_tcp");
    }

    /** The OpenVPN UDP transport config. */
    public static h7 b() {
        return new h7("openvpn_udp");
    }
}
