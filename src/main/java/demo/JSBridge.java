package demo;

import android.os.Handler;
import android.os.Looper;

/**
 * What the game's script calls. The engine calls these from its script thread, so each one posts
 * its work on the main thread's handler.
 */
public class JSBridge {
    /**
     * Built on the main looper, so every post runs on the main thread, one after another in the
     * order the script made its calls.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    /**
     * Each runnable reads MainActivity.Instance when it runs, not when it is posted.
     * MainActivity.onCreate must have run by then, or the field access throws.
     */
    public static void showBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.Instance.bannerViewModel.loadAd();
            }
        });
    }

    public static void hideBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.Instance.bannerViewModel.hideAd();
            }
        });
    }

    public static void showInterstitial() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.Instance.interstitialViewModel.requestAd();
            }
        });
    }

    public static void watchRewardVideo() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.Instance.rewardVideoAdViewModel.requestAd();
            }
        });
    }
}
