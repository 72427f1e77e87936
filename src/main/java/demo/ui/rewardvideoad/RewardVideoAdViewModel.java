/*
 * Loads a reward video through the mediation SDK, plays it as soon as it loads, and reports the
 * result to the game's JavaScript layer. requestAd builds a full-screen config using the activity
 * from setActivity. On a load, the listener stores the ad in mAd and calls showAd. On a load
 * error, it records the error and posts AndroidUtil.watchRewardVideoFail() to ConchJNI.RunJS.
 * During playback, a reward posts watchRewardVideoSuccess() and an error posts
 * watchRewardVideoFail(), both through the JSBridge handler.
 */
package demo.ui.rewardvideoad;

import android.app.Activity;
import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import android.util.Log;

import com.catgm.kjyslmzz.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import demo.JSBridge;
import demo.ui.SdkAdid;

import layaair.game.browser.ConchJNI;

public class RewardVideoAdViewModel {
    private final static String TAG = "MMApplication";
    /**
     * Holds the latest loaded ad; unlike in the interstitial model, it is not cleared on show, so
     * onCleared can destroy it on the next load.
     */
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private MMAdRewardVideo mAdRewardVideo;
    private Activity mActivity;
    public RewardVideoAdViewModel(Application application) {
        // The loader is created once and reused by every requestAd.
        mAdRewardVideo = new MMAdRewardVideo(application, SdkAdid.VIDEO_POS_ID);
        mAdRewardVideo.onCreate();
    }

    public void setActivity(Activity activity){
        mActivity = activity;
    }
    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd() {
        MMAdConfig mAdConfig = new MMAdConfig();
        mAdConfig.supportDeeplink = true;

        mAdConfig.imageHeight = 1920;
        mAdConfig.imageWidth = 1080;
        mAdConfig.viewWidth = 1080;
        mAdConfig.viewHeight = 1920;

        // mActivity must already be set by setActivity; it is also used to show the ad and resolve
        // log strings.
        mAdConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(mAdConfig, mRewardVideoAdListener);
    }

    public void showAd() {
        Log.i(TAG, "showAd");


        // Requires a loaded ad in mAd; the load listener stores one with setValue just before
        // calling this.
        getAd().getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                Log.i(TAG, mActivity.getString(R.string.ad_click));
            }

            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                Log.i(TAG, "onVideoAdShown");
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.i(TAG, "onVideoAdError");
                Log.i(TAG,error.toString());
                // A playback error is reported to the game with the same call as a failed load.
                JSBridge.m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "AndroidUtil.watchRewardVideoFail()");
                        ConchJNI.RunJS("AndroidUtil.watchRewardVideoFail()");
                    }
                });
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                Log.i(TAG, mActivity.getString(R.string.ad_video_complete));
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.i(TAG, mActivity.getString(R.string.ad_close));

            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                Log.i(TAG, "onVideoAdReward");
                // Only this callback reports success to the game; completion, close or skip alone
                // send nothing.
                JSBridge.m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "AndroidUtil.watchRewardVideoSuccess()");
                        ConchJNI.RunJS("AndroidUtil.watchRewardVideoSuccess()");
                    }
                });
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Log.i(TAG, "onVideoAdSkipped");
            }
        });
        getAd().getValue().showAd(mActivity);
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            Log.i(TAG, "onRewardVideoAdLoad error");
            // Besides recording the error here, the game is told that the watch failed.
            mAdError.setValue(error);
            JSBridge.m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "AndroidUtil.watchRewardVideoFail()");
                    ConchJNI.RunJS("AndroidUtil.watchRewardVideoFail()");
                }
            });
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
            Log.i(TAG, "onRewardVideoAdLoaded");
            if (rewardVideoAd != null) {
                Log.i(TAG, "onRewardVideoAdLoaded success");
                // Destroys the previous ad, still held in mAd, before it is overwritten.
                onCleared();
                mAd.setValue(rewardVideoAd);
                showAd();
            } else {
                Log.i(TAG, "onRewardVideoAdLoaded fail");
                // A null ad is recorded as error -100, but unlike a load error the game is not
                // notified.
                mAdError.setValue(new MMAdError(-100));
            }
        }
    };
    public void onCleared() {
        // mAd is not reset after destroy, so it keeps the destroyed ad until the next setValue.
        if (mAd.getValue() != null) {
            mAd.getValue().destroy();
        }
    }
}
