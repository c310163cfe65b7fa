// Stand-in for the Smaato ad SDK: the size of a banner in dp (its height is all that is asked).
package com.smaato.sdk.banner.ad;

public class AdDimension {
    private final int height;

    AdDimension(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
