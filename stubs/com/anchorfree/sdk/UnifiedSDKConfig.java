// Stand-in for the VPN SDK's options. It starts no VPN.
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    private final boolean option;

    private UnifiedSDKConfig(boolean option) {
        this.option = option;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean option = true;

        /** Switches the SDK's optional feature on or off. */
        public Builder b(boolean option) {
            this.option = option;
            return this;
        }

        /** Builds the config. */
        public UnifiedSDKConfig a() {
            return new UnifiedSDKConfig(option);
        }
    }
}
