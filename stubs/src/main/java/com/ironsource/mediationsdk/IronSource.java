// Stand-in for the ironSource (LevelPlay) mediation SDK: a plain stand-in with no ad network. An
// ad "loads" and "shows" at once and reports its outcome to the registered listeners on the main
// looper (rewarded: opened, rewarded, then closed), so ad-gated flows run; nothing is paid or
// unlocked by it.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public class IronSource {
    public enum AD_UNIT {
        REWARDED_VIDEO("rewarded_video"),
        INTERSTITIAL("interstitial"),
        BANNER("banner");

        private final String value;

        AD_UNIT(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    // The real SDK's error for showing an interstitial that is not loaded.
    private static final int ERROR_NO_ADS_TO_SHOW = 509;

    private static volatile LevelPlayInterstitialListener interstitialListener;
    private static volatile LevelPlayRewardedVideoListener rewardedVideoListener;
    private static volatile boolean interstitialReady;

    private IronSource() {
    }

    /** Nothing to set up: there is no ad network here. */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    /** A rewarded ad is always available; the new listener is told so. */
    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
        post(() -> {
            if (listener != null) {
                listener.onAdAvailable(new AdInfo(AD_UNIT.REWARDED_VIDEO.toString()));
            }
        });
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener != null) {
                listener.onAdReady(new AdInfo(AD_UNIT.INTERSTITIAL.toString()));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        showInterstitial("DefaultInterstitial");
    }

    /** Shows the loaded interstitial: opened, show succeeded, closed. Without one: show failed. */
    public static void showInterstitial(String placementName) {
        // The placement name is ignored in this stub; the real SDK applies that placement's
        // capping and pacing.
        boolean wasReady = interstitialReady;
        interstitialReady = false;
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            AdInfo adInfo = new AdInfo(AD_UNIT.INTERSTITIAL.toString());
            if (!wasReady) {
                listener.onAdShowFailed(new IronSourceError(ERROR_NO_ADS_TO_SHOW, "Show Fail - No ads to show"), adInfo);
                return;
            }
            listener.onAdOpened(adInfo);
            listener.onAdShowSucceeded(adInfo);
            listener.onAdClosed(adInfo);
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return true;
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    /** Shows a rewarded ad: opened, rewarded, then closed. */
    public static void showRewardedVideo(String placementName) {
        post(() -> {
            LevelPlayRewardedVideoListener listener = rewardedVideoListener;
            if (listener == null) {
                return;
            }
            AdInfo adInfo = new AdInfo(AD_UNIT.REWARDED_VIDEO.toString());
            // The reward here is always "Virtual Item" with amount 1, and it always comes before
            // close; the real SDK takes reward name and amount from the placement's server-side
            // setup and gives no fixed order between the reward and close callbacks.
            listener.onAdOpened(adInfo);
            listener.onAdRewarded(new Placement(placementName, "Virtual Item", 1), adInfo);
            listener.onAdClosed(adInfo);
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        loadBanner(banner, "DefaultBanner");
    }

    /** The banner "loads" at once; a destroyed banner reports nothing. */
    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        post(() -> {
            LevelPlayBannerListener listener = banner.getLevelPlayBannerListener();
            if (!banner.isDestroyed() && listener != null) {
                listener.onAdLoaded(new AdInfo(AD_UNIT.BANNER.toString()));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    /** Opens the (empty) test suite screen. */
    public static void launchTestSuite(Context context) {
        Intent intent = new Intent(context, TestSuiteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
