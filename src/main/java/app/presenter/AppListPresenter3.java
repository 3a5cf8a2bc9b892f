/*
 * List presenter for AppInfo items whose only behaviour of its own is supplying command 10107 to
 * the base list loading.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

public class AppListPresenter3 extends ListPresenter<AppListPresenter3.AppListView, AppInfo> {
    public interface AppListView extends ListPresenter.ListView<AppInfo> {}

    public AppListPresenter3(AppListView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10107;
    }
}
