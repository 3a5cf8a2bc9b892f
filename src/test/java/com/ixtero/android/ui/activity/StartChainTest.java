package com.ixtero.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.home.GameSearchFragment;
import app.home.MineFragment;
import app.home.UserCenterFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.WelfareCenterFragment;
import popup.PrivacyDialog;
import server.Server;

/**
 * The program's start: the launcher from the manifest shows the privacy dialog; after consent it
 * asks the server (10010, 802, 10009), shows the ad with its 3 s countdown and opens MainActivity,
 * whose five tabs each open their fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("server.url", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("server.url");
        server.stop();
    }

    @Test
    public void consentAdThenMainWithFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        assertTrue(splash instanceof SplashActivity);

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        click(privacy.getWindow().getDecorView(), "同意并进入");

        Intent next = runUntilStarted(splash, 15_000);
        FragmentActivity main = (FragmentActivity) start(next);
        assertTrue(main instanceof MainActivity);

        Class<?>[] tabs = {HomeFragment.class, GameSearchFragment.class, WelfareCenterFragment.class,
                UserCenterFragment.class, MineFragment.class};
        int[] tabViews = {R.id.view_tab0, R.id.view_tab1, R.id.view_tab2, R.id.view_tab3, R.id.view_tab4};
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabViews[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG" + i);
            assertTrue(tabs[i].isInstance(shown));
            assertTrue(shown.isVisible());
        }

        // a second launch goes straight on: no privacy dialog this time
        Activity again = start(launch);
        assertEquals(1, privacyDialogsShown());
        assertTrue(runUntilStarted(again, 15_000).getComponent().getClassName().endsWith("MainActivity"));
    }

    private static long privacyDialogsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).count();
    }

    /** Starts the activity the intent resolves to in the manifest, as Android would. */
    static Activity start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not declared: " + intent, app.getPackageManager().resolveActivity(intent, 0));
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the clock run (server replies, image load, countdown) until the activity starts another. */
    static Intent runUntilStarted(Activity activity, long clockMillis) throws InterruptedException {
        for (long t = 0; t < clockMillis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError(activity + " started nothing");
    }

    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }
}
