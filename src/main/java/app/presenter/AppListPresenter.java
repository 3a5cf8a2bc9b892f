/*
 * Drives an app list screen. getCmd gives ListPresenter command 10502. loadApps separately fetches
 * a short list with command 10507, capped at six entries, and shows a loading state once the
 * request starts. Failure and a null body both end in showApps(null).
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import java.util.List;

import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import api.RequestBuilder;

public class AppListPresenter extends ListPresenter<AppListPresenter.AppListView, AppInfo> {
    public AppListPresenter(AppListView appListView) {
        super(appListView);
    }

    @Override
    protected int getCmd() {
        return 10502;
    }

    /**
     * The view is used without a null check in these callbacks, so call this only while the view
     * is set.
     */
    public void loadApps() {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10507)
                                .put("limit", 6)
                                .build())
                        .setRequestListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }
                        })
                        .addCallback(10507, new ResponseCallback<CommonListInfo<AppInfo>>() {
                            @Override
                            public void onFailure(String msg) {
                                view.showApps(null);
                            }

                            @Override
                            public void onSuccess(CommonListInfo<AppInfo> data, String msg) {
                                // A null body is passed on as null rather than an empty list, so
                                // showApps must accept null from both success and failure.
                                view.showApps(data != null ? data.getList() : null);
                            }
                        })
                        .build());
    }

    public interface AppListView extends ListPresenter.ListView<AppInfo> {
        void showLoading();

        void showApps(List<AppInfo> data);
    }
}
