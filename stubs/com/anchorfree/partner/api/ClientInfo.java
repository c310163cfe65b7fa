// Stand-in for the VPN SDK's backend client identity (host and carrier id). It starts no VPN.
package com.anchorfree.partner.api;

public class ClientInfo {
    private final String baseUrl;
    private final String carrierId;

    private ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public static class Builder {
        private String baseUrl;
        private String carrierId;

        /** Sets the backend host. */
        public Builder e(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /** Sets the carrier id. */
        public Builder g(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        /** Builds the client info. */
        public ClientInfo f() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
