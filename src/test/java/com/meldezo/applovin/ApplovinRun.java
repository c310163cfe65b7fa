/*
 * Hosts the AppLovin adapters in a Robolectric activity and records their callbacks through one
 * dynamic proxy that implements both BannerListener and FullScreenAdListener, so banner and
 * interstitial runs share the events list. ApplovinTest calls load and cycle directly on a fresh
 * instance. After each adapter step the main looper is idled, so callbacks posted there are in
 * events before the next step runs.
 */
package com.meldezo.applovin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;
import com.meldezo.sdk.FullScreenAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The AppLovin demand adapter's example, doing the part of the header-bidding SDK's core (which
 * has only a stand-in here): loads a banner for the ad token -Dtoken into a BannerView, or with
 * -Dformat=interstitial loads, shows and destroys an interstitial, and prints every listener
 * callback: mvn test -Dtest=ApplovinRun -Dformat=interstitial -Dtoken=token1
 * ApplovinTest drives the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplovinRun {
    /** Every listener callback, as its name with an error or finished argument in brackets. */
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final BannerView view = new BannerView(activity);
    final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{BannerListener.class, FullScreenAdListener.class}, (p, m, a) -> {
                // Only an Enum or Boolean first argument is shown, as in
                // onBannerFailedToLoad(NoFill) or onFullScreenAdClosed(true); other arguments are
                // dropped, and a is null for a callback that takes no parameters.
                events.add(m.getName() + (a != null && (a[0] instanceof Enum || a[0] instanceof Boolean) ? "(" + a[0] + ")" : ""));
                return null;
            });

    @Test
    public void run() {
        // Without -Dtoken the token is empty, which the tests show ends in NoFill.
        String token = System.getProperty("token", "");
        if ("interstitial".equals(System.getProperty("format", "banner"))) {
            cycle(token);
        } else {
            load(token);
        }
        events.forEach(e -> System.out.println("callback: " + e));
    }

    void load(String token) {
        new ApplovinBannerAd(view, token, AppLovinSdk.getInstance("key", activity), (BannerListener) listener).load();
        // Runs what the load posted to the main looper, so the banner callbacks are recorded when
        // load returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads, shows and destroys one interstitial; returns the callbacks. */
    List<String> cycle(String token) {
        ApplovinInterstitialAd ad = new ApplovinInterstitialAd(token, AppLovinSdk.getInstance("key", activity),
                (FullScreenAdListener) listener);
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        // Show comes only after the idle above, so the load callback has already arrived.
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ad.destroy();
        // This is the same list as events, so callbacks from an earlier call on this instance are
        // included.
        return events;
    }
}
