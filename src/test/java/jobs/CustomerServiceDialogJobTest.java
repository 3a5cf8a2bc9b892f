package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.GameWebActivity;
import com.ixtero.android.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.JumpHelper;
import testing.ServerTest;

/** The customer-service card a web page asks for: it shows the nickname and, though it can't be cancelled, closes with its close button. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceDialogJobTest extends ServerTest {

    @Test
    public void thePagesCustomerServiceCardShowsAndCloses() throws Exception {
        MainActivity main = start(MainActivity.class);
        settle(500); // the home's replies (its pop-ups) come before the page, so the card is the latest dialog
        JumpHelper.openGameWeb(server.url() + "page/h5game.html", null);
        GameWebActivity web = start(runUntilStarted(main, 500));
        GameWebActivity.JavaWebExternal js = (GameWebActivity.JavaWebExternal)
                shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("JZSY");

        js.showCustomerServiceDialog("", "客服小美", "");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals("客服小美", ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        card.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.isShowing());
    }
}
