package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): its
 * content view is the FrameLayout that the game's views and the ads are put into.
 */
public class Cocos2dxActivity extends Activity {
    public static FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the engine's activity, which also loads its native code and adds a GL view, this
        // only sets an empty layout.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
