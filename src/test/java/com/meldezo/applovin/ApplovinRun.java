package com.meldezo.applovin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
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
 * The AppLovin banner demand adapter's example, doing the part of the header-bidding SDK's core
 * (which has only a stand-in here): loads a banner for the ad token -Dtoken into a BannerView and
 * prints every listener callback: mvn test -Dtest=ApplovinRun -Dtoken=token1
 * ApplovinTest drives the same method.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplovinRun {
    /** Every listener callback, as its name with an error argument in brackets. */
    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final BannerView view = new BannerView(activity);

    @Test
    public void run() {
        load(System.getProperty("token", ""));
        events.forEach(e -> System.out.println("callback: " + e));
    }

    void load(String token) {
        BannerListener listener = (BannerListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BannerListener.class},
                (p, m, a) -> {
                    events.add(m.getName() + (a != null && a[0] instanceof Enum ? "(" + a[0] + ")" : ""));
                    return null;
                });
        new ApplovinBannerAd(view, token, AppLovinSdk.getInstance("key", activity), listener).load();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
