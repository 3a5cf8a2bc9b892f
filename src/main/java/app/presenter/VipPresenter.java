/*
 * A list presenter for AppInfo items from command 10018 with a page size of 20. It reads a VIP end
 * time from the business error payload of that command.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPresenter extends ListPresenter<VipPresenter.VipView, AppInfo> {

    public VipPresenter(VipView view) {
        super(view);
    }

    @Override
    protected int getCmd() {
        return 10018;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    protected void onBizError(int code, JSONObject data) {
        if (code == 10018) {
            try {
                String s = data.optString("data");
                JSONObject obj = new JSONObject(s);
                // endtime is read as a long from the nested data JSON. When it is missing, optLong
                // yields 0, and that 0 is still passed to setVipEndTime.
                long endTime = obj.optLong("endtime");
                this.view.setVipEndTime(endTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    public interface VipView extends ListPresenter.ListView<AppInfo> {
        void setVipEndTime(long endTime);
    }
}
