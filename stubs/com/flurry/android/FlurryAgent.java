// Stand-in for the Flurry ad SDK, an ad service: a fetch on a usable ad space fills, an empty one fails
// with FETCH; banner and native ads are plain Views; display reports display, video completion and
// close. Callbacks go to the main looper.
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The analytics agent: keeps what it is told; a session starts on the key the agent was built with. */
public class FlurryAgent {
    static final Map<String, String> origins = new HashMap<>();
    static boolean reportLocation;
    static byte gender = -1;
    static int age;
    static FlurryConsent consent;
    static int logLevel;
    static String apiKey;
    static FlurryAgentListener listener;
    static boolean sessionActive;

    public static void addOrigin(String name, String version) {
        origins.put(name, version);
    }

    public static void setReportLocation(boolean report) {
        reportLocation = report;
    }

    public static void setGender(byte value) {
        gender = value;
    }

    public static void setAge(int value) {
        age = value;
    }

    public static void updateFlurryConsent(FlurryConsent value) {
        consent = value;
    }

    /**
     * This returns a fixed string, where the real agent reports the version of the linked SDK.
     */
    public static String getReleaseVersion() {
        return "12.1.0";
    }

    public static boolean isSessionActive() {
        return sessionActive;
    }

    /** Starts the session of the built agent once and tells its listener. */
    public static void onStartSession(Context context) {
        if (apiKey == null || sessionActive) {
            return;
        }
        sessionActive = true;
        FlurryAgentListener started = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started != null) {
                started.onSessionStarted();
            }
        });
    }

    public static class Builder {
        private FlurryAgentListener listener;
        private FlurryConsent consent;
        private int logLevel;

        public Builder withListener(FlurryAgentListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withConsent(FlurryConsent consent) {
            this.consent = consent;
            return this;
        }

        /**
         * The flag is ignored here, while the real builder turns logging on or off with it.
         */
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withLogLevel(int level) {
            logLevel = level;
            return this;
        }

        /** An empty API key is refused. */
        public void build(Context context, String apiKey) {
            if (apiKey == null || apiKey.trim().isEmpty()) {
                throw new IllegalArgumentException("API key not specified");
            }
            FlurryAgent.apiKey = apiKey;
            FlurryAgent.listener = listener;
            FlurryAgent.consent = consent;
            FlurryAgent.logLevel = logLevel;
        }
    }
}
