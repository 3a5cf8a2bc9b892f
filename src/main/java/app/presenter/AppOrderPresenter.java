/*
 * A list presenter for AppInfo items from command 10503 that delays its reload after an order
 * change. An APP_ORDER_OR_CANCEL broadcast only sets a flag. The next onResume uses that flag to
 * request a refresh one second later, so several broadcasts while paused lead to one reload.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;

public class AppOrderPresenter extends ListPresenter<AppOrderPresenter.AppOrderView, AppInfo> {
    /**
     * Set by onReceive and cleared by onResume. True means a reload is owed.
     */
    private boolean orderPending = false;

    public AppOrderPresenter(AppOrderView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.ixtero.android.APP_ORDER_OR_CANCEL")) {
            orderPending = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orderPending) {
            // The flag is cleared right after scheduling, so a later resume without a new
            // broadcast schedules nothing.
            refreshDelayed(1000);
            orderPending = false;
        }
    }

    @Override
    protected int getCmd() {
        return 10503;
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.APP_ORDER_OR_CANCEL");
    }


    public interface AppOrderView extends ListPresenter.ListView<AppInfo> {
    }
}
