// Stand-in for the ironSource ad SDK in demand-only mode (an ad service, under the names the adapters
// use): a load of a usable instance id reports ready, a blank one fails with error 3 (unknown
// instance); show reports opened, rewarded for a rewarded instance, then closed. Callbacks go to the
// main looper.
package com.ironsource.mediationsdk.x0;

/** An SDK error: a() is the code, b() the message. */
public class b {
    private final int code;
    private final String message;

    public b(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
