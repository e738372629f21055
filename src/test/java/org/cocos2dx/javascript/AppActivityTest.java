/*
 * Robolectric tests that start the app as Android would, then drive every ad only through
 * miADManager and check the views each call leaves in AppActivity's window. The test thread is the
 * main thread, so a show or hide has done its work when it returns; only work posted by the ads'
 * real-time timers needs tick. Ad ids are static fields of config, set around a launch to make a
 * load fail or succeed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvetra.zsqzmn.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import miAD.config;
import miAD.miADManager;

/**
 * Each ad from the start: Android launches AppActivity, and the game calls miADManager.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static AppActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails unless the manifest's launcher activity is AppActivity, so the tests start the app
        // through the same entry Android uses.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs onCreate through onResume and shows the window, so miADManager.init has
        // already run when launch returns.
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    /** Lets the ads' real-time timers tick, then runs what they posted to the UI thread. */
    private static void tick(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * java.util.Timer names its threads Timer-0, Timer-1 and so on, so this counts every live
     * Timer in the process, including ones left by earlier tests.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static String text(AppActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startPutsTheAdViewsIntoTheWindow() {
        AppActivity activity = launch();
        assertSame(activity, AppActivity.instance);
        // The stub Cocos2dxActivity only sets an empty FrameLayout, so these views must have been
        // added by miADManager.init during onCreate.
        assertNotNull(activity.findViewById(R.id.container));
        assertNotNull(activity.findViewById(R.id.template_containerN));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.nativeAD).getVisibility());
    }

    @Test
    public void bannerShowsHidesAndWaitsAfterADismiss() throws InterruptedException {
        ViewGroup container = launch().findViewById(R.id.container);
        miADManager.showBanner();
        assertEquals(View.VISIBLE, container.getVisibility());
        View banner = container.getChildAt(0);
        assertNotNull(banner);
        miADManager.showBanner();
        assertSame("a repeat within a second loads nothing", banner, container.getChildAt(0));
        miADManager.hideBanner();
        assertEquals(View.INVISIBLE, container.getVisibility());

        // Waits past the one-second window that stopped the second showBanner, so the next call
        // loads a new banner view.
        tick(1500);
        miADManager.showBanner();
        assertNotSame(banner, container.getChildAt(0));
        container.getChildAt(0).performClick();
        // 1.5 seconds clears the one-second window but not the 30 seconds of ADDuration, so an
        // empty container here shows the dismiss wait rather than the repeat guard.
        tick(1500);
        miADManager.showBanner();
        assertEquals("a dismiss waits AppActivity.ADDuration seconds", 0, container.getChildCount());
    }

    @Test
    public void chaPingShowsTheFirstAdAndNothingWhenTheLoadFails() {
        ViewGroup container = launch().findViewById(R.id.template_containerN);
        String id = config.chaPingId;
        // An empty id makes the template stub's load fail, so the show must add nothing.
        config.chaPingId = "";
        miADManager.showChaPing();
        assertEquals(0, container.getChildCount());
        // Put back before the next show so its load succeeds and later tests see the field
        // unchanged.
        config.chaPingId = id;
        miADManager.showChaPing();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeLoadsBindsShowsClosesAndWaits() throws InterruptedException {
        // Set before launch so that the load init starts fails too.
        config.chaPingIdNative = "";
        AppActivity activity = launch();
        View panel = activity.findViewById(R.id.nativeAD);
        tick(1200);
        // Counted after init's timer has had time to start, so the check below shows that the two
        // shows started no Timer of their own.
        long timers = timerThreads();
        miADManager.showChaPingNative();
        miADManager.showChaPingNative();
        assertEquals("no ad loads without an id", View.INVISIBLE, panel.getVisibility());
        assertTrue("init's load timer goes on alone", timerThreads() <= timers);

        config.chaPingIdNative = "native-id";
        ImageView img = activity.findViewById(R.id.img);
        ImageView icon = activity.findViewById(R.id.iconNative);
        // Polls up to 50 times 100 ms, 5 seconds in all, for the timer from init to load with the
        // new id and for both images, from the stub's placeholder path, to be set.
        for (int i = 0; i < 50 && (img.getDrawable() == null || icon.getDrawable() == null); i++) {
            tick(100);
        }
        assertEquals("Native ad native-id", text(activity, R.id.titleNative));
        assertEquals("A placeholder ad for position native-id", text(activity, R.id.descNative));
        assertEquals("Open", text(activity, R.id.btnNative));
        assertNotNull(img.getDrawable());
        assertNotNull(icon.getDrawable());

        miADManager.showChaPingNative();
        assertEquals(View.VISIBLE, panel.getVisibility());
        View close = activity.findViewById(R.id.btnCloseNative);
        // The close button stays hidden until tv_adContent is tapped.
        assertEquals(View.INVISIBLE, close.getVisibility());
        activity.findViewById(R.id.tv_adContent).performClick();
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        tick(1500);
        miADManager.showChaPingNative();
        assertEquals("a close waits AppActivity.ADDuration seconds", View.INVISIBLE, panel.getVisibility());
    }
}
