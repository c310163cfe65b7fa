/*
 * Runs one AdColony interstitial through load, show and destroy on a Robolectric activity, and
 * records each FullScreenAdListener call through a dynamic proxy. run() takes its zone and
 * rewarded flag from system properties and prints the events, while AdColonyTest calls cycle()
 * directly with its own values. The main looper is drained after load and after show so that
 * posted callbacks land in order before the next step.
 */
package com.meldezo.adcolony;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meldezo.sdk.FullScreenAdListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The AdColony interstitial demand adapter's example, doing the part of the header-bidding SDK's
 * core (which has only a stand-in here): loads the zone JSON -Dzone, shows and destroys the ad,
 * rewarded when -Drewarded=true, and prints every listener callback:
 * mvn test -Dtest=AdColonyRun -Dzone='{"zone_id":"z1"}' -Drewarded=true
 * AdColonyTest drives the same method.
 */
@RunWith(RobolectricTestRunner.class)
public class AdColonyRun {
    /** Every listener callback, as its name with an error or finished argument in brackets. */
    final List<String> events = new ArrayList<>();
    /**
     * The activity is built and taken through setup once for each AdColonyRun, and every show in
     * that instance uses it.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void run() throws Exception {
        // The zone defaults to an empty JSON object. Boolean.getBoolean is true only when the
        // "rewarded" property equals "true", ignoring case.
        cycle(new JSONObject(System.getProperty("zone", "{}")), Boolean.getBoolean("rewarded"));
        events.forEach(e -> System.out.println("callback: " + e));
    }

    /** Loads, shows and destroys one interstitial; returns the callbacks. */
    List<String> cycle(JSONObject zone, boolean rewarded) {
        FullScreenAdListener listener = (FullScreenAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FullScreenAdListener.class}, (p, m, a) -> {
                    // Only an enum or Boolean first argument is kept, as in
                    // onFullScreenAdClosed(true); calls with other arguments, or with none, record
                    // just the method name.
                    events.add(m.getName() + (a != null && (a[0] instanceof Enum || a[0] instanceof Boolean) ? "(" + a[0] + ")" : ""));
                    return null;
                });
        AdColonyInterstitialAd ad = new AdColonyInterstitialAd(listener, rewarded);
        ad.load(zone);
        // Draining the main looper lets the load's posted callbacks run before show is called.
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Destroy comes after the second drain, so nothing from show is still queued. Events is
        // the same field list, so calling cycle twice on one instance adds to it.
        ad.destroy();
        return events;
    }
}
