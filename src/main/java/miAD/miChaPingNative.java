/*
 * Shows a native ad as a custom panel built from the app's own views. init inflates the layout
 * over the Cocos2dx frame layout, binds the views, hides the panel and starts loading. A timer
 * retries the load every second until one succeeds with at least one image. The success handler
 * then fills the views on the UI thread, registers the ad view and sets loaded. showChaPing shows
 * the panel once an ad is loaded and the cooldown has run out, and otherwise makes sure loading is
 * running. The close button destroys the ad, hides the panel, starts a new load and sets the
 * cooldown.
 */
package miAD;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.NativeAdData;
import com.evvetra.zsqzmn.mi.R;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

class miChaPingNative {

    public static miChaPingNative instance = null;
    public static miChaPingNative getInstance() {
        if(instance == null)
        {
            instance  = new miChaPingNative();
        }
        return instance;
    }

    private static final String TAG = "native";
    private NativeAd mNativeAd;
    private TextView mTvAdContent;

    private Button btnNative;
    private TextView title;
    private TextView desc;
    private ImageView icon;
    private ImageView bgImg;
    private Button btnClose;
    RelativeLayout panel;
    /**
     * Set by the load success handler and cleared by the close button. The load timer stops once
     * it sees true, and showChaPing shows the panel only while it is true.
     */
    private boolean loaded = false;

    /**
     * Cooldown in seconds. The init timer lowers it each second, and closing the panel sets it to
     * AppActivity.ADDuration.
     */
    private int chaPingSecond = 0;


    private NativeAd.NativeAdLoadListener mNativeAdLoadListener = new NativeAd.NativeAdLoadListener() {

        public void onAdLoadSuccess(final NativeAdData nativeAdData) {
            Log.d(TAG, "onAdLoadSuccess  " + nativeAdData);

            // Data with an empty image list counts as no ad. loaded stays false, so the load timer
            // keeps calling load.
            if (nativeAdData != null && nativeAdData.getImageList().size() > 0) {
                // Views may only be changed on the UI thread, so filling them is posted there, and
                // loaded is set in that same step.
                AppActivity.instance.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.e(TAG,"插屏:标题" + nativeAdData.getTitle());
                        Log.e(TAG,"插屏:图片" + nativeAdData.getImageList());
                        Log.e(TAG,"插屏:视频地址" + nativeAdData.getVideoUrl());
                        Log.e(TAG,"插屏:AD图标" + nativeAdData.getAdMark());
                        loaded = true;
                        btnNative.setText(nativeAdData.getButtonText());
                        title.setText(nativeAdData.getTitle());
                        desc.setText(nativeAdData.getDesc());
                        if(nativeAdData.getImageList().size() > 0)
                        {
                            Glide.with(AppActivity.instance).load(nativeAdData.getImageList().get(0)).into(bgImg);
                        }

                        Glide.with(AppActivity.instance).load(nativeAdData.getIconUrl()).into(icon);
                        // Registers mTvAdContent with the SDK so that interaction events for it
                        // reach mNativeAdInteractionListener.
                        mNativeAd.registerAdView(mTvAdContent, mNativeAdInteractionListener);
                    }
                });

            } else {
                Log.e(TAG,"onAdLoadSuccess nativeAdData is null");
            }
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMsg) {
            Log.d(TAG, "onAdLoadFailed");
            // showToast has an empty body, so a failed load shows nothing and the timer tries
            // again a second later.
            showToast("onAdLoadFailed errorCode=" + errorCode + " " + errorMsg);
        }
    };

    private NativeAd.NativeAdInteractionListener mNativeAdInteractionListener = new NativeAd.NativeAdInteractionListener() {
        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
            // The close button is made visible once the ad has been clicked.
            btnClose.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onRenderFail(final int errorCode, final String errorMsg) {
        }
    };

    private void showToast(final String msg) {
    }

    /** The load timer that runs now, or null. */
    private Timer loadTimer = null;

    /**
     * Starts a one-second timer unless one runs already; it loads an ad on every tick until loaded
     * is true, then cancels itself.
     */
    private synchronized void startLoadAD(){
        // Keeps at most one retry timer, so calls from init, the close button and showChaPing
        // during loading add no timers.
        if(loadTimer != null){
            return;
        }
        final Timer timer = new Timer();
        loadTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Locks the same monitor as startLoadAD, so clearing loadTimer cannot interleave
                // with a new start. After the cancel and the reset to null, the next startLoadAD
                // creates a fresh timer.
                synchronized (miChaPingNative.this) {
                    if(loaded){
                        timer.cancel();
                        loadTimer = null;
                    } else {
                        // Reloads every second while no ad has arrived; for example, a failed load
                        // at 1 s is retried at 2 s.
                        mNativeAd.load(config.chaPingIdNative, mNativeAdLoadListener);
                    }
                }
            }
        },1000,1000);
    }

    public void init(){
        LayoutInflater.from(AppActivity.instance).inflate(R.layout.activity_native_ad, Cocos2dxActivity.mFrameLayout, true);
        mTvAdContent = AppActivity.instance.findViewById(R.id.tv_adContent);
        mNativeAd = new NativeAd();
        bgImg = AppActivity.instance.findViewById(R.id.img);
        btnNative = AppActivity.instance.findViewById(R.id.btnNative);
        title = AppActivity.instance.findViewById(R.id.titleNative);
        desc = AppActivity.instance.findViewById(R.id.descNative);
        panel = AppActivity.instance.findViewById(R.id.nativeAD);
        icon = AppActivity.instance.findViewById(R.id.iconNative);
        btnClose = AppActivity.instance.findViewById(R.id.btnCloseNative);

        // The panel starts hidden, and only showChaPing makes it visible.
        panel.setVisibility(View.INVISIBLE);
        btnClose.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                mNativeAd.destroy();
                // loaded is cleared before startLoadAD so that the new timer loads again instead
                // of cancelling at once. The cooldown then blocks showChaPing for
                // AppActivity.ADDuration seconds.
                loaded = false;
                panel.setVisibility(View.INVISIBLE);
                startLoadAD();
                chaPingSecond = AppActivity.ADDuration;
            }
        });

        startLoadAD();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                chaPingSecond--;
            }
        },1000,1000);
    }

    public void showChaPing() {
        Log.e(TAG, "插屏时间  "+ chaPingSecond);
        // With chaPingSecond at 5 this returns. Once the countdown reaches 0 or below, the panel
        // is shown if an ad is loaded, and otherwise loading is started.
        if(chaPingSecond > 0){
            return;
        }

        if(loaded){
            panel.setVisibility(View.VISIBLE);
            return;
        } else {
            startLoadAD();
        }
    }
}
