/*
 * Loads a RecycleOrRansomGameAltInfo list through ListPresenter with command code 10414 and no
 * extra parameters.
 */
package app.presenter;

import com.hjq.gson.factory.GsonFactory;
import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RecycleOrRansomGameAltInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RecycleGameListPresenter extends ListPresenter<RecycleGameListPresenter.RecycleGameListView, RecycleOrRansomGameAltInfo> {
    public RecycleGameListPresenter(RecycleGameListView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10414;
    }

    @Override
    protected void onBizError(int cmd, JSONObject result) {
        // Acts only for this presenter's own command, and only when data is missing or not an
        // object. In that case data becomes an empty CommonListInfo, serialized to a JSON string
        // by the shared Gson. The goods presenters insert an empty JSONObject instead.
        if (cmd == getCmd() && result.optJSONObject("data") == null) {
            try {
                result.put("data", GsonFactory.getSingletonGson().toJson(new CommonListInfo<RecycleOrRansomGameAltInfo>()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface RecycleGameListView extends ListPresenter.ListView<RecycleOrRansomGameAltInfo> {

    }
}
