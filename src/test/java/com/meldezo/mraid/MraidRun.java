/*
 * Preloads MRAID markup into a BannerView through MraidBannerAd and records each BannerListener
 * callback by name via a dynamic proxy. load only starts the work and returns the ad; callers must
 * idle the main looper before events or the view reflect the result, which run does before
 * printing and MraidTest does itself.
 */
package com.meldezo.mraid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meldezo.sdk.BannerListener;
import com.meldezo.sdk.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The MRAID banner demand adapter's example, doing the part of the header-bidding SDK's core
 * (which has only a stand-in here): preloads the markup -Dmarkup at -Dwidth x -Dheight (default
 * 320 x 50) into a BannerView and prints every listener callback:
 * mvn test -Dtest=MraidRun -Dmarkup='<div>ad</div>' -Dwidth=320 -Dheight=50
 * MraidTest drives the same method.
 */
@RunWith(RobolectricTestRunner.class)
public class MraidRun {
    /** Every listener callback, as its name with an error argument in brackets. */
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final BannerView view = new BannerView(activity);

    @Test
    public void run() {
        // Integer.getInteger reads the size from system properties and falls back to 320 or 50
        // when a property is absent or not a number.
        load(System.getProperty("markup", ""), Integer.getInteger("width", 320), Integer.getInteger("height", 50));
        shadowOf(Looper.getMainLooper()).idle();
        events.forEach(e -> System.out.println("callback: " + e));
    }

    /** Starts the preload; its callbacks arrive when the main looper runs. */
    MraidBannerAd load(String markup, int width, int height) {
        // A fresh proxy per load; it appends an Enum first argument in brackets, as in
        // onBannerFailedToLoad(InternalError).
        BannerListener listener = (BannerListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BannerListener.class},
                (p, m, a) -> {
                    events.add(m.getName() + (a != null && a[0] instanceof Enum ? "(" + a[0] + ")" : ""));
                    return null;
                });
        MraidBannerAd ad = new MraidBannerAd(view, markup, width, height, listener);
        ad.load(activity);
        // Returned so a caller can reach the MRAID view and call showBanner itself.
        return ad;
    }
}
