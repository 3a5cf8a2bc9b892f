/*
 * List presenter for AppInfo items loaded with command 10516; decorateParams adds the fixed type
 * value to every page request. Type 1 also registers a 10517 request whose result fills the view's
 * guess list. Login and logout broadcasts tell the view the user changed, while order and favor
 * broadcasts refresh only instances of type 2 and 3. orderApp sends command 10102 for one app with
 * loading shown around it. On success it broadcasts, so this presenter, if it has type 2, and
 * other listeners reload.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.AppInfoGuessLike;
import com.ixtero.android.data.entity.CommonListInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStateListener;
import util.BroadcastUtils;
import api.RequestBuilder;

public class AppOrderPresenter2 extends ListPresenter<AppOrderPresenter2.AppOrderView, AppInfo> {
    public interface AppOrderView extends ListPresenter.ListView<AppInfo> {
        void onOrderSuccess(String appName);

        void showGuessList(List<AppInfoGuessLike> appInfoList);

        void onUserChanged();

        void showLoading();

        void hideLoading();
    }

    /**
     * Fixed at construction. 1 adds the guess request, 2 refreshes on order broadcasts, 3
     * refreshes on favor broadcasts. Any other value changes only the type parameter sent with
     * each page request.
     */
    private final int type;

    public AppOrderPresenter2(AppOrderView view, int type) {
        super(view);
        this.type = type;
        // Only type 1 gets the extra 10517 request, registered with the base presenter together
        // with its callback.
        if (type == 1) {
            LinkedHashMap<String, Object> map = (LinkedHashMap) new RequestParams()
                    .put("cmd", 10517)
                    .toMap();
            addRequestParam(10517, map, new ResponseCallback<CommonListInfo<AppInfoGuessLike>>() {
                @Override
                public void onSuccess(CommonListInfo<AppInfoGuessLike> data, String message) {
                    if (AppOrderPresenter2.this.view != null) {
                        // A null response and a failed request both reach the view as a null list,
                        // so showGuessList has to accept null.
                        AppOrderPresenter2.this.view.showGuessList(data != null ? data.getList() : null);
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (AppOrderPresenter2.this.view != null) {
                        AppOrderPresenter2.this.view.showGuessList(null);
                    }
                }
            });
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Once the view is gone, only the base class handling runs for any broadcast.
        if (view != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")
                    || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                view.onUserChanged();

            } else if (TextUtils.equals(action, "com.ixtero.android.APP_ORDER_OR_CANCEL")) {
                // Order broadcasts, including those sent by orderApp below, reload only a type 2
                // list.
                if (type == 2) {
                    refresh();
                }

            } else if (TextUtils.equals(action, "com.ixtero.android.GAME_DETAIL_FAVOR")) {
                if (type == 3) {
                    refresh();
                }
            }
        }
    }

    public void orderApp(final AppInfo appInfo) {
        // The request's type parameter is always 2 here, whatever this presenter's own type is.
        RequestManager.getInstance().execute(new RequestBuilder()
                .setContext(context)
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10102)
                        .put("toappid", appInfo.getAppId())
                        .put("type", 2)
                        .toMap())
                .setListener(new RequestStateListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onRequestEnd() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                })
                .addCallback(10102, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Two broadcasts go out on success. One asks for mine info to be reloaded.
                        // The other carries the appId with warmUpState 0, and a type 2 instance of
                        // this class refreshes when it receives it.
                        BroadcastUtils.send(new Intent("com.ixtero.android.GET_MINE_INFO"));
                        Intent intent = new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL");
                        intent.putExtra("appId", appInfo.getAppId());
                        intent.putExtra("warmUpState", 0);
                        BroadcastUtils.send(intent);
                        if (view != null) {
                            view.onOrderSuccess(appInfo.getAppName());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Uses a fixed fallback text when the server returns an empty or null
                        // message.
                        showToast(TextUtils.isEmpty(message) ? "操作失败" : message);
                    }
                })
                .build());
    }

    @Override
    protected int getCmd() {
        return 10516;
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.APP_ORDER_OR_CANCEL");
        actions.add("com.ixtero.android.GAME_DETAIL_FAVOR");
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // Called for each page request; it overwrites any type key the base parameters already
        // hold.
        params.put("type", type);
        return params;
    }
}
