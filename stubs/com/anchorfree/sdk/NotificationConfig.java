// Stand-in for the VPN SDK's foreground notification config. It starts no VPN.
package com.anchorfree.sdk;

public class NotificationConfig {
    private final String title;
    private final String channelId;

    private NotificationConfig(String title, String channelId) {
        this.title = title;
        this.channelId = channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public String getChannelId() {
        return channelId;
    }

    public static class Builder {
        private String title;
        private String channelId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(title, channelId);
        }
    }
}
