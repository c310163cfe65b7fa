/*
 * Acts as the SDK host for one network adapter inside Robolectric and records everything the
 * adapter reports. init fills the answers every host getter gives, builds the network found by
 * name among the adapter builders, initializes it and keeps the request params it hands back.
 * create turns the format name into the network's factory call and into proxies of that format's
 * params and callback interfaces. load, show and destroy then drive the ad, idling the main looper
 * after each step so posted callbacks run before the next one. The callback proxy appends every
 * call to events, captures the loaded view or native ads, and keeps the network's showing set;
 * init must run before create, which invokes on network.
 */
package com.appodeal.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedNativeAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapters' host example, doing the part of the Appodeal SDK (which has only a stand-in here):
 * builds the network named by -Dnetwork from its builder, initializes it with the ad unit JSON
 * -Dunit, creates the -Dformat adapter, loads, shows and destroys it, printing every callback
 * (-Dcount: the native ads asked for, default 1; nothing after a failed initialization):
 * mvn test -Dtest=AdapterRun -Dnetwork=fyber -Dformat=banner -Dunit='{"app_id":"a1","spot_id":"s1"}'
 * The tests drive the adapters through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class AdapterRun {
    /** Every callback the host received, as "name(args)"; views show as "View". */
    public final List<String> events = new ArrayList<>();
    /** The host's answers to the params, ad unit and restricted data getters, by method name. */
    public final Map<String, Object> answers = new HashMap<>();
    public Activity activity;
    public AdNetwork<Object> network;
    // The object the network passed to onInitializationFinished; it stays null after a failed
    // initialization, and load hands it to the ad as is.
    public Object requestParams;
    public UnifiedAd ad;
    // Set by create from the format name; load's availability check reads it, and the callback
    // proxy adds or removes it in the network's showing set.
    public AdType type;
    public UnifiedAdParams params;
    public UnifiedAdCallback callback;
    // Set by the callback proxy only when onAdLoaded's first argument is a View; until then show
    // skips the view branch for non-full-screen ads.
    public View view;
    // Each native ad reported through onAdLoaded, in arrival order; show registers every one and
    // destroy unregisters and destroys every one.
    public final List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    // Only run sets this, so tests that call the other methods directly print nothing to standard
    // output.
    private boolean print;

    @Test
    public void run() throws Exception {
        print = true;
        // An absent -Dunit becomes an empty JSON object; with no -Dnetwork no builder's name
        // equals null, so builder throws.
        init(System.getProperty("network"), System.getProperty("unit", "{}"));
        if (events.stream().anyMatch(e -> e.startsWith("onInitializationFailed"))) {
            return; // the SDK creates no ad of a network whose start failed
        }
        create(System.getProperty("format"));
        load();
        await("onAdLoad"); // a server-to-server load answers from a worker thread
        show();
        destroy();
    }

    // The proxies read answers on every call, so a test may still put a key such as
    // needLeaderBoard after init and before the ad asks for it.
    public AdapterRun init(String name, String unitJson) throws Exception {
        answers.put("getJsonData", new JSONObject(unitJson));
        answers.put("getRestrictedData", proxy(RestrictedData.class));
        answers.put("getMaxWidth", 320);
        answers.put("getMaxHeight", 50);
        // Integer.getInteger gives 1 when -Dcount is unset or not a number.
        answers.put("getAdCountToLoad", Integer.getInteger("count", 1));
        answers.put("getNativeAdType", Native.NativeAdType.Auto);
        answers.put("getMediaAssetType", Native.MediaAssetType.ALL);
        answers.put("obtainPlacementId", "1");
        answers.put("obtainSegmentId", "1");
        // A set-up Robolectric activity is the context for initialize, load and show, and the
        // activity the view is attached to.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        network = builder(name).build();
        // AdUnit and the mediation params are proxies as well, so any of their getters named like
        // a key in answers returns that entry.
        network.initialize(activity, proxy(AdUnit.class), proxy(AdNetworkMediationParams.class),
                new NetworkInitializationListener<Object>() {
                    @Override
                    public void onInitializationFinished(Object requestParams) {
                        AdapterRun.this.requestParams = requestParams;
                        record("onInitializationFinished");
                    }

                    @Override
                    public void onInitializationFailed(LoadingError error) {
                        record("onInitializationFailed(" + error + ")");
                    }
                });
        // Runs what the network posted to the main looper, so a listener call posted there is in
        // events before init returns.
        idle();
        return this;
    }

    /** Creates, loads, shows and destroys one ad of the format; returns the callbacks so far. */
    public List<String> cycle(String format) throws Exception {
        create(format);
        load();
        show();
        destroy();
        return events;
    }

    /** Creates, loads and destroys one ad of the format, then shows it; returns the callbacks. */
    public List<String> showAfterDestroy(String format) throws Exception {
        create(format);
        load();
        destroy();
        show();
        return events;
    }

    public AdapterRun create(String format) throws Exception {
        // Capitalizes only the first letter, so "banner" becomes "Banner", which names the AdType
        // constant and the Unified...Params and ...Callback interfaces; an unknown format makes
        // valueOf throw.
        String kind = format.substring(0, 1).toUpperCase() + format.substring(1);
        type = AdType.valueOf(kind);
        // Native is the one format whose factory is not "create" plus the kind; for example
        // "rewarded" invokes createRewarded on the network.
        ad = (UnifiedAd) AdNetwork.class.getMethod(type == AdType.Native ? "createNativeAd" : "create" + kind).invoke(network);
        // The params proxy answers from answers and the callback proxy records each call, because
        // only callback interfaces take the recording branch.
        params = (UnifiedAdParams) proxy(Class.forName("com.appodeal.ads.unified.Unified" + kind + "Params"));
        callback = (UnifiedAdCallback) proxy(Class.forName("com.appodeal.ads.unified.Unified" + kind + "Callback"));
        return this;
    }

    public void load() {
        // When the network refuses the type, for example a full-screen load while another type is
        // in network.showing, the ad is never asked to load and only refused(...) is recorded.
        LoadingError refused = network.verifyLoadAvailability(type);
        if (refused != null) {
            record("refused(" + refused + ")");
            return;
        }
        // A throwing load is recorded instead of failing the test, so the event list still shows
        // how far the adapter got.
        try {
            ad.load(activity, params, requestParams, callback);
        } catch (Exception e) {
            record("load threw " + e);
        }
        idle();
    }

    /** Full screen: show; view: attach and report shown; native: register each ad's view. */
    public void show() {
        // Full-screen ads get the show call even when nothing loaded, which is how tests see
        // onAdShowFailed before load or after destroy.
        if (ad instanceof UnifiedFullscreenAd) {
            ((UnifiedFullscreenAd) ad).show(activity, (UnifiedFullscreenAdCallback) callback);
        } else if (view != null) {
            // Prepare runs before the view is attached, and show and impression only after it is
            // in the activity's layout.
            ad.onPrepareToShow(activity, params, requestParams);
            activity.setContentView(view);
            ad.onShow();
            ad.onImpression();
        }
        // Runs for every format, but the list is filled only by native loads, so for other formats
        // it does nothing.
        for (UnifiedNativeAd nativeAd : nativeAds) {
            nativeAd.onRegisterForInteraction(new NativeAdView(activity));
            nativeAd.onConfigureMediaView(new NativeMediaView(activity));
            nativeAd.onAdImpression(null);
        }
        idle();
    }

    public void destroy() {
        // Native ads are unregistered and destroyed before the ad that loaded them.
        for (UnifiedNativeAd nativeAd : nativeAds) {
            nativeAd.onUnregisterForInteraction();
            nativeAd.onDestroy();
        }
        ad.onDestroy();
        idle();
    }

    public void idle() {
        // Runs every task already queued on the main looper; a task a worker thread posts after
        // this returns waits for the next idle, which await repeats.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until a callback starting with the prefix arrives, for 10 s at most. */
    public void await(String prefix) throws InterruptedException {
        // 1000 rounds of 10 ms give the 10 s bound; on timeout it returns quietly and the later
        // steps run on whatever arrived.
        for (int i = 0; i < 1000 && events.stream().noneMatch(e -> e.startsWith(prefix)); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private void record(String event) {
        events.add(event);
        if (print) {
            System.out.println("callback: " + event);
        }
    }

    /** The host's side of an interface: a callback records and reacts, anything else answers. */
    <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            String name = method.getName();
            // Object methods: equality and hash go by identity, and toString gives the interface's
            // simple name.
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? self == args[0] : name.equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName();
            }
            // Non-callback interfaces answer by method name from answers, whatever the arguments;
            // otherwise boolean, int, long and float returns get false or zero so they unbox, and
            // any other type gets null.
            if (!UnifiedAdCallback.class.isAssignableFrom(type)) {
                Class<?> r = method.getReturnType();
                return answers.containsKey(name) ? answers.get(name) : r == boolean.class ? (Object) false
                        : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : r == float.class ? (Object) 0f : null;
            }
            // Builds "name(a,b)" with views as View and native ads as Native, everything else by
            // toString; for example onAdLoaded(view, -1, 50) records "onAdLoaded(View,-1,50)", and
            // a call without arguments records just the name.
            StringBuilder event = new StringBuilder(name);
            for (int i = 0; args != null && i < args.length; i++) {
                Object a = args[i];
                event.append(i == 0 ? "(" : ",").append(a instanceof View ? "View" : a instanceof UnifiedNativeAd ? "Native" : a);
            }
            record(args != null && args.length > 0 ? event.append(")").toString() : name);
            // onAdLoaded keeps a View for show or else takes its first argument as a native ad;
            // either way the ad's onLoaded follows.
            if (name.equals("onAdLoaded")) {
                if (args != null && args[0] instanceof View) {
                    view = (View) args[0];
                } else if (args != null) {
                    nativeAds.add((UnifiedNativeAd) args[0]);
                }
                ad.onLoaded();
            } else if (name.equals("onAdShown")) {
                // Inside the lambda the parameter type is the proxied interface, so this.type is
                // needed to reach the ad type field.
                network.showing.add(this.type);
            } else if (name.equals("onAdClosed")) {
                network.showing.remove(this.type);
            }
            return null;
        }));
    }

    /** The builder whose getName() is the name, found among the adapters' network builders. */
    static AdNetworkBuilder builder(String name) throws Exception {
        // Walks each classpath root holding com/appodeal/ads/adapters, one directory per adapter
        // package, and builds every $builder class until one reports the wanted name; new
        // File(url.toURI()) needs the adapters on the classpath as directories, since a jar URI is
        // not hierarchical.
        for (URL url : Collections.list(AdapterRun.class.getClassLoader().getResources("com/appodeal/ads/adapters"))) {
            for (File dir : new File(url.toURI()).listFiles(File::isDirectory)) {
                for (File file : dir.listFiles((d, f) -> f.endsWith("$builder.class"))) {
                    AdNetworkBuilder builder = (AdNetworkBuilder) Class.forName("com.appodeal.ads.adapters." + dir.getName() + "."
                            + file.getName().replace(".class", "")).getDeclaredConstructor().newInstance();
                    if (builder.getName().equals(name)) {
                        return builder;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no network named " + name);
    }
}
