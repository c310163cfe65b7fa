// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads.utils;

/** An activity the network shows its ads in. */
public class ActivityRule {
    public static class Builder {
        public Builder(String activityClassName) {
        }

        public ActivityRule build() {
            return new ActivityRule();
        }
    }
}
