package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInFill;

/** Stand-in for the Xiaomi ad SDK's reward video loader (an ad service, not rebuilt here). */
public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Context context, String posId) {
    }

    public void onCreate() {
    }

    /**
     * As with the other loaders, this stub answers from StandInFill.next rather than from the
     * SDK's ad service.
     */
    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        final StandInFill fill = StandInFill.next;
        StandInFill.answer(new Runnable() {
            @Override
            public void run() {
                if (fill == StandInFill.ERROR) {
                    listener.onRewardVideoAdLoadError(new MMAdError(StandInFill.ERROR_CODE));
                } else {
                    listener.onRewardVideoAdLoaded(fill == StandInFill.AD ? new MMRewardVideoAd() : null);
                }
            }
        });
    }
}
