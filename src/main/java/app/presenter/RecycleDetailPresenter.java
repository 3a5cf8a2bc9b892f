/*
 * Shows the details of one alt item and submits a recycle request for it, each as a single request
 * keyed by a command number (10415 and 10416). loadRecycleDetail checks toAppId and passes the
 * typed detail to the view. submitRecycle reads a JSON state out of the success data and otherwise
 * reports through a toast.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.data.entity.RecycleAltDetailInfo;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import listener.RequestStateListener;
import api.RequestBuilder;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RecycleDetailPresenter extends BasePresenter<RecycleDetailPresenter.RecycleDetailView> {

    public void loadRecycleDetail(String toAppId, String altId) {
        // An empty toAppId stops before any request is made, giving a toast plus showError with
        // the same text.
        if (TextUtils.isEmpty(toAppId)) {
            showToast("数据异常");
            if (view != null) {
                view.showError("数据异常");
            }
            return;
        }
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(tag)
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd",10415)
                        .put("toappid",toAppId)
                        .put("altid",altId)
                        .build()
                )
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .addCallback(10415, new ResponseCallback<RecycleAltDetailInfo>() {
                    @Override
                    public void onSuccess(RecycleAltDetailInfo s,String message) {
                        if (view != null) {
                            view.showDetail(s);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // showError receives null rather than errorMsg when the request fails.
                        if (view != null) {
                            view.showError(null);
                        }
                    }
                })
                .build()
        );
    }

    /**
     * Sends the recycle submission with smsCode under cmd 10416; showSubmitting marks the start of
     * the request and hideLoading its finish.
     */
    public void submitRecycle(String toAppId, String altId, String smsCode) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(tag)
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd",10416)
                        .put("toappid",toAppId)
                        .put("altid",altId)
                        .put("smscode",smsCode)
                        .build())
                .setRequestListener(new RequestStateListener() {
                    @Override
                    public void onRequestFinish() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showSubmitting();
                        }
                    }
                })
                .addCallback(10416, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (view != null) {
                            // Non-empty data must be a JSON object. Its state field, or 0 when
                            // absent, goes to showRecycleState, the server message is toasted if
                            // present, and return skips the error toast below. Example: data
                            // {"state":2} calls showRecycleState(2).
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // 读取回收状态
                                    int state = jsonObject.optInt("state", 0);
                                    view.showRecycleState(state);
                                    if (!TextUtils.isEmpty(message)) {
                                        showToast(message);
                                    }
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // If data is not JSON, the exception's cause message, or else
                                    // its own message, replaces the server message for the toast.
                                    if (e.getCause() != null) {
                                        message = e.getCause().getMessage();
                                    } else {
                                        message = e.getMessage();
                                    }
                                }
                            } else {
                                // Empty data means no result was found and is reported with a
                                // fixed message.
                                message = "未查询到该小号回收结果";
                            }
                            // A message still empty at this point, such as one from an exception
                            // without text, falls back to a fixed unknown-error text.
                            if (TextUtils.isEmpty(message)) {
                                message = "未知错误";
                            }
                            showToast(message);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Failure shows errorMsg as a toast without checking view, unlike
                        // onSuccess.
                        showToast(errorMsg);
                    }
                })
                .build()
        );
    }

    public RecycleDetailPresenter(RecycleDetailView view) {
        super(view);
    }

    /**
     * showLoading and hideLoading are not used as a pair: loadRecycleDetail calls only
     * showLoading, and submitRecycle calls showSubmitting and then hideLoading.
     */
    public interface RecycleDetailView {
        void showLoading();
        void hideLoading();
        void showDetail(RecycleAltDetailInfo data);
        void showError(String errorMsg);
        void showRecycleState(int state);
        void showSubmitting();
    }
}
