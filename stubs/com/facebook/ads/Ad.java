// Stand-in for the Facebook Audience Network ad SDK (an ad service): a load with a usable placement
// id reports loaded, a blank one fails with an AdError; show reports impression, completion where the
// format has it, and dismissal; destroy stops further callbacks. Callbacks go to the main looper.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
