// Stand-in for the ironSource ad SDK in demand-only mode (an ad service, under the names the adapters
// use): a load of a usable instance id reports ready, a blank one fails with error 3 (unknown
// instance); show reports opened, rewarded for a rewarded instance, then closed. Callbacks go to the
// main looper.
package com.ironsource.mediationsdk.a1;

import com.ironsource.mediationsdk.x0.b;

/**
 * Rewarded instance events: e loaded, a load failed, b opened, g show failed, f clicked, c closed,
 * d rewarded.
 */
public interface j {
    void e(String instanceId);

    void a(String instanceId, b error);

    void b(String instanceId);

    void g(String instanceId, b error);

    void f(String instanceId);

    void c(String instanceId);

    void d(String instanceId);
}
