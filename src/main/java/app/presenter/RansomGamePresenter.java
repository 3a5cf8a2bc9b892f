/*
 * A list presenter using command 10417 for RecycleOrRansomGameAltInfo items, with one change. When
 * a business error for that command comes back without a data object, it inserts the JSON of an
 * empty list, so later handling finds data rather than nothing.
 */
package app.presenter;

import com.hjq.gson.factory.GsonFactory;
import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RecycleOrRansomGameAltInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RansomGamePresenter extends ListPresenter<RansomGamePresenter.RansomGameView, RecycleOrRansomGameAltInfo> {
    public RansomGamePresenter(RansomGameView ransomGameView) {
        super(ransomGameView);
    }

    @Override
    protected int getCmd() {
        return 10417;
    }

    @Override
    protected void onBizError(int cmd, JSONObject bizResult) {
        if (cmd == getCmd()) {
            // Stores the Gson JSON text of an empty CommonListInfo, a string value rather than a
            // JSONObject. Other commands, and replies that already carry an object, are left
            // alone.
            JSONObject data = bizResult.optJSONObject("data");
            if (data == null) {
                try {
                    // 缺少data时填入空列表的JSON字符串
                    bizResult.put("data", GsonFactory.getSingletonGson().toJson(new CommonListInfo<>()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface RansomGameView extends ListPresenter.ListView<RecycleOrRansomGameAltInfo> {
    }
}
