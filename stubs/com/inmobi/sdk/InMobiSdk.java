// Stand-in for the InMobi ad SDK, an ad service: a load with a placement id above 0 fills, a placement id
// of 0 (none given) fails with REQUEST_INVALID; banners are plain Views, show of an interstitial reports
// displayed, rewards unlocked and dismissed. Callbacks go to the main looper.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

/** Keeps what it is told; it starts nothing. */
public final class InMobiSdk {
    static String accountId;
    static JSONObject consent;
    static LogLevel logLevel = LogLevel.NONE;
    static int age;
    static Gender gender;

    public enum LogLevel { NONE, DEBUG }

    public enum Gender { MALE, FEMALE }

    public static void init(Context context, String accountId, JSONObject consent) {
        InMobiSdk.accountId = accountId;
        InMobiSdk.consent = consent;
    }

    public static String getVersion() {
        // A fixed string in this stub; InMobi returns the version of the SDK in use.
        return "9.0.0";
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void setAge(int age) {
        InMobiSdk.age = age;
    }

    public static void setGender(Gender gender) {
        InMobiSdk.gender = gender;
    }
}
