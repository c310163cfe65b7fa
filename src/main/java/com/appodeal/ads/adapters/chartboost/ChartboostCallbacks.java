/*
 * Keeps one process-wide ChartboostDelegate, which ChartboostNetwork installs on the SDK, with a
 * single slot per format that callers fill with add and empty with remove. Each SDK event is first
 * mapped to a slot: by location for interstitial-API events, and always the rewarded slot for
 * rewarded-API events. report then runs the matching callback method only when that slot holds a
 * callback. Because a slot holds one callback, only the most recently added ad of a format
 * receives events. Load failures also print the error name and map it through toLoadingError.
 */
package com.appodeal.ads.adapters.chartboost;

import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.function.Consumer;

/**
 * The one delegate the Chartboost SDK reports to. It holds one callback per format and routes the
 * events by location: interstitial-API events at "Video" go to the video callback, the others to
 * the interstitial callback; rewarded-video events go to the rewarded callback.
 */
public class ChartboostCallbacks extends ChartboostDelegate {

    /** The location ChartboostVideoAdapter serves through the interstitial API. */
    private static final String VIDEO_LOCATION = "Video";
    /**
     * Created eagerly at class load, so getInstance always returns this same object and needs no
     * lazy setup.
     */
    private static final ChartboostCallbacks instance = new ChartboostCallbacks();

    private UnifiedInterstitialCallback interstitialCallback;
    private UnifiedVideoCallback videoCallback;
    private UnifiedRewardedCallback rewardedCallback;

    public static ChartboostCallbacks getInstance() {
        return instance;
    }

    // A later add replaces the earlier callback; remove clears only the callback given, so a null
    // or replaced one leaves the slot alone.
    public void addInterstitialCallback(UnifiedInterstitialCallback callback) {
        interstitialCallback = callback;
    }

    public void removeInterstitialCallback(@Nullable UnifiedInterstitialCallback callback) {
        if (interstitialCallback == callback) {
            interstitialCallback = null;
        }
    }

    public void addVideoCallback(UnifiedVideoCallback callback) {
        videoCallback = callback;
    }

    public void removeVideoCallback(@Nullable UnifiedVideoCallback callback) {
        if (videoCallback == callback) {
            videoCallback = null;
        }
    }

    public void addRewardedCallback(UnifiedRewardedCallback callback) {
        rewardedCallback = callback;
    }

    public void removeRewardedCallback(@Nullable UnifiedRewardedCallback callback) {
        if (rewardedCallback == callback) {
            rewardedCallback = null;
        }
    }

    /** NO_AD_FOUND is no fill, a missing or failing connection a connection error, the rest internal. */
    static LoadingError toLoadingError(CBImpressionError error) {
        // error must not be null, since a switch on a null enum throws NullPointerException.
        switch (error) {
            case NO_AD_FOUND:
                return LoadingError.NoFill;
            case INTERNET_UNAVAILABLE:
            case NETWORK_FAILURE:
                return LoadingError.ConnectionError;
            default:
                return LoadingError.InternalError;
        }
    }

    private UnifiedFullscreenAdCallback byLocation(String location) {
        // Example: location "Video" picks videoCallback, while any other name, or null, picks
        // interstitialCallback; calling equals on the constant keeps a null location from
        // throwing.
        return VIDEO_LOCATION.equals(location) ? videoCallback : interstitialCallback;
    }

    /** Events for a format with no registered callback are dropped. */
    private static void report(@Nullable UnifiedFullscreenAdCallback callback, Consumer<UnifiedFullscreenAdCallback> event) {
        if (callback != null) {
            event.accept(callback);
        }
    }

    private static void reportFailure(@Nullable UnifiedFullscreenAdCallback callback, CBImpressionError error) {
        // printError gets the enum name as the message and no code, and the failure then goes
        // through the same mapping, e.g. NETWORK_FAILURE becomes ConnectionError.
        report(callback, c -> {
            c.printError(error.name(), null);
            c.onAdLoadFailed(toLoadingError(error));
        });
    }

    @Override
    public void didCacheInterstitial(String location) {
        // The location only picks the slot; the callback is not told which location loaded.
        report(byLocation(location), UnifiedFullscreenAdCallback::onAdLoaded);
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBImpressionError error) {
        reportFailure(byLocation(location), error);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        report(byLocation(location), UnifiedFullscreenAdCallback::onAdShown);
    }

    @Override
    public void didClickInterstitial(String location) {
        report(byLocation(location), UnifiedFullscreenAdCallback::onAdClicked);
    }

    @Override
    public void didDismissInterstitial(String location) {
        report(byLocation(location), UnifiedFullscreenAdCallback::onAdClosed);
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        // The location is ignored here: every rewarded-API event goes to the single rewarded slot,
        // whatever location it names.
        report(rewardedCallback, UnifiedFullscreenAdCallback::onAdLoaded);
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
        reportFailure(rewardedCallback, error);
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        report(rewardedCallback, UnifiedFullscreenAdCallback::onAdShown);
    }

    @Override
    public void didClickRewardedVideo(String location) {
        report(rewardedCallback, UnifiedFullscreenAdCallback::onAdClicked);
    }

    @Override
    public void didCompleteRewardedVideo(String location) {
        // Completion maps to onAdFinished, and in this delegate only rewarded events report it.
        report(rewardedCallback, UnifiedFullscreenAdCallback::onAdFinished);
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        report(rewardedCallback, UnifiedFullscreenAdCallback::onAdClosed);
    }
}
