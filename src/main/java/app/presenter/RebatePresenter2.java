/*
 * Loads the applicable rebates as a list through ListPresenter with cmd 10609 and adds three
 * things around it. The intro text is pushed to the view each time a result is processed. The tips
 * are parsed from the response in onBizError. Broadcasts are also handled: logout clears the view,
 * and every other registered action reloads the list. Item taps are passed on from the adapter to
 * the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RebateInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.ServerConfig;

/**
 * The rebates the signed-in user can apply for (10609), with the intro from the server config and
 * the tips that come with the list.
 */
public class RebatePresenter2 extends ListPresenter<RebatePresenter2.RebateView, RebateInfo> {

    public RebatePresenter2(RebateView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10609;
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        // The base actions are kept. Because onReceive reloads for every action except logout, any
        // base action that arrives also reloads the list.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.APPLY_REBATE_SUCCESS");
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // super.onReceive has already run at this point, even when no view is attached.
        if (view == null) {
            return;
        }
        // Logout clears the shown data without making a request. Login, a new application or any
        // other registered action reloads.
        if (TextUtils.equals(intent.getAction(), "com.ixtero.android.LOGOUT_SUCCESS")) {
            view.clearData();
        } else {
            refresh();
        }
    }

    @Override
    protected CommonListInfo<RebateInfo> processResult(CommonListInfo<RebateInfo> info) {
        if (view != null) {
            // When ServerConfig.rebateIntro is null, the view gets a null intro. The list itself
            // is returned unchanged.
            view.showIntro(ServerConfig.rebateIntro != null ? ServerConfig.rebateIntro.getApply() : null);
        }
        return info;
    }

    /**
     * The list's "data" also holds "tips", an array of lines shown above the list.
     */
    @Override
    protected void onBizError(int cmd, JSONObject json) {
        // Only responses for cmd 10609 are parsed here; other cmds are ignored.
        if (cmd == 10609) {
            try {
                // A missing or non-object "data" throws JSONException. It is only logged, and
                // showTips is not reached.
                JSONObject data = new JSONObject(json.optString("data"));
                JSONArray array = data.optJSONArray("tips");
                List<String> tips = new ArrayList<>();
                // Without a "tips" array, showTips is still called, with an empty list.
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        tips.add(array.optString(i));
                    }
                }
                view.showTips(tips);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by the list adapter when a rebate is tapped.
     */
    public void handleItemClick(RebateInfo item) {
        if (view != null) {
            view.handleItemClick(item);
        }
    }

    public interface RebateView extends ListPresenter.ListView<RebateInfo> {
        void handleItemClick(RebateInfo item);

        void showIntro(String intro);

        void showTips(List<String> tips);

        void clearData();
    }
}
