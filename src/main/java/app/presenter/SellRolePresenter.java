/*
 * Pages roles for sale with command 10508, optionally filtered by an app id that the view
 * supplies.
 */
package app.presenter;

import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.SellRoleInfo;

import java.util.LinkedHashMap;

public class SellRolePresenter extends ListPresenter<SellRolePresenter.SellRoleView, SellRoleInfo> {

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // getAppId is called each time a request is built, so the filter follows the view's
        // current value. An empty id leaves "toappid" out, and view must be non-null at this
        // point.
        if (!TextUtils.isEmpty(view.getAppId())) {
            params.put("toappid", view.getAppId());
        }
        return params;
    }

    public SellRolePresenter(SellRoleView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10508;
    }

    public interface SellRoleView extends ListPresenter.ListView<SellRoleInfo> {
        String getAppId();
    }
}
