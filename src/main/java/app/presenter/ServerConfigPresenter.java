/*
 * Fetches server configuration with command 802 from the agreement base URL and tells the view
 * when the request starts and when it is done. The config is parsed from the raw JSON result
 * listener rather than the typed callback. Its data field is shown as a toast and then passed to
 * ServerConfig.parseServerConfig.
 */
package app.presenter;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.config.ServerConfig;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.JsonResultListener;
import listener.RequestStartListener;
import api.AgreementUrls;
import api.RequestBuilder;

public class ServerConfigPresenter extends BaseHandlerPresenter<ServerConfigPresenter.ServerConfigView> {
    public interface ServerConfigView {
        void onRequestStart();

        void onRequestDone();
    }

    public ServerConfigPresenter(ServerConfigView view) {
        super(view);
    }

    public void loadConfig() {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setContext(context)
                .setBaseUrl(AgreementUrls.getUrl())
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 802)
                        .toMap())
                .addCallback(802, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Success and failure both end in onRequestDone, so the view cannot tell
                        // them apart.
                        view.onRequestDone();
                    }

                    @Override
                    public void onFailure(String message) {
                        view.onRequestDone();
                    }
                })
                .setListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.onRequestStart();
                    }
                })
                .setJsonListener(new JsonResultListener() {
                    @Override
                    public void onResult(int cmd, JSONObject json) {
                        // Only the 802 result is handled. optString does not throw when the data
                        // field is missing.
                        if (cmd == 802) {
                            String jsonStr = json.optString("data");
                            showToast(jsonStr);
                            ServerConfig.parseServerConfig(jsonStr);
                        }
                    }
                })
                .build());
    }
}
