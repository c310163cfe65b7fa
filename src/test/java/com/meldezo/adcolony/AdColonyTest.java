package com.meldezo.adcolony;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    @Test
    public void zoneInterstitialFillsShowsAndClosesRewardedWhenRegistered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (boolean rewards : new boolean[]{true, false}) {
            List<String> events = new ArrayList<>();
            FullScreenAdListener listener = (FullScreenAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{FullScreenAdListener.class}, (p, m, a) -> {
                        events.add(m.getName() + (a != null && a[0] instanceof Boolean ? "(" + a[0] + ")" : ""));
                        return null;
                    });
            InterstitialAd2 ad = new InterstitialAd2(listener, rewards);
            ad.load(new JSONObject("{\"zone_id\":\"z1\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            ad.show(activity);
            shadowOf(Looper.getMainLooper()).idle();
            ad.destroy();
            assertEquals(rewards ? List.of("onFullScreenAdLoaded", "onFullScreenAdShown", "onFullScreenAdCompleted", "onFullScreenAdClosed(true)")
                    : List.of("onFullScreenAdLoaded", "onFullScreenAdShown", "onFullScreenAdClosed(false)"), events);
        }
    }
}
