/*
 * Drives the account screens as a user would, against the server of ServerTest. Each test logs in,
 * opens MainActivity, taps the Mine tab and the settings icon, opens account security and taps a
 * row. It then starts each activity the previous one asked for, fills its fields and taps its
 * button. After the clock has run, each test checks the latest toast, whether the page is
 * finishing, the user's record on the server and UserSession. SMS codes are read back from the
 * server, so a code request must finish before its field is filled.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.AccountCancellationActivity;
import com.ixtero.android.ui.activity.AuthorizedLoginActivity;
import com.ixtero.android.ui.activity.BindPhoneActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.ModifyPwdActivity;
import com.ixtero.android.ui.activity.ModifyPwdByPhoneActivity;
import com.ixtero.android.ui.activity.ReBindPhoneActivity;
import com.ixtero.android.ui2.activity.AboutUsActivity;
import com.ixtero.android.ui2.activity.AccountSecurityActivity;
import com.ixtero.android.ui2.activity.IdentityCollectActivity;
import com.ixtero.android.ui2.activity.ModifyNicknameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import app.config.UserSession;
import testing.ServerTest;

/** Account settings: Mine tab -> settings -> account security, and each row's screen; another app asks for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTest {

    @Test
    public void changeTheNickname() throws Exception {
        Activity security = accountSecurity("player01", "pass1234");
        security.findViewById(R.id.cl_nickname).performClick();
        Activity page = start(runUntilStarted(security, 500));
        assertTrue(page instanceof ModifyNicknameActivity);
        fill(page, R.id.nickname_input, "新名字");
        page.findViewById(R.id.btn_submit).performClick();
        // The 1500 ms give the request time to return before the toast and the server's record are
        // checked.
        settle(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The server's record now holds the new nickname.
        assertEquals("新名字", user("player01").get("nickname").getAsString());
        // The extra 200 ms let the account security screen, still open under the finished page,
        // show the new name.
        settle(200);
        assertEquals("新名字", ((android.widget.TextView) security.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void changeThePasswordThenLogInWithIt() throws Exception {
        Activity security = accountSecurity("player01", "pass1234");
        security.findViewById(R.id.cl_pwd).performClick();
        Activity page = start(runUntilStarted(security, 500));
        assertTrue(page instanceof ModifyPwdActivity);
        fill(page, R.id.et_old_pwd, "pass1234");
        fill(page, R.id.et_new_pwd, "fresh567");
        page.findViewById(R.id.btn_ok).performClick();
        settle(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The server now holds the new password. Logging out and back in with it shows that it is
        // the one that works.
        assertEquals("fresh567", user("player01").get("password").getAsString());
        UserSession.logout();
        logIn("player01", "fresh567");
    }

    @Test
    public void wrongOldPasswordShowsTheServersMessage() throws Exception {
        logIn("player01", "pass1234");
        // The page is started directly, without the usual route, because only the server's refusal
        // is checked.
        Activity page = start(ModifyPwdActivity.class);
        fill(page, R.id.et_old_pwd, "nope1234");
        fill(page, R.id.et_new_pwd, "fresh567");
        page.findViewById(R.id.btn_ok).performClick();
        settle(1500);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // A refused change leaves the stored password as it was.
        assertEquals("pass1234", user("player01").get("password").getAsString());
    }

    @Test
    public void bindAPhone() throws Exception {
        Activity security = accountSecurity("player02", "abc12345");
        // The token is kept to show that binding does not sign the user out.
        String token = UserSession.getToken();
        security.findViewById(R.id.cl_bind).performClick();
        Activity page = start(runUntilStarted(security, 500));
        assertTrue(page instanceof BindPhoneActivity);
        fill(page, R.id.et_phone, "13622223333");
        page.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        // The code is the one the server recorded for that number, so the code request must have
        // finished first.
        fill(page, R.id.et_code, server.smsCode("13622223333"));
        page.findViewById(R.id.btn_bind_phone).performClick();
        settle(1500);
        assertTrue(page.isFinishing());
        assertEquals("13622223333", user("player02").get("phone").getAsString());
        // UserSession holds the bound number as well as the server.
        assertEquals("13622223333", UserSession.getBindPhone());
        assertEquals("still signed in", token, UserSession.getToken());
    }

    @Test
    public void aPhoneBoundToAnotherAccountGetsNoCode() throws Exception {
        logIn("player02", "abc12345");
        Activity page = start(BindPhoneActivity.class);
        fill(page, R.id.et_phone, "13800000001");
        page.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
        // No code was recorded for the number, so none was sent.
        assertEquals(null, server.smsCode("13800000001"));
    }

    @Test
    public void rebindThePhone() throws Exception {
        Activity security = accountSecurity("player01", "pass1234");
        String token = UserSession.getToken();
        security.findViewById(R.id.cl_bind).performClick();
        Activity page = start(runUntilStarted(security, 500));
        // player01 already has a phone, so the same row opens ReBindPhoneActivity here, while
        // player02 in bindAPhone gets BindPhoneActivity.
        assertTrue(page instanceof ReBindPhoneActivity);
        // The first code goes to the current number, 13800000001, with nothing typed. The second
        // goes to the new number entered in et_phone.
        page.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        fill(page, R.id.et_code, server.smsCode("13800000001"));
        fill(page, R.id.et_phone, "13644445555");
        page.findViewById(R.id.tv_get_code_new).performClick();
        settle(1500);
        fill(page, R.id.et_code_new, server.smsCode("13644445555"));
        page.findViewById(R.id.btn_bind_phone).performClick();
        settle(1500);
        assertEquals("新手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals("13644445555", user("player01").get("phone").getAsString());
        // The rebind keeps the same session token.
        assertEquals("still signed in", token, UserSession.getToken());
    }

    @Test
    public void verifyTheRealName() throws Exception {
        Activity security = accountSecurity("player02", "abc12345");
        security.findViewById(R.id.cl_identity_collect).performClick();
        Activity page = start(runUntilStarted(security, 500));
        assertTrue(page instanceof IdentityCollectActivity);
        // The page gets a second to load before the form is filled.
        settle(1000);
        fill(page, R.id.et_name, "李四");
        fill(page, R.id.et_id_number, "110101199202021234");
        page.findViewById(R.id.btn_submit).performClick();
        settle(1500);
        // After the server accepts the form, isreg becomes 1 and the name is stored.
        assertEquals(1, user("player02").get("isreg").getAsInt());
        assertEquals("李四", user("player02").get("name").getAsString());
        // On failure the assertion message lists the page's visible texts.
        assertTrue(visibleTexts(page.getWindow().getDecorView()), page.findViewById(R.id.layout_verified).isShown());
        assertFalse(page.findViewById(R.id.et_name).isShown()); // the form's fields go with it
    }

    @Test
    public void cancelTheAccount() throws Exception {
        Activity security = accountSecurity("player01", "pass1234");
        security.findViewById(R.id.cl_account_cancellation).performClick();
        Activity page = start(runUntilStarted(security, 500));
        assertTrue(page instanceof AccountCancellationActivity);
        // The first tap sends the request. After the request returns, the same button reads 完成.
        page.findViewById(R.id.tv_sure).performClick();
        settle(1500);
        assertEquals("完成", ((android.widget.TextView) page.findViewById(R.id.tv_sure)).getText().toString());
        page.findViewById(R.id.tv_sure).performClick();
        // This is checked right after the second tap with no settle, so the sign-out happens
        // within the click.
        assertFalse(UserSession.isLoggedIn());
        // No user named player01 may be left in the server's list.
        for (com.google.gson.JsonElement u : server.data().getAsJsonArray("users")) {
            assertFalse("player01".equals(u.getAsJsonObject().get("username").getAsString()));
        }
    }

    @Test
    public void anotherAppGetsTheSignedInUser() throws Exception {
        logIn("player01", "pass1234");
        // Names the activity by package and class, the way another app has to.
        Intent ask = new Intent().setClassName("com.ixtero.android", AuthorizedLoginActivity.class.getName())
                .putExtra("appName", "某游戏");
        // resolveActivity reads the manifest entry, so the exported flag checked here is the one
        // declared there.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(ask, 0);
        assertTrue("other apps may start it", target.activityInfo.exported);
        ActivityController<AuthorizedLoginActivity> controller = Robolectric.buildActivity(AuthorizedLoginActivity.class, ask).create();
        // The caller is set after create and before start and resume, which the controller runs
        // next.
        shadowOf(controller.get()).setCallingPackage("com.other.game");
        controller.start().resume();
        settle(200);
        ShadowActivity shadow = shadowOf(controller.get());
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("player01", result.getStringExtra("username"));
        // player01 has the id 1 in the server's data.
        assertEquals("1", result.getStringExtra("userid"));
        assertEquals(UserSession.getToken(), result.getStringExtra("token"));
        assertTrue(result.getStringExtra("token").length() > 0);
        // Ends the lifecycle that create, start and resume began.
        controller.pause().stop().destroy();
    }

    @Test
    public void pickACroppedPhotoAsTheAvatar() throws Exception {
        logIn("player01", "pass1234");
        Activity security = accountSecurity();
        String before = user("player01").get("headurl").getAsString();
        security.findViewById(R.id.cl_head_portrait).performClick();
        ShadowActivity shadow = shadowOf(security);
        // Tapping the avatar row starts a pick for a result, and the shadow hands that request
        // back.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(security.getCacheDir(), "photo.png"); // the gallery's photo
        Files.write(photo.toPath(), png());
        // Returns the written file's URI as the gallery's result, which must lead to a crop
        // request next.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the crop app writes its square there
        assertEquals("content", out.getScheme()); // another app can't write to a file address here
        // The test writes a PNG to the crop request's output URI through the content resolver, as
        // the crop app would.
        try (java.io.OutputStream stream = security.getContentResolver().openOutputStream(out)) {
            stream.write(png());
        }
        // Clearing the toasts makes the wait below stop on a toast shown after the crop result,
        // not on an earlier one.
        ShadowToast.reset();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
        String headurl = user("player01").get("headurl").getAsString();
        assertNotEquals(before, headurl);
        // The new address lies under this server's upload/ path, so the picture was uploaded
        // there.
        assertTrue(headurl, headurl.startsWith(server.url() + "upload/"));
        assertEquals(headurl, UserSession.getUserHeadUrl());
    }

    @Test
    public void aPhoneUserSetsANewPasswordBySmsThenLogsInWithIt() throws Exception {
        logInByPhone("13900000003");
        Activity security = accountSecurity();
        security.findViewById(R.id.cl_pwd).performClick();
        Activity page = start(runUntilStarted(security, 500));
        // A user who signed in by phone gets ModifyPwdByPhoneActivity from the password row, where
        // player01 gets ModifyPwdActivity.
        assertTrue(page instanceof ModifyPwdByPhoneActivity);
        // The reset makes the wait stop on the code-sent toast.
        ShadowToast.reset();
        page.findViewById(R.id.tv_get_code).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码发送成功，请注意查收", ShadowToast.getTextOfLatestToast());
        fill(page, R.id.et_code, server.smsCode("13900000003"));
        fill(page, R.id.et_pwd, "phone789");
        page.findViewById(R.id.btn_ok).performClick();
        until(page::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        // The server's record for this user is looked up by the phone number.
        assertEquals("phone789", user("13900000003").get("password").getAsString());
        UserSession.logout();
        logIn("13900000003", "phone789");
    }

    @Test
    public void aboutUsShowsTheServersCopyright() throws Exception {
        // The server's data is changed before any screen opens, so About Us must fetch the new
        // value.
        server.data().getAsJsonObject("copyright").addProperty("record", "测试ICP备12345678号");
        Activity settings = settings();
        settings.findViewById(R.id.tv_about_us).performClick();
        Activity about = start(runUntilStarted(settings, 500));
        assertTrue(about instanceof AboutUsActivity);
        android.widget.TextView version = about.findViewById(R.id.tv_version);
        // Waits until the fetched record number appears, and only then checks the company line.
        until(() -> version.getText().toString().contains("备案号：测试ICP备12345678号"));
        assertTrue(version.getText().toString(), version.getText().toString().contains("序列号：示例网络科技有限公司"));
    }

    /** Logs in, then Mine tab -> settings -> account security, as the user goes there. */
    private Activity accountSecurity(String username, String password) throws Exception {
        logIn(username, password);
        return accountSecurity();
    }

    /** Mine tab -> settings -> account security, as the signed-in user goes there. */
    private Activity accountSecurity() throws Exception {
        Activity settings = settings();
        settings.findViewById(R.id.tv_account_security).performClick();
        Activity security = start(runUntilStarted(settings, 500));
        assertTrue(security instanceof AccountSecurityActivity);
        return security;
    }

    /** Mine tab -> settings. */
    private Activity settings() throws Exception {
        // MainActivity is started directly, and the Mine tab gets a second to load before its
        // settings icon is tapped.
        Activity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab4).performClick();
        settle(1000);
        main.findViewById(R.id.iv_setting).performClick();
        // The settings screen is whichever activity MainActivity starts within 500 ms of the tap.
        return start(runUntilStarted(main, 500));
    }

    /** A small picture, as the gallery and the crop app hand back. */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 ARGB bitmap is compressed as a PNG at quality 100.
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
