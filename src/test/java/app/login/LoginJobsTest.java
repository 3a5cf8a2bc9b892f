/*
 * End-to-end Robolectric tests of the login flows, run against the fake server from ServerTest.
 * They cover account and SMS login, a wrong password or code, registration and its server switch,
 * and password recovery. They also cover the Mine tab and log-out, the page the login prompt
 * picks, one-click login, and auto-login at start-up. Each test fills fields and clicks views on
 * real activities, waits with settle, and follows started screens with runUntilStarted and start.
 * It then checks UserSession, the latest toast, or the users stored on the fake server.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui2.activity.FindPwdActivity;
import com.ixtero.android.ui2.activity.LoginByAccountActivity;
import com.ixtero.android.ui2.activity.LoginByPhoneActivity;
import com.ixtero.android.ui2.activity.RegisterActivity;
import com.ixtero.android.ui2.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.UserSession;
import app.dialog.JumpHelper;
import testing.ServerTest;

/** Log in (account, SMS), register, find the password, the Mine tab, log-out, the log-in prompt, auto-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends ServerTest {

    @Test
    public void logInByAccount() throws Exception {
        // A successful account login must fill the session with the server's id for player01 and
        // show the success toast.
        logIn("player01", "pass1234");
        assertEquals("1", UserSession.getUserId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity login = start(LoginByAccountActivity.class);
        fill(login, R.id.account_input, "player01");
        fill(login, R.id.password_input, "wrong99");
        ((CheckBox) login.findViewById(R.id.agreement_check_box)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // The wait lets the request and its reply run through, so the asserted toast is the text
        // the fake server sent back.
        settle(1500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void logInBySmsCode() throws Exception {
        Activity phone = start(LoginByPhoneActivity.class);
        fill(phone, R.id.phone_input, "13800000001");
        phone.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        assertEquals("验证码发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
        // server.smsCode reads the code the fake server issued for this phone, so the test can
        // type it without any real SMS.
        fill(phone, R.id.code_input, server.smsCode("13800000001"));
        ((CheckBox) phone.findViewById(R.id.agreement_check_box)).setChecked(true);
        phone.findViewById(R.id.tv_login).performClick();
        settle(1500);
        assertEquals("player01", UserSession.getUserName());
        // After a successful SMS login, the phone page must finish on its own.
        assertTrue(phone.isFinishing());
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessage() throws Exception {
        Activity phone = start(LoginByPhoneActivity.class);
        fill(phone, R.id.phone_input, "13800000001");
        phone.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        String code = server.smsCode("13800000001");
        // Keeps the first five characters of the issued code and changes the sixth so it can never
        // match. For example, 482913 becomes 482910, and 482910 becomes 482911.
        fill(phone, R.id.code_input, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        ((CheckBox) phone.findViewById(R.id.agreement_check_box)).setChecked(true);
        phone.findViewById(R.id.tv_login).performClick();
        settle(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void registerIsHiddenUnlessTheServerOffersIt() throws Exception {
        // The switch lives in the fake server's serverconfig, and "0" turns registration off. It
        // is set before the page opens so the page reads the new value.
        server.data().getAsJsonObject("serverconfig").addProperty("is_account_register", "0");
        Activity login = start(LoginByAccountActivity.class);
        // The wait lets the page load the server config before the link's visibility is checked.
        settle(1000);
        assertEquals(View.GONE, login.findViewById(R.id.tv_register).getVisibility());
    }

    @Test
    public void findPasswordOfAnUnboundPhone() throws Exception {
        Activity page = start(FindPwdActivity.class);
        fill(page, R.id.et_phone, "13911112222");
        page.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        assertEquals("该手机号未绑定账号", ShadowToast.getTextOfLatestToast());
        // No code is stored for the unbound phone, which shows the server refused the request
        // before sending anything.
        assertEquals(null, server.smsCode("13911112222"));
    }

    @Test
    public void registerFromTheAccountPage() throws Exception {
        Activity login = start(LoginByAccountActivity.class);
        settle(1000);
        View register = login.findViewById(R.id.tv_register);
        assertEquals(View.VISIBLE, register.getVisibility());
        register.performClick();
        // runUntilStarted returns the intent the login page started, and start launches it so the
        // test can work on the register page.
        Activity page = start(runUntilStarted(login, 500));
        assertTrue(page instanceof RegisterActivity);
        settle(1000);
        fill(page, R.id.et_account, "newbie77");
        fill(page, R.id.et_password, "secret77");
        ((CheckBox) page.findViewById(R.id.cb_agreement)).setChecked(true);
        page.findViewById(R.id.tv_register).performClick();
        settle(1500);
        assertEquals("newbie77", UserSession.getUserName());
        // The new account must exist on the fake server with exactly the password that was typed.
        assertEquals("secret77", user("newbie77").get("password").getAsString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void findPasswordBySms() throws Exception {
        // main is started first so the intent sent after the password reset can be read from it.
        // That intent must carry the phone number as the username.
        Activity main = start(MainActivity.class);
        Activity login = start(LoginByAccountActivity.class);
        // The help link opens a dialog, and its forgot-password entry is what starts
        // FindPwdActivity.
        login.findViewById(R.id.tv_help).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.tv_forget_pwd).performClick();
        Activity page = start(runUntilStarted(login, 500));
        assertTrue(page instanceof FindPwdActivity);
        fill(page, R.id.et_phone, "13800000001");
        page.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        fill(page, R.id.et_code, server.smsCode("13800000001"));
        fill(page, R.id.et_password, "newpass9");
        page.findViewById(R.id.tv_next).performClick();
        settle(1500);
        assertTrue(page.isFinishing());
        Intent next = runUntilStarted(main, 100);
        assertEquals("13800000001", next.getStringExtra("username"));
        assertEquals("newpass9", user("player01").get("password").getAsString());
        // Logging in with the new password shows the change took effect on the server and not only
        // on the page.
        logIn("player01", "newpass9");
    }

    @Test
    public void mineTabShowsTheUserAndLogsOut() throws Exception {
        logIn("player01", "pass1234");
        Activity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab4).performClick();
        settle(1000);
        // The assertion message is the list of visible texts, so a failure shows what the tab
        // displayed instead of the nickname.
        assertTrue(visibleTexts(main.getWindow().getDecorView()), visibleTexts(main.getWindow().getDecorView()).contains("玩家一号"));
        main.findViewById(R.id.iv_setting).performClick();
        Activity settings = start(runUntilStarted(main, 500));
        assertTrue(settings instanceof SettingActivity);
        settings.findViewById(R.id.tv_logout).performClick();
        settle(500);
        assertFalse(UserSession.isLoggedIn());
        // After log-out, the Mine tab in main is expected to fall back to its login invitation.
        assertTrue(visibleTexts(main.getWindow().getDecorView()).contains("立即登录，畅享福利"));
    }

    @Test
    public void promptLoginOpensThePhonePageThenTheAccountPage() throws Exception {
        Activity main = start(MainActivity.class);
        // Before any login the prompt opens the SMS page. Once an account has logged in, the
        // prompt opens the account page with that name already filled in, as checked below.
        JumpHelper.promptLogin();
        assertEquals(LoginByPhoneActivity.class.getName(), runUntilStarted(main, 1500).getComponent().getClassName());
        logIn("player01", "pass1234");
        // Logging out ends the session, but the test expects the account name to survive, which is
        // what switches the next prompt to the account page.
        UserSession.logout();
        JumpHelper.promptLogin();
        Intent next = runUntilStarted(main, 1500);
        assertEquals(LoginByAccountActivity.class.getName(), next.getComponent().getClassName());
        Activity login = start(next);
        settle(300);
        assertEquals("player01", ((EditText) login.findViewById(R.id.account_input)).getText().toString());
    }

    @Test
    public void promptLoginTriesOneClickFirst() throws Exception {
        // With one-click login given priority in serverconfig, the prompt is expected to log in
        // without opening a page. The fake server answers with the number checked below.
        server.data().getAsJsonObject("serverconfig").addProperty("is_login_by_netease_priority", 1);
        Activity main = start(MainActivity.class);
        settle(1000);
        JumpHelper.promptLogin();
        settle(1500);
        assertEquals("13700000007", UserSession.getUserName());
        // No activity was started, which confirms the login happened without any login screen.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void autoLoginAtStartByTheSavedToken() throws Exception {
        logIn("player01", "pass1234");
        // Only the in-memory user is cleared, as when the process ends. The saved account and its
        // token stay for the next start.
        UserSession.setUser(null); // the process ends: the session is gone, the saved account stays
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The launcher intent starts the app as a fresh launch would. Auto-login only runs after
        // the privacy dialog is agreed to, so the test clicks the agree button first.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意并进入");
        settle(1500);
        assertEquals("player01", UserSession.getUserName());
    }
}
