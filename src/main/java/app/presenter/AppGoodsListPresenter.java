/*
 * Loads a GoodsInfo list through ListPresenter for the app id that the view supplies, sending it
 * as the toappid parameter. A null result becomes an empty CommonListInfo. A business-error
 * response without a data object gets an empty one inserted.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AppGoodsListPresenter extends ListPresenter<AppGoodsListPresenter.AppGoodsListView, GoodsInfo> {


    public AppGoodsListPresenter(AppGoodsListView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10405;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // The id is read from the view each time parameters are built, so it follows the app the
        // view reports at that moment.
        params.put("toappid", view.getAppId());
        return params;
    }

    @Override
    protected CommonListInfo<GoodsInfo> processResult(CommonListInfo<GoodsInfo> dataList) {
        if (dataList == null) {
            return new CommonListInfo<>();
        }
        return dataList;
    }

    @Override
    protected void onBizError(int cmd, JSONObject result) {
        if (result.optJSONObject("data") == null) {
            try {
                result.put("data", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface AppGoodsListView extends ListPresenter.ListView<GoodsInfo> {
        String getAppId();
    }

}
