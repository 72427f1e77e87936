package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInFill;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Xiaomi ad SDK's banner loader (an ad service, not rebuilt here). */
public class MMAdBanner {
    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    public MMAdBanner(Context context, String posId) {
    }

    public void onCreate() {
    }

    /**
     * Unlike the real SDK, which requests from its ad service, this stub answers with
     * StandInFill.next read at this call.
     */
    public void load(final MMAdConfig config, final BannerAdListener listener) {
        final StandInFill fill = StandInFill.next;
        StandInFill.answer(new Runnable() {
            @Override
            public void run() {
                List<MMBannerAd> ads = new ArrayList<>();
                if (fill == StandInFill.ERROR) {
                    listener.onBannerAdLoadError(new MMAdError(StandInFill.ERROR_CODE));
                    return;
                }
                if (fill == StandInFill.AD) {
                    ads.add(new MMBannerAd(config));
                }
                listener.onBannerAdLoaded(ads);
            }
        });
    }
}
