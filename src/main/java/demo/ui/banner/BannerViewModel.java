/*
 * Loads a banner ad through the mediation SDK into the main activity's banner container and
 * removes it on request. loadAd creates the SDK loader once and asks for banners. When they
 * arrive, it replaces any banner already held with the first one and, if still wanted, posts
 * showAd to the JSBridge handler. isShow is set by loadAd and cleared by hideAd, so a load that
 * finishes after hideAd keeps its banner but does not show it. A dismissal reported to showAd's
 * listener blocks loadAd for 30 seconds.
 */
package demo.ui.banner;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import demo.JSBridge;
import demo.MainActivity;
import demo.ui.SdkAdid;

import java.util.List;

public class BannerViewModel  {
    private final static String TAG = "MMApplication";
    private Activity mActivity;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private ViewGroup mContainer;
    private boolean isShow;
    /**
     * Cooldown in milliseconds after a dismissal during which loadAd returns without loading.
     */
    private static final long bannerDismissTime = 30000;
    /**
     * Epoch milliseconds of the last dismissal; starting at 0 makes the first elapsed time far
     * above the cooldown, so the first loadAd is never blocked.
     */
    private long bannerDismissFromTime = 0;

    public BannerViewModel(Activity activity) {
        Log.i(TAG,"BannerAdModel create");
        mActivity = activity;
        // Read from the MainActivity singleton, so MainActivity.Instance must be set before this
        // model is built.
        mContainer = MainActivity.Instance.bannerContainer;
        
    }

    public void loadAd() {
        // Example: dismissed at 1,000,000 and called at 1,020,000 gives 20000, which is below
        // 30000, so the load is skipped.
        float sinceDismiss = System.currentTimeMillis() - bannerDismissFromTime;

        // no new banner until bannerDismissTime has passed since the last dismissal
        if(sinceDismiss < bannerDismissTime) {
            Log.i(TAG,"dismiss block" + sinceDismiss);
            return;
        }

        isShow = true;
        // The SDK loader is built and given onCreate only once, then reused by later loads.
        if(mAdBanner == null) {
            mAdBanner = new MMAdBanner(mActivity, SdkAdid.BANNER_POS_ID);
            mAdBanner.onCreate();
        }

        Log.i(TAG,"loadAd");
        // A fresh config on every load: it requests a 640x320 image in a 600x90 view, rendered
        // into mContainer for mActivity.
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageWidth = 640;
        mAdConfig.imageHeight = 320;
        mAdConfig.viewWidth = 600;
        mAdConfig.viewHeight = 90;
        mAdConfig.setBannerContainer(mContainer);
        mAdConfig.setBannerActivity(mActivity);
        mAdBanner.load(mAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.i(TAG,"banner load error : " + error.errorCode +" "+error.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                Log.i(TAG,"onBannerAdLoaded");
                if (ads != null && ads.size() > 0) {
                    // A banner still held from an earlier load is destroyed before it is replaced.
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                    }
                    mBannerAd = ads.get(0);
                    if(isShow) {
                        // showAd runs later on the JSBridge handler and reads mBannerAd at that
                        // time, not the list captured here.
                        JSBridge.m_Handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showAd();
                            }
                        });
                    } else {
                        Log.i(TAG,"banner is close");
                    }
                } else {
                    Log.i(TAG,"banner list is empty");
                }
            }
        });
    }
    public void showAd() {
        Log.i(TAG,"showAd");

        // Requires a banner in mBannerAd; a call before any successful load, or after
        // destroyBanner has cleared it, would throw.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdShow() {
                Log.i(TAG,"onAdShow");
            }
            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                Log.i(TAG,"onAdRenderFail");
                Log.i(TAG,errorCode + " "+errorMessage);
            }

            @Override
            public void onAdDismissed() {
                // Recording the time starts the cooldown that loadAd checks.
                bannerDismissFromTime = System.currentTimeMillis();
                Log.i(TAG,"onAdDismissed" + bannerDismissFromTime);
            }
        });
    }

    public void hideAd() {
        MLog.d(TAG,"hideAd");
        // Cleared before destroying, so a load still in flight keeps its banner but skips showing
        // it.
        isShow = false;
        destroyBanner();
    }

    public void destroyBanner() {
        if (null != mBannerAd) {
            MLog.d(TAG,"destroyBanner");
            // Destroy and clear run later on the handler, so mBannerAd stays non-null until that
            // runnable executes; a second call before then finds it already cleared.
            JSBridge.m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                        mBannerAd = null;
                    }
                }
            });
        }
    }
}
