// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

public class Native {
    public enum NativeAdType {
        Auto,
        NoVideo,
        Video
    }

    public enum MediaAssetType {
        ALL,
        ICON,
        IMAGE
    }
}
