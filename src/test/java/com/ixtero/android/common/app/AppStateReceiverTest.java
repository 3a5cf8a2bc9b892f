/*
 * Runs AppInitializer.init() to register the package receiver and listens for the two app actions
 * through LocalBroadcastManager. It then sends the system package-added and package-removed
 * broadcasts for one package and checks the order, action and packageName extra of what arrived.
 */
package com.ixtero.android.common.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.AppInitializer;

/**
 * The package receiver AppInitializer registers turns the system's package broadcasts into the
 * app's own com.ixtero.android.* actions, which the buttons and lists wait for.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateReceiverTest {

    @Test
    public void packageBroadcastsBecomeAppActions() {
        Context app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().init();
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixtero.android.APP_INSTALL");
        filter.addAction("com.ixtero.android.APP_REMOVE");
        // The listener is registered on the local manager, so it hears only what the receiver
        // sends again locally, not the system broadcasts themselves.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + " " + intent.getStringExtra("packageName"));
            }
        }, filter);

        // The package name the receiver must pass on is the part of the URI after package:, here
        // com.example.game.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        // Both hops are delivered on the main looper, so idling it runs the system broadcasts and
        // then the local broadcasts before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("com.ixtero.android.APP_INSTALL com.example.game",
                "com.ixtero.android.APP_REMOVE com.example.game"), heard);
    }
}
