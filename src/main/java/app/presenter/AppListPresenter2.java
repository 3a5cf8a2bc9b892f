/*
 * Loads an AppInfo list through ListPresenter with command code 10120, adding no parameters or
 * result handling of its own.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

public class AppListPresenter2 extends ListPresenter<AppListPresenter2.AppListView, AppInfo> {

    public AppListPresenter2(AppListView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10120;
    }

    public interface AppListView extends ListPresenter.ListView<AppInfo> {

    }
}
