package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;

/**
 * Stand-in for a loaded template ad of Xiaomi's mediation SDK (the ad service is not part of this
 * project): it shows as a plain view naming its tag id over the whole container, and a tap on it
 * dismisses it.
 */
public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError mmAdError);

        void onAdLoaded();

        void onAdRenderFailed();
    }

    private final String tagId;
    private final ViewGroup container;

    MMTemplateAd(String tagId, ViewGroup container) {
        this.tagId = tagId;
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        TextView ad = new TextView(container.getContext());
        ad.setText("Interstitial ad " + tagId + "\n(tap to close)");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(46, 125, 50));
        ad.setOnClickListener(v -> {
            container.removeView(v);
            listener.onAdDismissed();
        });
        container.removeAllViews();
        container.addView(ad);
        listener.onAdShow();
    }
}
