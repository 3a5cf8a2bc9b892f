/*
 * Loads a GoodsInfo list through ListPresenter with command 10401, adding the sort settings that
 * the view reports.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

public class SortedGoodsListPresenter extends ListPresenter<SortedGoodsListPresenter.SortedGoodsListView, GoodsInfo> {

    public SortedGoodsListPresenter(SortedGoodsListView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10401;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // Both values are read from the view each time parameters are built. Example: type 1 sends
        // only sort=1, while type 2 with order 0 sends sort=2 and order=0.
        int sortType = view.getSortType();
        int sortOrder = view.getSortOrder();
        params.put("sort", sortType);
        // the order is only sent for sort types other than 1
        if (sortType != 1) {
            params.put("order", sortOrder);
        }
        return params;
    }

    public interface SortedGoodsListView extends ListPresenter.ListView<GoodsInfo> {
        int getSortType();

        int getSortOrder();
    }
}
