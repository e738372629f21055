/*
 * Gives the game's scripts static calls for three ad kinds, each backed by what miBanner,
 * miChaPing or miChaPingNative return from getInstance: init sets the three up in turn, and every
 * show or hide hands its call to the UI thread of AppActivity.instance.
 */
package miAD;

import org.cocos2dx.javascript.AppActivity;

/**
 * The one public entry to the ads for the game's scripts. They call from their own thread, so
 * every show and hide runs its work on the UI thread.
 */
public class miADManager {

    /**
     * Called from AppActivity.onCreate, once its content view is up.
     */
    public static void init(){
        miBanner.getInstance().init();
        miChaPing.getInstance().init();
        miChaPingNative.getInstance().init();
    }

    public static void showBanner(){
        // AppActivity.instance must already be set; on the UI thread itself, runOnUiThread runs
        // the call before returning.
        AppActivity.instance.runOnUiThread(() -> miBanner.getInstance().showAd());
    }

    public static void hideBanner(){
        AppActivity.instance.runOnUiThread(() -> miBanner.getInstance().hideAd());
    }

    public static void showChaPing(){
        AppActivity.instance.runOnUiThread(() -> miChaPing.getInstance().showChaPing());
    }

    public static void showChaPingNative(){
        AppActivity.instance.runOnUiThread(() -> miChaPingNative.getInstance().showChaPing());
    }
}
