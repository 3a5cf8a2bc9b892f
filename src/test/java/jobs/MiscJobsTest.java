package jobs;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.config.UserSession;
import testing.ServerTest;

/** The report channel the account events reach. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest extends ServerTest {

    /** What the report channel logged (tag jzapp), one line a report. */
    private static String reported() {
        StringBuilder out = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("jzapp")) out.append(item.msg).append('\n');
        return out.toString();
    }

    @Test
    public void loginAndLogoutReachTheReportChannel() throws Exception {
        ShadowLog.clear();
        logIn("player01", "pass1234");
        assertTrue(reported(), reported().contains("[UndefinedReportImpl]loginSuccess->not support"));
        UserSession.logout();
        assertTrue(reported(), reported().contains("Received ReportAction.LOGOUT_SUCCESS"));
        assertTrue(reported(), !reported().contains("sem上报")); // the only channel sends no 850/851
    }
}
