/*
 * Loads and shows a template ad through the mediation SDK into a container inflated over the
 * Cocos2dx frame layout, through one shared instance created on first use. init must run first,
 * because it starts a once-a-second countdown of chaPingSecond and finds the container. Each
 * showChaPing call builds a new MMAdTemplate and loads it with a 1080x1920 image config. On a
 * non-empty result it stores the first ad and shows it, and load failures are only logged.
 */
package miAD;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evvetra.zsqzmn.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

class miChaPing {

    public static miChaPing instance = null;
    public static miChaPing getInstance() {
        if(instance == null)
        {
            instance  = new miChaPing();
        }
        return instance;
    }
    String TAG = "chaPing";
    MMAdTemplate mAdTemplate;
    MMTemplateAd templateAd;
    private ViewGroup mAdContainer;

    /**
     * Lowered once per second by the timer that init starts.
     */
    private int chaPingSecond = 0;


    public void init(){
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                chaPingSecond--;
            }
        },1000,1000);

        LayoutInflater.from(AppActivity.instance).inflate(R.layout.activity_mi_chaping, Cocos2dxActivity.mFrameLayout, true);
        mAdContainer = AppActivity.instance.findViewById(R.id.template_containerN);
    }

    public void showChaPing(){
        Log.e(TAG,"加载*************");
        MMAdConfig tmpConfig = new MMAdConfig();
        tmpConfig.imageHeight = 1920;
        tmpConfig.imageWidth = 1080;
        // A new template object is created and onCreate is called on every show request, so
        // earlier template objects are not reused.
        mAdTemplate = new MMAdTemplate(AppActivity.instance,config.chaPingId);
        mAdTemplate.onCreate();
        Log.e(TAG,"加载*************222");
        // The container has to be on the config before load, so this relies on init having filled
        // mAdContainer.
        tmpConfig.setTemplateContainer(mAdContainer);
        Log.e(TAG,"加载*************333");
        mAdTemplate.load(tmpConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                Log.e(TAG, "加载广告成功" + list);
                // Only the first ad in the list is used. A null or empty list leaves templateAd at
                // its previous value.
                if (list != null && list.size() > 0) {
                    templateAd = list.get(0);
                    showAd();
                    Log.e(TAG, "加载广告成功");
                } else {
                    Log.e(TAG, "加载广告失败，无广告填充");
                }
            }

            @Override
            public void onTemplateAdLoadError(final MMAdError error) {
                Log.e(TAG, "加载广告失败, " + error.toString());
            }

        });
    }

    public void showAd(){
        // Does nothing until a load has succeeded. After that, each call hands the last stored ad
        // to the SDK again.
        if(templateAd == null){
            return;
        }
        // The interaction callbacks are all empty, so show, click, dismiss and error events change
        // nothing here.
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {

            }
            @Override
            public void onAdClicked() {

            }
            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onError(MMAdError mmAdError) {

            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdRenderFailed() {
            }
        });
    }

}
