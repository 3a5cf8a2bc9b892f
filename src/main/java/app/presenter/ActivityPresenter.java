/*
 * Issues three independent one-shot server requests, each tagged with the presenter's tag and sent
 * through RequestManager. Command 10010 hands its raw reply to RemoteConfig. Command 802 goes to
 * the URL from AgreementUrls, stores its reply through ServerConfig and then tells the view.
 * Command 10009 turns its reply into a url/actobj pair for the view. No method depends on another
 * having run, and each view call is skipped while the view is null.
 */
package app.presenter;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.RemoteConfig;
import app.config.ServerConfig;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import api.AgreementUrls;
import api.RequestBuilder;

public class ActivityPresenter extends BaseHandlerPresenter<ActivityPresenter.ActivityView> {
    public ActivityPresenter(ActivityView activityView) {
        super(activityView);
    }

    /**
     * The reply string goes to RemoteConfig.parseConfig and no one is notified, on success or on
     * failure.
     */
    public void initPrivacyState() {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10010)
                                .build())
                        .addCallback(10010, new ResponseCallback<String>() {
                            @Override
                            public void onFailure(String s) {
                            }

                            @Override
                            public void onSuccess(String data, String s) {
                                RemoteConfig.parseConfig(data);
                            }
                        })
                        .build());
    }

    /**
     * Only this request overrides the URL, using AgreementUrls.getServerUrl(). onSubmitSuccess
     * fires after ServerConfig has parsed the reply, so code reacting to it can read the new
     * config. On failure the view gets no callback at all.
     */
    public void prepareLaunch() {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .setUrl(AgreementUrls.getServerUrl())
                        .addParams(new RequestParams()
                                .put("cmd", 802)
                                .build())
                        .addCallback(802, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                ServerConfig.parseServerConfig(data);
                                if (view != null) {
                                    view.onSubmitSuccess();
                                }
                            }

                            @Override
                            public void onFailure(String s) {
                            }
                        })
                        .build());
    }

    /**
     * The view gets one outcome per reply. showActivity is called for parseable JSON.
     * onActivityFailed is called for a request failure, an empty reply or malformed JSON.
     */
    public void launchDefault() {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10009)
                                .build())
                        .addCallback(10009, new ResponseCallback<String>() {
                            @Override
                            public void onFailure(String s) {
                                if (view != null) {
                                    view.onActivityFailed();
                                }
                            }

                            @Override
                            public void onSuccess(String data, String msg) {
                                if (view != null) {
                                    if (!TextUtils.isEmpty(data)) {
                                        try {
                                            JSONObject jo = new JSONObject(data);
                                            // optString gives an empty string for a missing key,
                                            // so a reply like {"url":"x"} still reaches
                                            // showActivity, with actobj "".
                                            String url = jo.optString("url");
                                            String actobj = jo.optString("actobj");
                                            view.showActivity(url, actobj);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            view.onActivityFailed();
                                        }
                                    } else {
                                        view.onActivityFailed();
                                    }
                                }
                            }
                        })
                        .build());
    }

    /**
     * Receives the outcomes of the prepareLaunch and launchDefault requests, only while the
     * presenter's view is non-null.
     */
    public interface ActivityView {

        void onSubmitSuccess();

        void showActivity(String url, String actobj);

        void onActivityFailed();
    }
}
