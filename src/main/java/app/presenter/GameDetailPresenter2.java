/*
 * Drives a game detail screen through four separate requests keyed by the target app id: detail
 * load (10101), reservation (10102), favorite change (10106) and screenshot load (10111). Each
 * request carries the presenter tag and registers its callback under the same command number it
 * sends. onReceive maps session changes to clearUserData, install and download events to
 * refreshInstallState, and order changes to onDownloadStarted. A favorite change also broadcasts
 * GAME_DETAIL_FAVOR after the view is told.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.GameDetailInfo;

import java.util.ArrayList;

import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import util.BroadcastUtils;
import util.ToastUtils;
import util.DimenUtils;
import api.RequestBuilder;

public class GameDetailPresenter2 extends BaseHandlerPresenter<GameDetailPresenter2.GameDetailView> {

    public GameDetailPresenter2(GameDetailView view) {
        super(view);
    }
    /**
     * The id is checked before any network work. A null or empty id shows a toast and sends
     * nothing, so no loading state appears.
     */
    public void loadDetail(String appId) {
        if (TextUtils.isEmpty(appId)) {
            showToast("数据异常");
            return;
        }

        // No setUrl call is made here, unlike the requests built with
        // setUrl(AgreementUrls.getUrl()).
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10101)
                        .put("toappid", appId)
                        .build())
                .addCallback(10101, new ResponseCallback<GameDetailInfo>() {
                    @Override
                    public void onSuccess(GameDetailInfo info, String msg) {
                        // A success with a null info is treated as no data and shows the empty
                        // state instead of a detail.
                        if (DimenUtils.isValid(view)) {
                            if (info != null) {
                                view.showDetail(info);
                            } else {
                                view.showEmpty();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure ends in the same empty state as a null success result.
                        view.showEmpty();
                    }
                })
                .setListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (DimenUtils.isValid(view)) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * The request type comes from the view at build time. A play type of 0 sends type 1, and any
     * other value sends 2; for example, getPlayType() returning 3 sends 2.
     */
    public void reserveGame(String appId) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10102)
                        .put("toappid", appId)
                        .put("type", view.getPlayType() == 0 ? 1 : 2)
                        .build())
                .addCallback(10102, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        // The failure message is toasted directly and is not routed through the
                        // view.
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onSuccess(String s, String msg) {
                        // No data is passed back. The view decides how to show the new reservation
                        // state.
                        view.onReserveChanged();
                    }
                })
                .build());
    }

    /**
     * favorite is sent unchanged as type. The view hears nothing on failure, only a toast appears.
     */
    public void setFavorite(int favorite, String appId) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10106)
                        .put("toappid", appId)
                        .put("type", favorite)
                        .build())
                .addCallback(10106, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        view.onFavorChanged();
                        // Sent after onFavorChanged. This presenter's own addActions does not list
                        // GAME_DETAIL_FAVOR.
                        BroadcastUtils.send(new Intent("com.ixtero.android.GAME_DETAIL_FAVOR"));
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(message);
                    }
                })
                .build());
    }

    /**
     * Both screenshot callbacks call the view only when DimenUtils.isValid(view) passes.
     */
    public void loadScreenshots(String appId) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10111)
                        .put("toappid", appId)
                        .build())
                .addCallback(10111, new ResponseCallback<String>() {
                    @Override
                    public void onFailure(String msg) {
                        if (DimenUtils.isValid(view)) {
                            view.showScreenshots(msg);
                        }
                    }

                    @Override
                    public void onSuccess(String errCode, String msg) {
                        if (DimenUtils.isValid(view)) {
                            view.showError(msg);
                        }
                    }
                })
                .build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Every branch is skipped while the view is null, whatever the action.
        if (view != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS") ||
                    TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                // Login and logout take the same path and both clear per-user data.
                view.clearUserData();
            } else if (TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_INSTALL") ||
                    TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REMOVE") ||
                    TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REPLACE") ||
                    TextUtils.equals(intent.getAction(), "com.ixtero.android.INSTALL_STATE_CHANGED") ||
                    TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED") ||
                    TextUtils.equals(intent.getAction(), "com.ixtero.android.DOWNLOAD_SERVICE_BIND")) {
                view.refreshInstallState();
            } else if (TextUtils.equals(action, "com.ixtero.android.APP_ORDER_OR_CANCEL")) {
                String appId = intent.getStringExtra("appId");
                // warmUpState defaults to 0 when the extra is missing. getStringExtra returns null
                // for a missing appId, and that null is passed on as-is.
                int state = intent.getIntExtra("warmUpState", 0);
                view.onDownloadStarted(appId, state);
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // The nine actions added here cover exactly the three branches of onReceive: two session,
        // six install or download, and one order.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
        actions.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actions.add("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actions.add("com.ixtero.android.DOWNLOAD_SERVICE_BIND");
        actions.add("com.ixtero.android.APP_ORDER_OR_CANCEL");
    }

    /**
     * getPlayType is the only method here that returns a value; reserveGame reads it. The
     * presenter calls all the others.
     */
    public interface GameDetailView {
        void showLoading();

        void showError(String msg);

        void showEmpty();

        void showDetail(GameDetailInfo info);

        void clearUserData();

        void onFavorChanged();

        void showScreenshots(String msg);

        void refreshInstallState();

        void onReserveChanged();

        void onDownloadStarted(String appId, int warmUpState);

        int getPlayType();
    }
}
