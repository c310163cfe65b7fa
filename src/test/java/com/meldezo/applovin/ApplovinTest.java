package com.meldezo.applovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.adview.AppLovinAdView;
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

@RunWith(RobolectricTestRunner.class)
public class ApplovinTest {
    final List<String> events = new ArrayList<>();
    BannerView view;

    void load(String token) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BannerView(activity);
        view.setBannerHeight(0);
        BannerListener listener = (BannerListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BannerListener.class},
                (p, m, a) -> {
                    events.add(m.getName() + (a != null && a[0] instanceof Enum ? "(" + a[0] + ")" : ""));
                    return null;
                });
        new ApplovinBannerAd(view, token, AppLovinSdk.getInstance("key", activity), listener).load();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerForATokenIsRenderedIntoTheBannerViewWithHeight50() {
        load("token1");
        assertTrue(view.getChildAt(0) instanceof AppLovinAdView);
        view.getChildAt(0).performClick();
        assertEquals(List.of("onBannerLoaded", "onBannerClicked"), events);
        assertEquals(50, view.getBannerHeight());
    }

    @Test
    public void emptyTokenIsNoFill() {
        load("");
        assertEquals(List.of("onBannerFailedToLoad(NoFill)"), events);
    }
}
