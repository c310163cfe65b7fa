// Stand-in for the Appodeal mediation SDK (the adapters' host), written from the adapters' calls.
package com.appodeal.ads;

public class UserSettings {
    public enum Gender {
        OTHER,
        MALE,
        FEMALE
    }
}
