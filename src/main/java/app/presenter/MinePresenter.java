/*
 * Loads the user's mine page data with command 10501 and server settings with command 802 against
 * the agreement base URL. Account broadcasts trigger reloads. Login and logout reload both.
 * GET_MINE_INFO and GAME_DETAIL_FAVOR reload mine info only. A user-info change goes straight to
 * the view. A mine info response whose user info has a token replaces the stored session user, and
 * each mine info request broadcasts MINE_INFO_CHANGED when it ends.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.config.RemoteConfig;
import app.config.ServerConfig;
import app.config.UserSession;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.MineInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import callback.SimpleCallback;
import listener.RequestFinishListener;
import util.BroadcastUtils;
import api.AgreementUrls;
import api.RequestBuilder;

public class MinePresenter extends BasePresenter<MinePresenter.MineView> {
    public interface MineView {
        void showMineInfo(MineInfo mineInfo);
        void onUserInfoChanged();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction())
            || TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {

            // Both loads start together; their results are handled independently.
            loadMineInfo();
            loadSettings();

        } else if (TextUtils.equals("com.ixtero.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            if (view != null) {
                view.onUserInfoChanged();
            }
        } else if (TextUtils.equals("com.ixtero.android.GET_MINE_INFO", intent.getAction())) {
            loadMineInfo();
        } else if (TextUtils.equals("com.ixtero.android.GAME_DETAIL_FAVOR", intent.getAction())) {
            loadMineInfo();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // These five actions are the ones the branches of onReceive check for.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
        actions.add("com.ixtero.android.GET_MINE_INFO");
        actions.add("com.ixtero.android.GAME_DETAIL_FAVOR");
    }

    public void loadMineInfo() {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setContext(context)
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10501)
                        .toMap())
                .addCallback(10501, new ResponseCallback<MineInfo>() {
                    @Override
                    public void onSuccess(MineInfo data, String message) {
                        if (data != null) {
                            // The session user is replaced only when the returned user info has a
                            // non-empty token; otherwise the stored user stays as it was.
                            if (data.getUserInfo() != null && !TextUtils.isEmpty(data.getUserInfo().getToken())) {
                                UserSession.setUser(data.getUserInfo());
                            }

                            // While RemoteConfig.closeTrade is set, service entries of type 305 are dropped
                            if (data.getMyServiceList() != null && data.getMyServiceList().size() > 0 && RemoteConfig.closeTrade) {
                                // The iterator allows removal while walking the list. Null entries
                                // and entries without an actobj are kept.
                                Iterator<EntranceInfo> iterator = data.getMyServiceList().iterator();
                                while (iterator.hasNext()) {
                                    EntranceInfo info = iterator.next();
                                    if (info != null && info.getActobj() != null) {
                                        if (info.getActobj().getType() == 305) {
                                            iterator.remove();
                                        }
                                    }
                                }
                            }
                        }
                        // The view receives the data even when it is null or has been filtered.
                        if (view != null) {
                            view.showMineInfo(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            // A failed load reaches the view as null.
                            view.showMineInfo(null);
                        }
                    }
                })
                .setListener(new RequestFinishListener() {
                    @Override
                    public void onRequestEnd() {
                        // Sent from the request-end hook rather than from onSuccess or onFailure.
                        BroadcastUtils.send(new Intent("com.ixtero.android.MINE_INFO_CHANGED"));
                    }
                })
                .build());
    }

    public void loadSettings() {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setContext(context)
                .setBaseUrl(AgreementUrls.getUrl())
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 802)
                        .toMap())
                .addCallback(802, new SimpleCallback<String>(){
                    // Only success is overridden; the raw data string is handed to ServerConfig
                    // for parsing.
                    @Override
                    public void onSuccess(String data, String message) {
                        ServerConfig.parseServerConfig(data);
                    }
                })
                .build());
    }

    public MinePresenter(MineView view) {
        super(view);
    }
}
