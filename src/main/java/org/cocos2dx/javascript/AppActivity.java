/*
 * Started by Android as the game's activity: the engine's onCreate first puts up the content view,
 * then the activity stores itself in instance and sets up the ads.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import miAD.miADManager;

/**
 * The game's activity, which Android launches; it sets up the ads once the engine's view is up.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity instance = null;
    /**
     * Seconds that a dismissed banner or a closed native interstitial waits before it shows again.
     */
    public static int ADDuration = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show and hide calls reach the UI thread through this field.
        instance = this;
        miADManager.init();
    }
}
