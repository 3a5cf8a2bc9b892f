/*
 * Loads a GoodsInfo list through ListPresenter for an app id fixed at construction, sending it as
 * toappid with each request. A null result becomes an empty CommonListInfo. A business-error
 * response without a data object gets an empty one inserted.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FixedAppGoodsListPresenter extends ListPresenter<FixedAppGoodsListPresenter.FixedAppGoodsListView, GoodsInfo> {

    /**
     * Set once in the constructor and sent unchanged each time parameters are built; a null id is
     * stored as given.
     */
    private String appId;

    public FixedAppGoodsListPresenter(FixedAppGoodsListView view, String appId) {
        super(view);
        this.appId = appId;
    }

    @Override
    protected int getCmd() {
        return 10405;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", appId);
        return params;
    }

    @Override
    protected void onBizError(int cmd, JSONObject result) {
        // optJSONObject returns null both when data is missing and when it is not an object, so
        // either case is replaced with an empty JSONObject. An existing object is left alone.
        if (result.optJSONObject("data") == null) {
            try {
                result.put("data", new JSONObject());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected CommonListInfo<GoodsInfo> processResult(CommonListInfo<GoodsInfo> dataList) {
        if (dataList == null) {
            return new CommonListInfo<>();
        }
        return dataList;
    }

    public interface FixedAppGoodsListView extends ListPresenter.ListView<GoodsInfo> {

    }

}
