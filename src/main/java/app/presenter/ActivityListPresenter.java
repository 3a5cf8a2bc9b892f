/*
 * A list presenter for ActivityInfo items, fetched with command 10105 and scoped to one target app
 * id given at construction. decorateParams adds that id as toappid to the request parameters. A
 * login or logout broadcast calls refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.ActivityInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ActivityListPresenter extends ListPresenter<ActivityListPresenter.ActivityView, ActivityInfo> {
    private String toAppId;

    public ActivityListPresenter(ActivityView view, String toAppId) {
        super(view);
        this.toAppId = toAppId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Login and logout take the same path. Every other action is handled only by the
        // superclass call above.
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction()) ||
                TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {
            refresh();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // The superclass actions are added first, then the two session actions that onReceive
        // compares against.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // Changes and returns the same map it is given rather than a copy. A null toAppId is
        // stored as a null value.
        params.put("toappid", toAppId);
        return params;
    }

    @Override
    protected int getCmd() {
        return 10105;
    }

    public interface ActivityView extends ListPresenter.ListView<ActivityInfo> {
    }
}
