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
        app.config.UserSession.setUser(null); // statics outlive a test: each starts logged out
        java.lang.reflect.Field config = app.dialog.SdkConfigManager.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null); // and reads its own server's 802 config, not a cached one
        java.lang.reflect.Field init = app.config.AppInitializer.class.getDeclaredField("instance");
        init.setAccessible(true);
        init.set(null, null); // and its start-up (auto-login, installer, download service) runs on its own app
    }

    /** Screens started by start(): closed after each test, as the statics (broadcasts, ActivityStack) outlive it. */
    private static final ArrayList<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    @After
    public void stopServer() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                if (!started.get(i).get().isDestroyed()) started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        started.clear();
        System.clearProperty("server.url");
        server.stop();
    }

    /**
     * Logs in through the app's own account screen (ui2 LoginByAccountActivity, cmd 102 with 802/208) and
     * waits until app.config.UserSession holds the user.
     */
    public static void logIn(String username, String password) throws Exception {
        android.app.Activity login = start(com.ixtero.android.ui2.activity.LoginByAccountActivity.class);
        ((android.widget.EditText) login.findViewById(com.ixtero.android.R.id.account_input)).setText(username);
        ((android.widget.EditText) login.findViewById(com.ixtero.android.R.id.password_input)).setText(password);
        ((android.widget.CheckBox) login.findViewById(com.ixtero.android.R.id.agreement_check_box)).setChecked(true);
        login.findViewById(com.ixtero.android.R.id.tv_login).performClick();
        for (int t = 0; t < 20000 && !username.equals(app.config.UserSession.getUserName()); t += 100) {
            settle(100);
        }
        assertEquals("logged in", username, app.config.UserSession.getUserName());
        settle(200);
    }

    /** Logs in through the app's phone screen (ui2 LoginByPhoneActivity) with the SMS code the server sent. */
    protected void logInByPhone(String phone) throws Exception {
        Activity login = start(com.ixtero.android.ui2.activity.LoginByPhoneActivity.class);
        fill(login, com.ixtero.android.R.id.phone_input, phone);
        login.findViewById(com.ixtero.android.R.id.tv_get_code).performClick();
        until(() -> server.smsCode(phone) != null);
        fill(login, com.ixtero.android.R.id.code_input, server.smsCode(phone));
        ((android.widget.CheckBox) login.findViewById(com.ixtero.android.R.id.agreement_check_box)).setChecked(true);
        login.findViewById(com.ixtero.android.R.id.tv_login).performClick();
        until(() -> phone.equals(app.config.UserSession.getUserName()));
    }

    /** The game's detail page, opened from the main screen as JumpHelper opens it, once 10101 has filled it. */
    public static Activity openGameDetail(String appId) throws Exception {
        Activity main = start(com.ixtero.android.ui.activity.MainActivity.class);
        settle(500);
        app.dialog.JumpHelper.openGameDetail(appId);
        Activity detail = start(runUntilStarted(main, 1000));
        until(() -> ((android.widget.TextView) detail.findViewById(com.ixtero.android.R.id.tv_game_name)).getText().length() > 0);
        return detail;
    }

    /** The wallet's top-up screen of player01, reached from the Mine tab's wallet entry. */
    public static com.ixtero.android.ui.activity.ChargeActivity openWallet() throws Exception {
        logIn("player01", "pass1234");
        Activity main = start(com.ixtero.android.ui.activity.MainActivity.class);
        main.findViewById(com.ixtero.android.R.id.view_tab4).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(com.ixtero.android.R.id.cl_wallet).performClick();
        return start(runUntilStarted(main, 1_000));
    }

    /** Starts the activity the intent resolves to in the manifest, as Android would. */
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull("not declared: " + intent, app.getPackageManager().resolveActivity(intent, 0));
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        T activity = (T) controller.setup().get();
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
        // on a loaded machine a reply may still be on its way: wait for the app's requests in flight (10 s at most)
        okhttp3.Dispatcher requests;
        try {
            java.lang.reflect.Field client = network.RequestManager.class.getDeclaredField("client");
            client.setAccessible(true);
            requests = ((okhttp3.OkHttpClient) client.get(network.RequestManager.getInstance())).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (long end = System.currentTimeMillis() + 10_000; requests.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the looper until the condition holds, at most 20 s (replies come from the server's threads). */
    public static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) settle(100);
        org.junit.Assert.assertTrue(condition.getAsBoolean());
        settle(200);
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
        View view = found.get(0); // a tap lands on the innermost clickable view holding the text
        while (!view.isClickable() && view != root && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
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

    /** Types the text into the EditText of that id. */
    public static void fill(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** The user of that name as the server now holds it. */
    protected com.google.gson.JsonObject user(String username) {
        for (com.google.gson.JsonElement u : server.data().getAsJsonArray("users")) {
            if (username.equals(u.getAsJsonObject().get("username").getAsString())) return u.getAsJsonObject();
        }
        throw new AssertionError("no user " + username);
    }
}
