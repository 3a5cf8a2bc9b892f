/*
 * A list presenter for RebateRecordInfo items from command 10603. A business error for that
 * command is turned into a tips message for the view.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.RebateRecordInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RebateRecordPresenter extends ListPresenter<RebateRecordPresenter.RebateRecordView, RebateRecordInfo> {

    public RebateRecordPresenter(RebateRecordView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10603;
    }

    @Override
    protected void onBizError(int code, JSONObject err) {
        // Only errors for the list command are handled. The data field is a JSON string that is
        // parsed again, and a missing tips key gives an empty string. Data that cannot be parsed
        // only logs.
        if (code == 10603) {
            try {
                JSONObject obj = new JSONObject(err.optString("data"));
                view.showTips(obj.optString("tips"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface RebateRecordView extends ListPresenter.ListView<RebateRecordInfo> {
        void showTips(String tips);
    }

}
