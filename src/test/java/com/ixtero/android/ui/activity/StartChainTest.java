/*
 * Launches the manifest's launcher intent and checks that it is SplashActivity with a
 * PrivacyDialog showing. It taps the consent text and lets the splash run until it starts the next
 * activity, which must be MainActivity. Each of the five tab views is then clicked and must show
 * the fragment filed under FRAGMENT_TAG plus its index. Last, the same launch intent is started
 * again to check that consent is remembered.
 */
package com.ixtero.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.R;
import com.ixtero.android.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.home.GameSearchFragment;
import app.home.MineFragment;
import app.home.UserCenterFragment;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.WelfareCenterFragment;
import popup.PrivacyDialog;
import testing.ServerTest;

/**
 * The program's start: the launcher from the manifest shows the privacy dialog; after consent it
 * asks the server (10010, 802, 10009), shows the ad with its 3 s countdown and opens MainActivity,
 * whose five tabs each open their fragment. A second launch shows no dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartProgram.PlatformViewAnimator.class)
public class StartChainTest extends ServerTest {

    @Test
    public void consentAdThenMainWithFiveTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        assertTrue(splash instanceof SplashActivity);

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog && privacy.isShowing());
        // The button is found by its visible text.
        click(privacy.getWindow().getDecorView(), "同意并进入");

        // The 15 000 ms limit leaves room well beyond the 3 s ad countdown before MainActivity is
        // started.
        FragmentActivity main = start(runUntilStarted(splash, 15_000));
        assertTrue(main instanceof MainActivity);

        Class<?>[] tabs = {HomeFragment.class, GameSearchFragment.class, WelfareCenterFragment.class,
                UserCenterFragment.class, MineFragment.class};
        // Index i ties tab view i, fragment class i and the tag FRAGMENT_TAG + i together, so both
        // arrays must follow the tab order.
        int[] tabViews = {R.id.view_tab0, R.id.view_tab1, R.id.view_tab2, R.id.view_tab3, R.id.view_tab4};
        // The loop goes from the last tab down, so the run ends on tab 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabViews[i]).performClick();
            // Idling lets the fragment change from the click commit before the fragment is looked
            // up.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG" + i);
            assertTrue(tabs[i].isInstance(shown));
            // isVisible also needs the fragment to be added and not hidden.
            assertTrue(shown.isVisible());
        }

        // a second launch goes straight on: no privacy dialog this time
        Activity again = start(launch);
        // The list of shown dialogs covers the whole test, so a count of one means the second
        // launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog).count());
        assertTrue(runUntilStarted(again, 15_000).getComponent().getClassName().endsWith("MainActivity"));
    }
}
