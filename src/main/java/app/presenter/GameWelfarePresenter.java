/*
 * Pages a welfare list for one app, sending the constructor's appId as "toappid" with command
 * 10601. It subscribes to login and logout broadcasts and reloads from the first page on either,
 * so the list follows the current account.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GameWelfareInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class GameWelfarePresenter extends ListPresenter<GameWelfarePresenter.GameWelfareView, GameWelfareInfo> {
    private String appId;

    public GameWelfarePresenter(GameWelfareView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Login and logout both reload the list from the first page. Both actions must stay
        // registered in addActions, or this branch never runs.
        if(TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction())
        || TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // appId is sent unchanged on every page, with no empty check, so a null appId is put into
        // the map as it is.
        params.put("toappid", appId);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10601;
    }

    public interface GameWelfareView extends ListPresenter.ListView<GameWelfareInfo>{}
}
