// Stand-in for the VPN SDK's client. It keeps its ClientInfo and starts no VPN.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

public class k7 {
    private final ClientInfo clientInfo;

    k7(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }
}
