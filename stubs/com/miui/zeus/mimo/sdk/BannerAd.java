package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the banner ad of Xiaomi's ad SDK (the ad service is not part of this project): a
 * load with an empty position id fails, any other id loads a banner that shows as a plain view
 * naming that id; a tap on the banner dismisses it.
 */
public class BannerAd {

    public interface BannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdDismiss();

        void onAdClick();

        void onRenderSuccess();

        void onRenderFail(int errorCode, String errorMsg);
    }

    private String posId;

    public void loadAd(String posId, BannerLoadListener listener) {
        if (posId == null || posId.isEmpty()) {
            listener.onAdLoadFailed(-1, "empty position id");
            return;
        }
        this.posId = posId;
        // Here the answer comes at once on the calling thread; the SDK's own load fetches the ad
        // from its server and calls back later.
        listener.onBannerAdLoadSuccess();
    }

    /** Puts the banner into container, in place of the one shown before. */
    public void showAd(Activity activity, final ViewGroup container, final BannerInteractionListener listener) {
        TextView banner = new TextView(activity);
        banner.setText("Banner ad " + posId);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(21, 101, 192));
        banner.setPadding(24, 24, 24, 24);
        banner.setOnClickListener(v -> {
            container.removeView(v);
            listener.onAdDismiss();
        });
        container.removeAllViews();
        container.addView(banner);
        listener.onAdShow();
        listener.onRenderSuccess();
    }
}
