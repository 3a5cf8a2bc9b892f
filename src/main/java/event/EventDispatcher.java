package event;

import java.util.Map;

import com.ixtero.android.report.base.ReportBase;
import com.ixtero.android.report.impl.UndefinedReportImpl;

import org.json.JSONObject;

import log.LogUtil;

/**
 * Account events for reporting: 2 registered, 3 logged in, 4 token login failed, 5 logged out,
 * each with its values (USER_ID) or null. They go to the log and, as ReportBase's action codes,
 * to the report channel (UndefinedReportImpl, the only one in this build).
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    private final ReportBase report = new UndefinedReportImpl();

    private EventDispatcher() {
    }

    public void dispatch(int event, Map<String, String> values) {
        LogUtil.log("[EventDispatcher]event:" + event + " values:" + values);
        report.action(event, values == null ? null : new JSONObject(values));
    }
}
