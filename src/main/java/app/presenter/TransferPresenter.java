/*
 * Runs a transfer in two steps. loadTransferRequire fetches the requirements for an app with
 * command 10123 and passes them to the view along with the caller's type. submitTransferRequest
 * sends the chosen source and target details with command 10124. A submission succeeds only when
 * the reply body has state 1; any other state, an empty body or unparsable JSON goes to
 * showErrorMessage.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.data.entity.TransferGameRequireInfo;


import callback.ResponseCallback;
import listener.RequestStartListener;
import listener.RequestStateListener;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import org.json.JSONException;
import org.json.JSONObject;
import api.RequestBuilder;

public class TransferPresenter extends BasePresenter<TransferPresenter.TransferView> {

    public TransferPresenter(TransferView view) {
        super(view);
    }

    /**
     * type is never sent to the server. It is only carried through to showTransferRequire, so the
     * view gets back the value it passed in.
     */
    public void loadTransferRequire(String appId, final int type) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .params(new RequestParams()
                        .put("cmd", 10123)
                        .put("toappid", appId)
                        .build())
                .listener(new RequestStateListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showRequireLoading();
                        }
                    }

                    @Override
                    public void onRequestEnd() {
                        if (view != null) {
                            view.hideRequireLoading();
                        }
                    }
                })
                .callback(10123, new ResponseCallback<TransferGameRequireInfo>() {

                    @Override
                    public void onSuccess(TransferGameRequireInfo data, String message) {
                        if (view != null) {
                            view.showTransferRequire(data, type);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            // Failure is shown as a toast rather than through a view method, and
                            // only while a view is attached.
                            showToast(message);
                        }
                    }
                })
                .build());
    }

    public void submitTransferRequest(String zcAppId, String zcAltId, String ruleId, String zrAppId, String zrServerId, String zrRoleId, String zrRoleIdRemark) {
        // The zc_ and zr_ parameters are sent exactly as passed, with no checks for empty values.
        // No end listener is registered, so only the result callbacks tell the view the request is
        // over.
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .params(new RequestParams()
                        .put("cmd", 10124)
                        .put("zc_appid", zcAppId)
                        .put("zc_altid", zcAltId)
                        .put("ruleid", ruleId)
                        .put("zr_appid", zrAppId)
                        .put("zr_serverid", zrServerId)
                        .put("zr_roleid", zrRoleId)
                        .put("zr_roleid_remark", zrRoleIdRemark)
                        .build())
                .listener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showSubmitLoading();
                        }
                    }
                })
                .callback(10124, new ResponseCallback<String>() {

                    @Override
                    public void onSuccess(String data, String message) {
                        if (view != null) {
                            // Starts from the server message, which is shown when the body parses
                            // but state is not 1. Example: {"state":1} calls onTransferSubmitted.
                            // {"state":0} or {} shows the message. A body that fails to parse
                            // shows the message of the exception's cause, or its own message. An
                            // empty body shows a fixed generic text.
                            String msg = message;
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int state = jsonObject.optInt("state", 0);
                                    if (state == 1) {
                                        view.onTransferSubmitted(message);
                                        return;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    msg = e.getCause() == null ? e.getMessage() : e.getCause().getMessage();
                                }
                            } else {
                                msg = "未知错误";
                            }
                            view.showErrorMessage(msg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            // Request failures show the server message through the same error
                            // method as a rejected submission.
                            view.showErrorMessage(message);
                        }
                    }
                })
                .build());
    }

    public interface TransferView {
        void showRequireLoading();

        void hideRequireLoading();

        void showErrorMessage(String msg);

        void showSubmitLoading();

        void onTransferSubmitted(String message);

        void showTransferRequire(TransferGameRequireInfo data, int type);
    }

}
