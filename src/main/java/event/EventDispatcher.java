package event;

import java.util.Map;

import log.LogUtil;

/**
 * Account events for reporting: 2 registered, 3 logged in, 4 token login failed, 5 logged out,
 * each with its values (USER_ID) or null. No reporting service is part of this build: events
 * go to the log.
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    private EventDispatcher() {
    }

    public void dispatch(int event, Map<String, String> values) {
        LogUtil.log("[EventDispatcher]event:" + event + " values:" + values);
    }
}
