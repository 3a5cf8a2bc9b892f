/*
 * Serves a game transfer screen with two operations. loadGameDetail batches command 10101, for the
 * game detail, and command 10122, for its exclusive activities, into one request; a single
 * listener drives the game loading state. queryTransferStatus sends command 10121 and passes the
 * state number from the reply to the view. An empty app id is rejected before any request is sent.
 * Every view call is null-checked.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;

import java.util.ArrayList;

import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.RequestStartListener;
import listener.RequestStateListener;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import org.json.JSONException;
import org.json.JSONObject;
import api.RequestBuilder;

public class TransferGamePresenter extends BasePresenter<TransferGamePresenter.TransferGameView> {

    public TransferGamePresenter(TransferGameView view) {
        super(view);
    }

    public void loadGameDetail(String appId) {
        // With no app id nothing is sent. A toast is shown and the loader is hidden, so the screen
        // is not left loading.
        if (TextUtils.isEmpty(appId)) {
            showToast("数据异常");
            if (view != null) {
                view.hideGameLoading();
            }
            return;
        }
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .params(new RequestParams()
                        .put("cmd", 10101)
                        .put("toappid", appId)
                        .build())
                .params(new RequestParams()
                        .put("cmd", 10122)
                        .put("toappid", appId)
                        .build())
                .listener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showGameLoading();
                        }
                    }

                    // Showing the error and hiding the loader are separate callbacks; the loader
                    // is hidden only in onRequestFinish.
                    @Override
                    public void onRequestFailed() {
                        if (view != null) {
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onRequestFinish() {
                        if (view != null) {
                            view.hideGameLoading();
                        }
                    }
                })
                .callback(10101, new ResponseCallback<GameDetailInfo>() {
                    @Override
                    public void onSuccess(GameDetailInfo data, String message) {
                        if (view != null) {
                            view.showGameDetail(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            // A failed detail request still reaches the view, as null, so
                            // showGameDetail must accept null.
                            view.showGameDetail(null);
                        }
                    }
                })
                .callback(10122, new ListResponseCallback<ExclusiveActivityInfo>() {
                    @Override
                    public void onSuccess(ArrayList<ExclusiveActivityInfo> data, String message) {
                        if (view != null) {
                            view.showExclusiveActivities(data);
                        }
                    }
                })
                .build());
    }

    public void queryTransferStatus(String appId) {
        // Uses RequestStateListener, whose onRequestEnd hides the transfer loader. That loader is
        // separate from the game loader used by loadGameDetail.
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .params(new RequestParams()
                        .put("cmd", 10121)
                        .put("toappid", appId)
                        .build())
                .listener(new RequestStateListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showTransferLoading();
                        }
                    }

                    @Override
                    public void onRequestEnd() {
                        if (view != null) {
                            view.hideTransferLoading();
                        }
                    }
                })
                .callback(10121, new ResponseCallback<String>() {

                    @Override
                    public void onSuccess(String data, String message) {
                        if (view != null) {
                            String msg = null;
                            // Any body that parses reports its state, defaulting to 0 when the key
                            // is missing, and returns early. A parse error uses the message of the
                            // exception's cause, or its own message, and an empty body uses a
                            // fixed message. Example: {"state":2} gives onTransferStateLoaded(2),
                            // and {} gives 0.
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    int state = jsonObject.optInt("state", 0);
                                    view.onTransferStateLoaded(state);
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    msg = e.getCause() == null ? e.getMessage() : e.getCause().getMessage();
                                }
                            } else {
                                msg = "未查询到该游戏的转游申请状态";
                            }
                            // An empty error text falls back to a fixed generic message before the
                            // toast.
                            showToast(TextUtils.isEmpty(msg) ? "未知错误" : msg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The failure message is shown as a toast without checking the view.
                        showToast(message);
                    }
                })
                .build());
    }

    public interface TransferGameView {
        void showGameLoading();

        void showGameDetail(GameDetailInfo info);

        void hideGameLoading();

        void showLoadError();

        void showExclusiveActivities(ArrayList<ExclusiveActivityInfo> activityInfoArrayList);

        void showTransferLoading();

        void hideTransferLoading();

        void onTransferStateLoaded(int state);
    }

}
