/*
 * Covers log-in side effects on the main screen's configs and two entry paths from outside. The
 * first test changes the server's config between steps so each new value can only arrive through a
 * refresh tied to log-in or log-out. The other two start from the launcher intent and accept the
 * privacy dialog: one passes a ticket through the package's metadata, the other has a second app's
 * request wait on a phone log-in and then reads the user from its result.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.AuthorizedLoginActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui2.activity.LoginByPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.config.RemoteConfig;
import app.config.ServerConfig;
import app.config.UserSession;
import testing.ServerTest;

/** Login side: the main screen refreshes its configs on log-in/log-out; another app waits for a log-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginMoreJobsTest extends ServerTest {

    @Test
    public void logInAndLogOutRefreshTheRemoteAndServerConfig() throws Exception {
        // The main screen is started and settled before the server values change below.
        start(MainActivity.class);
        settle(500);
        // The search key is changed after the first load, so only a refresh after log-in can bring
        // it.
        server.data().getAsJsonObject("remoteconfig").addProperty("searchkey", "登录后的搜索词");
        logIn("player01", "pass1234");
        until(() -> "登录后的搜索词".equals(RemoteConfig.searchKey));
        server.data().getAsJsonObject("remoteconfig").addProperty("searchkey", "退出后的搜索词");
        server.data().getAsJsonObject("serverconfig").addProperty("iscancelaccount", 0);
        // The state is still 1 after the server switched it to 0, showing nothing refreshed before
        // log-out.
        assertEquals(1, ServerConfig.cancelAccountState);
        UserSession.logout();
        // Log-out must bring both the new search key and the cancel-account state of 0.
        until(() -> "退出后的搜索词".equals(RemoteConfig.searchKey) && ServerConfig.cancelAccountState == 0);
    }

    @Test
    public void aChannelPackagesTicketLogsInOnTheFirstStart() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("AUTO_LOGIN_ARG", "ticket-player01"); // the seed's ticket (131)
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The first start shows the privacy dialog; its accept button must be pressed before the
        // ticket log-in can happen.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并进入");
        until(() -> "player01".equals(UserSession.getUserName()));
    }

    @Test
    public void anotherAppAsksWhileNobodyIsSignedInThenGetsTheUserAfterTheLogIn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并进入");
        start(runUntilStarted(splash, 6000)); // the store runs in the background
        Intent ask = new Intent().setClassName(app.getPackageName(), AuthorizedLoginActivity.class.getName())
                .putExtra("appName", "某游戏");
        ActivityController<AuthorizedLoginActivity> controller = Robolectric.buildActivity(AuthorizedLoginActivity.class, ask).create();
        // The calling package is set between create and start, so the screen sees another app as
        // the caller when it starts.
        shadowOf(controller.get()).setCallingPackage("com.other.game");
        controller.start().resume();
        Intent prompt = runUntilStarted(controller.get(), 1500);
        assertEquals(LoginByPhoneActivity.class.getName(), prompt.getComponent().getClassName());
        // With nobody signed in, the screen opens the phone log-in and stays open waiting for it.
        assertFalse(controller.get().isFinishing());
        Activity login = start(prompt);
        fill(login, R.id.phone_input, "13800000001");
        login.findViewById(R.id.tv_get_code).performClick();
        // The code is read back from the test server once it has been issued, then typed in.
        until(() -> server.smsCode("13800000001") != null);
        fill(login, R.id.code_input, server.smsCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.agreement_check_box)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // Logging in makes the waiting screen finish with a result.
        until(controller.get()::isFinishing);
        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("player01", shadow.getResultIntent().getStringExtra("username"));
        assertEquals("1", shadow.getResultIntent().getStringExtra("userid"));
        // The returned token must equal the session's token and not be empty.
        assertEquals(UserSession.getToken(), shadow.getResultIntent().getStringExtra("token"));
        assertTrue(UserSession.getToken().length() > 0);
        // The controller is taken through pause, stop and destroy once the result has been
        // checked.
        controller.pause().stop().destroy();
    }
}
