package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInFill;

/** Stand-in for the Xiaomi ad SDK's interstitial loader (an ad service, not rebuilt here). */
public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public MMAdFullScreenInterstitial(Context context, String posId) {
    }

    public void onCreate() {
    }

    /**
     * This stub answers from StandInFill.next read at this call, instead of requesting an ad from
     * the SDK's service.
     */
    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        final StandInFill fill = StandInFill.next;
        StandInFill.answer(new Runnable() {
            @Override
            public void run() {
                if (fill == StandInFill.ERROR) {
                    listener.onFullScreenInterstitialAdLoadError(new MMAdError(StandInFill.ERROR_CODE));
                } else {
                    listener.onFullScreenInterstitialAdLoaded(
                            fill == StandInFill.AD ? new MMFullScreenInterstitialAd() : null);
                }
            }
        });
    }
}
