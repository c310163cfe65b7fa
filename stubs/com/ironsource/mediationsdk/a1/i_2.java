// Stand-in for the ironSource ad SDK in demand-only mode (an ad service, under the names the adapters
// use): a load of a usable instance id reports ready, a blank one fails with error 3 (unknown
// instance); show reports opened, rewarded for a rewarded instance, then closed. Callbacks go to the
// main looper.
package com.ironsource.mediationsdk.a1;

import com.ironsource.mediationsdk.x0.b;

/** Interstitial instance events: a ready, b load failed, c show failed, d opened, e closed, f clicked. */
public interface i_2 {
    void a(String instanceId);

    void b(String instanceId, b error);

    void c(String instanceId, b error);

    void d(String instanceId);

    void e(String instanceId);

    void f(String instanceId);
}
