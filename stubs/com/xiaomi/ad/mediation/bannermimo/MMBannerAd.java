package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

/**
 * Stand-in for the Xiaomi ad SDK's banner: shows a plain, solid placeholder in the config's
 * container; a tap on it dismisses the banner.
 */
public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int code, String message);

        void onAdDismissed();
    }

    private final MMAdConfig config;
    private View view;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /**
     * This stub renders a solid-coloured View, not real ad content, sized by the config's
     * viewWidth and viewHeight.
     */
    public void show(final AdBannerActionListener listener) {
        final ViewGroup container = config.bannerContainer;
        if (container == null) {
            listener.onAdRenderFail(-1, "no banner container");
            return;
        }
        view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(255, 152, 0));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                listener.onAdDismissed();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
