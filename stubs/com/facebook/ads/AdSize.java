// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
