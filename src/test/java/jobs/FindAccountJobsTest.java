/*
 * Walks the find-account flow from the log-in page's help dialog. openFindAccount and openByPhone
 * chain each click to the next started activity and assert its class at every step. The tests
 * submit a phone number, or an order number with a picked date, then start the result screen and
 * check its title, message and the account in KEY_ACCOUNT.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.ui2.activity.FindAccountActivity;
import com.ixtero.android.ui2.activity.FindAccountByPhoneActivity;
import com.ixtero.android.ui2.activity.FindAccountByRechargeActivity;
import com.ixtero.android.ui2.activity.FindAccountResultActivity;
import com.ixtero.android.ui2.activity.LoginByAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.ServerTest;

/** Find the account from the log-in page's help dialog. */
@RunWith(RobolectricTestRunner.class)
public class FindAccountJobsTest extends ServerTest {

    @Test
    public void findTheAccountByItsPhone() throws Exception {
        Activity byPhone = openByPhone();
        ((EditText) byPhone.findViewById(R.id.et_phone)).setText("13800000001");
        byPhone.findViewById(R.id.tv_submit).performClick();
        settle(1500);
        // The submit's answer is waited for with settle(1500) before the started result intent is
        // read.
        Activity result = start(runUntilStarted(byPhone, 500));
        assertTrue(result instanceof FindAccountResultActivity);
        assertEquals("成功找回账号", ((TextView) result.findViewById(R.id.tv_result_title)).getText().toString());
        // The message masks the account with asterisks, while the intent extra carries the real
        // name.
        assertEquals("您的账号是：********，请妥善保管", ((TextView) result.findViewById(R.id.tv_result_message)).getText().toString());
        assertEquals("player01", result.getIntent().getStringExtra("KEY_ACCOUNT"));
    }

    @Test
    public void findTheAccountByARecharge() throws Exception {
        Activity find = openFindAccount();
        find.findViewById(R.id.tv_find_account_by_recharge).performClick();
        Activity byRecharge = start(runUntilStarted(find, 500));
        assertTrue(byRecharge instanceof FindAccountByRechargeActivity);
        ((EditText) byRecharge.findViewById(R.id.et_order_no)).setText("O20261201001");
        byRecharge.findViewById(R.id.cl_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), DatePicker.class)).updateDate(2026, 11, 1);
        // Confirming the dialog copies the picked date into tv_date.
        click(picker.getWindow().getDecorView(), "确认");
        // The field shows year/month/day with slashes and two-digit month and day, so index 11
        // appears as 12.
        assertEquals("2026/12/01", ((TextView) byRecharge.findViewById(R.id.tv_date)).getText().toString());
        byRecharge.findViewById(R.id.tv_submit).performClick();
        settle(1500);
        Activity result = start(runUntilStarted(byRecharge, 500));
        assertEquals("成功找回账号", ((TextView) result.findViewById(R.id.tv_result_title)).getText().toString());
        assertEquals("player01", result.getIntent().getStringExtra("KEY_ACCOUNT"));
    }

    @Test
    public void anUnboundPhoneShowsTheFailure() throws Exception {
        Activity byPhone = openByPhone();
        ((EditText) byPhone.findViewById(R.id.et_phone)).setText("13911112222");
        byPhone.findViewById(R.id.tv_submit).performClick();
        settle(1500);
        Activity result = start(runUntilStarted(byPhone, 500));
        assertEquals("找回账号失败", ((TextView) result.findViewById(R.id.tv_result_title)).getText().toString());
        assertEquals("该手机号未绑定账号", ((TextView) result.findViewById(R.id.tv_result_message)).getText().toString());
    }

    private static Activity openByPhone() throws Exception {
        Activity find = openFindAccount();
        find.findViewById(R.id.tv_find_account_by_phone).performClick();
        Activity byPhone = start(runUntilStarted(find, 500));
        assertTrue(byPhone instanceof FindAccountByPhoneActivity);
        return byPhone;
    }

    private static Activity openFindAccount() throws Exception {
        Activity login = start(LoginByAccountActivity.class);
        login.findViewById(R.id.tv_help).performClick();
        // The help dialog is taken as the latest dialog shown after the tap.
        Dialog help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.tv_forget_account).performClick();
        Activity find = start(runUntilStarted(login, 500));
        assertTrue(find instanceof FindAccountActivity);
        return find;
    }

    /**
     * Searches depth first, checking the view itself before its children, and returns the first
     * match or null when none is found.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
