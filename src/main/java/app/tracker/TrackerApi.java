package app.tracker;

/**
 * Entry points of the tracking SDK. init must run before getOaid.
 */
public interface TrackerApi {

    /**
     * 初始化数据埋点SDK
     */
    void init(app.tracker.api.TrackerConfig config);

    /**
     * 获取OAID
     */
    String getOaid();
}
