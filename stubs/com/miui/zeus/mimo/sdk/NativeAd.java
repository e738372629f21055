package com.miui.zeus.mimo.sdk;

import android.view.View;

/**
 * Stand-in for the native ad of Xiaomi's ad SDK (the ad service is not part of this project): a
 * load with an empty position id fails, any other id loads an ad made from that id; the app draws
 * it, and a tap on the registered view is the ad's click.
 */
public class NativeAd {

    public interface NativeAdLoadListener {
        void onAdLoadSuccess(NativeAdData nativeAdData);

        void onAdLoadFailed(int errorCode, String errorMsg);
    }

    public interface NativeAdInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onRenderFail(int errorCode, String errorMsg);
    }

    private View adView;

    public void load(String posId, NativeAdLoadListener listener) {
        if (posId == null || posId.isEmpty()) {
            listener.onAdLoadFailed(-1, "empty position id");
            return;
        }
        // Called back at once with ready data, where the SDK's load waits on its server.
        listener.onAdLoadSuccess(new NativeAdData(posId));
    }

    public void registerAdView(View view, final NativeAdInteractionListener listener) {
        adView = view;
        view.setOnClickListener(v -> listener.onAdClick());
    }

    /** Takes the click back from the registered view. */
    public void destroy() {
        if (adView != null) {
            adView.setOnClickListener(null);
            adView = null;
        }
    }
}
