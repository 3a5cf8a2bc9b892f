package app.dialog;

import com.ixtero.android.data.entity.SdkGlobalConfigInfo;

import app.presenter.SdkGlobalConfigPresenter;
import callback.ResultCallback;

/**
 * The one holder of the global SDK config (cmd 802) of the current login state: answers from
 * its cache or loads it, the callback kept under the key until then.
 */
public class SdkConfigManager {

    private static SdkConfigManager instance;

    private final SdkGlobalConfigPresenter presenter = new SdkGlobalConfigPresenter(new SdkGlobalConfigPresenter.SdkGlobalConfigView() {
    });

    public static synchronized SdkConfigManager getInstance() {
        if (instance == null) {
            instance = new SdkConfigManager();
        }
        return instance;
    }

    private SdkConfigManager() {
    }

    public void requestConfig(String key, ResultCallback<SdkGlobalConfigInfo> callback) {
        presenter.getConfigWithKey(key, callback);
    }

    public void fetchConfig(String key, ResultCallback<SdkGlobalConfigInfo> callback) {
        requestConfig(key, callback);
    }

    public void fetchGlobalConfig(String key, ResultCallback<SdkGlobalConfigInfo> callback) {
        requestConfig(key, callback);
    }

    public void getGlobalConfig(String key, ResultCallback<SdkGlobalConfigInfo> callback) {
        requestConfig(key, callback);
    }

    public void getSdkGlobalConfig(String key, ResultCallback<SdkGlobalConfigInfo> callback) {
        requestConfig(key, callback);
    }
}
