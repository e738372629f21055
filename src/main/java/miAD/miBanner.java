/*
 * Shows a banner ad in a container that is inflated over the Cocos2dx frame layout, through one
 * shared instance created on first use. init must run first, because it adds the layout, finds the
 * container and starts a timer that lowers bannerSecond once a second. showAd skips while the
 * cooldown is positive or when a call came within the last second. Otherwise it shows the
 * container and loads a new BannerAd, which is shown into the container on success. Dismissing a
 * banner starts the cooldown, and hideAd only hides the container.
 */
package miAD;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.BannerAd;
import com.evvetra.zsqzmn.mi.R;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

class miBanner {
    public static miBanner instance = null;
    public static miBanner getInstance() {
        if(instance == null)
        {
            instance  = new miBanner();
        }
        return instance;
    }

    public static final String TAG = "banner";
    /**
     * Read once when the class is initialized, so later changes to config.bannerId do not reach
     * this class.
     */
    private static final String BANNER_POS_ID = config.bannerId;
    ViewGroup mContainer;
    BannerAd mBannerAd;

    /**
     * Cooldown in seconds. The init timer lowers it by one each second with no floor, and showAd
     * goes on only while it is zero or below.
     */
    public int bannerSecond = 0;
    public boolean couldShowBanner = true;

    private BannerAd.BannerInteractionListener mBannerInteractionListener = new BannerAd.BannerInteractionListener() {


        public void onAdShow() {
        }

        public void onAdDismiss() {
            Log.e(TAG, "onAdDismiss");
            // Starts the cooldown, so showAd returns early for AppActivity.ADDuration seconds
            // after the user dismisses a banner.
            bannerSecond = AppActivity.ADDuration;
        }

        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        public void onRenderSuccess() {
            Log.e(TAG, "onRenderSuccess");
        }

        public void onRenderFail(final int errorCode, final String errorMsg) {
            Log.e(TAG, "onRenderFail" + " errorCode " + errorCode + " errorMsg " + errorMsg);
        }
    };

    public void init(){
        // Attaches the banner layout to the game's frame layout so that the container exists
        // before findViewById looks it up.
        LayoutInflater.from(AppActivity.instance).inflate(R.layout.activity_banner, Cocos2dxActivity.mFrameLayout, true);
        mContainer = AppActivity.instance.findViewById(R.id.container);


        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                bannerSecond--;
            }
        },1000,1000);
    }

    public void showAd(){
        if(bannerSecond > 0){
            return;
        }

        // Throttle: the first call clears couldShowBanner and a one-shot timer restores it a
        // second later. A second call 0.5 s after the first therefore returns here.
        if(!couldShowBanner){
            return;
        }
        couldShowBanner = false;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                couldShowBanner = true;
                timer.cancel();
            }
        },1000);

        mContainer.setVisibility(View.VISIBLE);
        // Each call makes a fresh BannerAd. The load callback shows this local copy, even if a
        // later call has already replaced mBannerAd.
        final BannerAd bannerAd = new BannerAd();
        mBannerAd = bannerAd;
        Log.e(TAG, "showAd ");
        mBannerAd.loadAd(BANNER_POS_ID, new BannerAd.BannerLoadListener() {


            public void onBannerAdLoadSuccess() {
                Log.e(TAG, "banner加载成功 ");
                bannerAd.showAd(AppActivity.instance, mContainer, mBannerInteractionListener);
            }

            public void onAdLoadFailed(int errorCode, String errorMsg) {
                // 广告加载异常，错误码 errorCode，具体细节见错误码说明 errorMsg
                Log.e(TAG, "banner加载错误 " + errorCode + " errorMsg " + errorMsg);
            }
        });
    }

    public void hideAd(){
        try {


            Log.e(TAG, "hide showAd ");
            // Only hides the container and keeps the ad object. If init has not run, mContainer is
            // null and the resulting exception is swallowed.
            mContainer.setVisibility(View.INVISIBLE);
        } catch (Exception e){

        }
    }


}
