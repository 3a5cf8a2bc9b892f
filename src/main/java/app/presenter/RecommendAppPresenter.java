/*
 * A recommended-app list that only supplies command 10032 to ListPresenter; its view interface
 * adds nothing to ListPresenter.ListView for AppInfo.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

public class RecommendAppPresenter extends ListPresenter<RecommendAppPresenter.RecommendAppView, AppInfo> {
    public RecommendAppPresenter(RecommendAppView recommendAppView) {
        super(recommendAppView);
    }

    @Override
    protected int getCmd() {
        return 10032;
    }

    public interface RecommendAppView extends ListPresenter.ListView<AppInfo> {
    }
}
