/*
 * Backs the game detail screen. loadGameDetail batches six commands for one app into a single
 * request, and each reply has its own callback, so each page section succeeds or fails on its own.
 * Smaller methods reload comments, reserve the game, toggle a favorite and fetch extra text.
 * Twelve broadcast actions are registered, and onReceive sorts them into account, comment,
 * app-state and order changes for the view. Most callbacks skip the view when
 * DimenUtils.isValid(view) is false, but several call it directly, so those paths need a non-null
 * view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.TopUpRebateInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.JsonResultListener;
import listener.RequestStartListener;
import util.BroadcastUtils;
import util.ToastUtils;
import util.DimenUtils;
import api.RequestBuilder;

/**
 * 游戏详情页Presenter
 */
public class GameDetailPresenter extends BaseHandlerPresenter<GameDetailPresenter.GameDetailView> {
    public GameDetailPresenter(GameDetailView gameDetailView) {
        super(gameDetailView);
    }

    /**
     * Every action added here is matched by one branch in onReceive; an action added without a
     * branch would be received and ignored.
     */
    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);
        actionList.add("com.ixtero.android.LOGIN_SUCCESS");
        actionList.add("com.ixtero.android.LOGOUT_SUCCESS");
        actionList.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        actionList.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
        actionList.add("com.ixtero.android.PRAISE_COMMENT_SUCCESS");
        actionList.add("com.ixtero.android.APP_INSTALL");
        actionList.add("com.ixtero.android.APP_REMOVE");
        actionList.add("com.ixtero.android.APP_REPLACE");
        actionList.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actionList.add("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        actionList.add("com.ixtero.android.DOWNLOAD_SERVICE_BIND");
        actionList.add("com.ixtero.android.APP_ORDER_OR_CANCEL");
    }

    /**
     * Unlike AuthStatePresenter and HomeWelfarePresenter, this calls the view directly without
     * post. The branches are exclusive, so each intent reaches at most one view method. The intent
     * is dereferenced without a null check.
     */
    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")
                    || TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                view.onAccountChanged();
            } else if (TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS")
                    || TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")
                    || TextUtils.equals(action, "com.ixtero.android.PRAISE_COMMENT_SUCCESS")) {
                view.onCommentChanged();
            } else if (TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_INSTALL")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REMOVE")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.APP_REPLACE")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.INSTALL_STATE_CHANGED")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED")
                    || TextUtils.equals(intent.getAction(), "com.ixtero.android.DOWNLOAD_SERVICE_BIND")) {
                view.onAppStateChanged();
            } else if (TextUtils.equals(action, "com.ixtero.android.APP_ORDER_OR_CANCEL")) {
                // Missing extras give a null appId and a warmUpState of 0.
                String appId = intent.getStringExtra("appId");
                int warmUpState = intent.getIntExtra("warmUpState", 0);
                view.onAppOrderChanged(appId, warmUpState);
            }
        }
    }

    /**
     * A null or empty appId shows a toast and sends nothing, so no section callback fires.
     * Otherwise all six commands carry the same toappid and go out in one execute call. The
     * request listener shows loading once for the whole batch.
     */
    public void loadGameDetail(final String appId) {
        if (TextUtils.isEmpty(appId)) {
            showToast("数据异常");
            return;
        }
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10101)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestParams()
                                .put("cmd", 10113)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestParams()
                                .put("cmd", 10114)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestParams()
                                .put("cmd", 10405)
                                .put("toappid", appId)
                                .build())
                        .addParams(new RequestParams()
                                .put("cmd", 10201)
                                .put("toappid", appId)
                                .put("sort", 1)
                                .build())
                        .addParams(new RequestParams()
                                .put("cmd", 10118)
                                .put("toappid", appId)
                                .build())
                        .addCallback(10101, new ResponseCallback<GameDetailInfo>() {
                            @Override
                            public void onFailure(String msg) {
                                // Calls the view without the validity check used by the other
                                // section callbacks.
                                view.onDetailFailed();
                            }

                            @Override
                            public void onSuccess(GameDetailInfo data, String msg) {
                                if (DimenUtils.isValid(view)) {
                                    // A successful reply with no body is treated as a failure, so
                                    // the page has one error path for missing details.
                                    if (data != null) {
                                        view.showDetail(data);
                                    } else {
                                        view.onDetailFailed();
                                    }
                                }
                            }
                        })
                        .addCallback(10113, new ResponseCallback<CommonListInfo<TopUpRebateInfo>>() {
                            @Override
                            public void onFailure(String msg) {
                                // Rebates, activities, goods and comments each report failure
                                // through their own view method, so one section's error leaves the
                                // others alone.
                                if (DimenUtils.isValid(view)) {
                                    view.onRebatesFailed();
                                }
                            }

                            @Override
                            public void onSuccess(CommonListInfo<TopUpRebateInfo> data, String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.showRebates(data);
                                }
                            }
                        })
                        .addCallback(10114, new ResponseCallback<CommonListInfo<ExclusiveActivityInfo>>() {
                            @Override
                            public void onFailure(String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.onActivitiesFailed();
                                }
                            }

                            @Override
                            public void onSuccess(CommonListInfo<ExclusiveActivityInfo> data, String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.showActivities(data);
                                }
                            }
                        })
                        .addCallback(10405, new ResponseCallback<CommonListInfo<GoodsInfo>>() {
                            @Override
                            public void onFailure(String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.onGoodsFailed();
                                }
                            }

                            @Override
                            public void onSuccess(CommonListInfo<GoodsInfo> data, String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.showGoods(data);
                                }
                            }
                        })
                        .addCallback(10201, new ResponseCallback<CommonListInfo<CommentInfo>>() {
                            @Override
                            public void onFailure(String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.onCommentsFailed();
                                }
                            }

                            @Override
                            public void onSuccess(CommonListInfo<CommentInfo> data, String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.showComments(data);
                                }
                            }
                        })
                        .addCallback(10118, new ListResponseCallback<AppInfo>() {
                            // Related apps use ListResponseCallback and arrive as an ArrayList;
                            // failure passes null, and neither branch checks the view.
                            @Override
                            public void onFailure(String msg) {
                                view.showRelatedApps(null);
                            }

                            @Override
                            public void onSuccess(ArrayList<AppInfo> data, String msg) {
                                view.showRelatedApps(data);
                            }
                        })

                        .setJsonListener(new JsonResultListener() {
                            @Override
                            public void onJsonResult(int cmd, JSONObject bizResult) {
                                // Only command 10405 is patched. When bizResult has no "data"
                                // object, either missing or not a JSON object, an empty JSONObject
                                // is stored in its place. Anything that reads this bizResult
                                // afterwards then finds an empty object rather than nothing. Other
                                // commands pass through unchanged.
                                if (cmd == 10405) {
                                    JSONObject data = bizResult.optJSONObject("data");
                                    if (data == null) {
                                        try {
                                            data = new JSONObject();
                                            bizResult.put("data", data);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        })

                        .setRequestListener(new RequestStartListener() {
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
     * The type sent depends on the view at call time: getBuyType 0 sends type 1, and any other
     * value, for example 2, sends type 2. The view is dereferenced before the request is built, so
     * it must be non-null. Success only signals onReserveChanged; failure shows the server message
     * as a toast.
     */
    public void reserveGame(final String appId) {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10102)
                                .put("toappid", appId)
                                .put("type", view.getBuyType() == 0 ? 1 : 2)
                                .build())
                        .addCallback(10102, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                view.onReserveChanged();
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.show(msg);
                            }
                        })
                        .build());
    }

    /**
     * Repeats the 10201 part of loadGameDetail with the same sort value and the same callbacks, so
     * the comment section can be reloaded alone.
     */
    public void loadComments(String appId) {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10201)
                                .put("toappid", appId)
                                .put("sort", 1)
                                .build())
                        .addCallback(10201, new ResponseCallback<CommonListInfo<CommentInfo>>() {
                            @Override
                            public void onFailure(String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.onCommentsFailed();
                                }
                            }

                            @Override
                            public void onSuccess(CommonListInfo<CommentInfo> data, String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.showComments(data);
                                }
                            }
                        })
                        .build());
    }

    /**
     * favor is sent unchanged as the request type. On success the view is told and a
     * GAME_DETAIL_FAVOR broadcast is sent to any registered receivers. Failure only shows the
     * message as a toast.
     */
    public void toggleFavor(int favor, final String appId) {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10106)
                                .put("toappid", appId)
                                .put("type", favor)
                                .build())
                        .addCallback(10106, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                view.onFavorSuccess();
                                BroadcastUtils.send(new Intent("com.ixtero.android.GAME_DETAIL_FAVOR"));
                            }

                            @Override
                            public void onFailure(String msg) {
                                ToastUtils.show(msg);
                            }
                        })
                        .build());
    }

    public void loadExtraInfo(String appId) {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10111)
                                .put("toappid", appId)
                                .build())
                        .addCallback(10111, new ResponseCallback<String>() {
                            @Override
                            public void onFailure(String msg) {
                                if (DimenUtils.isValid(view)) {
                                    view.showExtraError(msg);
                                }
                            }

                            @Override
                            public void onSuccess(String s, String msg) {
                                // The reply body s is ignored; in both branches the view gets the
                                // server message msg.
                                if (DimenUtils.isValid(view)) {
                                    view.showExtraInfo(msg);
                                }
                            }
                        })
                        .build());
    }

    /**
     * The sections loaded by loadGameDetail report through paired show and failure methods, except
     * related apps, which get showRelatedApps(null) on failure.
     */
    public interface GameDetailView {

        void onDetailFailed();

        void onCommentsFailed();

        void showDetail(GameDetailInfo gameDetailInfo);

        void showRebates(CommonListInfo<TopUpRebateInfo> data);

        void onRebatesFailed();

        void showActivities(CommonListInfo<ExclusiveActivityInfo> data);

        void onActivitiesFailed();

        void onGoodsFailed();

        void showComments(CommonListInfo<CommentInfo> commentInfoCommonListInfo);

        void showRelatedApps(ArrayList<AppInfo> apps);

        void showGoods(CommonListInfo<GoodsInfo> data);

        void onReserveChanged();

        void showLoading();

        void onCommentChanged();

        /**
         * Read by reserveGame to choose the request type: 0 maps to type 1, anything else to 2.
         */
        int getBuyType();

        void onFavorSuccess();

        void showExtraInfo(String data);

        void showExtraError(String data);

        void onAccountChanged();

        void onAppStateChanged();

        /**
         * warmUpState is 0 when the broadcast carries no such extra.
         */
        void onAppOrderChanged(String appId, int warmUpState);
    }
}
