/*
 * Loads subscription data and passes login and logout broadcasts on to the subscribe screen.
 * loadSubscriptions builds one request with callbacks registered for commands 10025 and 10031, and
 * wraps it in the view's loading states. Broadcasts are handled inside a posted Runnable instead
 * of directly in onReceive.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.SubscribeRecInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStateListener;
import api.RequestBuilder;

public class SubscribePresenter extends BasePresenter<SubscribePresenter.SubscribeView> {
    public interface SubscribeView {
        void showLoading();

        void hideLoading();

        /**
         * Receives the 10025 recommendation result, or null when that request fails.
         */
        void showSubscribeRec(SubscribeRecInfo subscribeRecInfo);

        /**
         * Receives the 10031 result map of app lists, or null when that request fails.
         */
        void showSubscribeApps(Map<String, List<AppInfo>> mapAppInfo);

        void onLogin();
        void onLogout();
    }

    /**
     * Each callback checks the view before use and turns a failure into a null argument, so both
     * show methods must accept null.
     */
    public void loadSubscriptions() {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setContext(context)
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10025)
                        .toMap())
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10031)
                        .toMap())
                .addCallback(10025, new ResponseCallback<SubscribeRecInfo>() {
                    @Override
                    public void onSuccess(SubscribeRecInfo data, String message) {
                        if (view != null) {
                            view.showSubscribeRec(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showSubscribeRec(null);
                        }
                    }
                })
                .addCallback(10031, new ResponseCallback<Map<String, List<AppInfo>>>() {
                    @Override
                    public void onSuccess(Map<String, List<AppInfo>> data, String message) {
                        if (view != null) {
                            view.showSubscribeApps(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showSubscribeApps(null);
                        }
                    }
                })
                .setListener(new RequestStateListener() {
                    // Loading is shown once at request start and hidden once at request end, not
                    // separately for each callback.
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
                .build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // The view is checked when the broadcast arrives; the action is read and dispatched later
        // inside the posted Runnable.
        if (view != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    // Only login and logout lead to view calls; any other action reaching this
                    // point does nothing beyond the base handling.
                    if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                        view.onLogin();
                    } else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                        view.onLogout();
                    }
                }
            });
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        // Just these two actions are added, matching the two branches dispatched in onReceive.
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public SubscribePresenter(SubscribeView view) {
        super(view);
    }
}
