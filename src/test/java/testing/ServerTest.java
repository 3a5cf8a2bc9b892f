package testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import server.Server;

/**
 * Base of the job tests: the backend stand-in runs on a free port of this machine for each test and
 * the app's base-URL setting points at it; screens start from their manifest entry as Android starts them.
 */
public abstract class ServerTest {

    protected Server server;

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

    /** Starts the activity the intent resolves to in the manifest, as Android would. */
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not declared: " + intent, app.getPackageManager().resolveActivity(intent, 0));
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Lets the main looper and the clock run (server replies arrive on OkHttp's threads) for a while. */
    public static void settle(long clockMillis) throws InterruptedException {
        for (long t = 0; t < clockMillis; t += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Runs the looper until the activity starts another one, and returns that intent. */
    public static Intent runUntilStarted(Activity activity, long clockMillis) throws InterruptedException {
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

    /** Clicks the one view under root that shows the text. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    /** Every text the views under root show, in layout order, one per line (what a user reads). */
    public static String visibleTexts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
