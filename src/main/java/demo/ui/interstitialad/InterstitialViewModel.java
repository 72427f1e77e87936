/*
 * Requests a full-screen interstitial ad through the mediation SDK and shows it as soon as it
 * loads. The SDK loader is created once in the constructor. setActivity must be called before
 * requestAd, because the activity goes into the load config and is also used to show the ad and
 * resolve log strings. A successful load destroys the previous ad, stores the new one in both
 * mInterAd and the mAd LiveData, and then calls showAd, which reads it back from mAd. Load
 * failures go to mAdError.
 */
package demo.ui.interstitialad;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.util.Log;

import com.catgm.kjyslmzz.mi.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import demo.ui.SdkAdid;

public class InterstitialViewModel   {

    private final static String TAG = "MMApplication";
    private MMAdFullScreenInterstitial mInterstitialAd;
    /**
     * Holds the loaded ad only from a successful load until the ad reports it was shown, when it
     * is set to null.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    /**
     * Kept apart from mAd so destroyAd can still reach the previous ad after mAd was cleared on
     * show.
     */
    private MMFullScreenInterstitialAd mInterAd = null;
    private Activity mActivity;

    public InterstitialViewModel(Application application) {
        mInterstitialAd = new MMAdFullScreenInterstitial(application , SdkAdid.INTERSTITIAL_POS_ID);
        mInterstitialAd.onCreate();
    }

    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void setActivity(Activity activity){
        mActivity = activity;
    }

    public void requestAd() {
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;
        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;
        mAdConfig.setInsertActivity(mActivity);
        // 加载广告
        mInterstitialAd.load(mAdConfig, mFullScreenInterstitialAdListener);
    }

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener =
            new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            // LiveData.setValue must run on the main thread, so this callback is expected there.
            mAdError.setValue(error);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(final MMFullScreenInterstitialAd fullScreenInterstitialAd) {
            if (fullScreenInterstitialAd == null) {
                // A null ad is reported as an error with code -100 instead of being shown.
                mAdError.setValue(new MMAdError(-100));
            } else {
                // Releases the previous ad while mInterAd still points at it, before the reference
                // is replaced.
                destroyAd();
                mInterAd = fullScreenInterstitialAd;
                mAd.setValue(fullScreenInterstitialAd);
                // showAd reads the ad from mAd, so setValue has to come first.
                showAd();
            }
        }
    };

    /**
     * Converts pixels to density-independent pixels, rounding to nearest; a density of zero or
     * less is treated as 1. Example: 300 px at density 2.0 gives 150.0 + 0.5, cast to 150; 301 px
     * gives 150.5 + 0.5, cast to 151.
     */
    public static  int px2dip(Context context, float pxValue){
        final float density = context.getResources().getDisplayMetrics().density;
        return (int)(pxValue/(density <= 0 ? 1: density) + 0.5f);
    }

    public void showAd() {
        Log.i(TAG,"showInsertAdLoaded");
        // Requires a value in mAd, which holds one only between a load and onAdShown; a call
        // outside that window would throw.
        getAd().getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdClicked(MMFullScreenInterstitialAd nativeResponse) {
                MLog.i(TAG, mActivity.getString(R.string.ad_click));
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
                MLog.i(TAG, mActivity.getString(R.string.ad_show_error));
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                MLog.i(TAG, mActivity.getString(R.string.ad_video_complete));
            }

            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                // After this, mInterAd is the only reference left for destroyAd on the next load.
                getAd().setValue(null);
                MLog.i(TAG, mActivity.getString(R.string.ad_shown));
            }


            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                MLog.i(TAG, mActivity.getString(R.string.ad_close));
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                MLog.i(TAG, mActivity.getString(R.string.ad_skip));
            }
        });
        getAd().getValue().showAd(mActivity);
    }

    public void destroyAd() {
        if (mInterAd != null) {
            // The reference is not cleared here; it stays until the next successful load replaces
            // it.
            mInterAd.onDestroy();
        }
    }
}
