/*
 * Sends one cmd 206 item holding the order id through the inherited sendRequest, and records the
 * reply's state, message and any user info as the handler's callbacks arrive. Callers call parse,
 * then read needRetry, getState and getUserInfo on the returned object.
 */
package auth;

import com.google.gson.Gson;
import com.ixtero.android.common.base.ApiRequest;
import com.ixtero.android.common.base.JsonArrayResponseHandler;
import com.ixtero.android.data.entity.QueryPayResultInfo;
import com.ixtero.android.data.entity.UserInfo;

import java.util.ArrayList;

import org.json.JSONObject;

import androidx.collection.ArrayMap;

/**
 * The state of a payment order (206), asked synchronously by LoginPresenter4 after the payment
 * screen returns. State 1 is paid; an order not paid yet is asked again when the user wants.
 */
public class LoginResponse extends JsonArrayResponseHandler {
    private int code;
    private int state;
    private String name;
    private UserInfo userInfo;
    private boolean retry;

    /**
     * Runs on the caller's thread. outOrderId is the order the payment screen returned.
     */
    public LoginResponse parse(String outOrderId) {
        // Kept so that getName returns the order that was asked about.
        name = outOrderId;
        ArrayMap<String, Object> item = new ArrayMap<>();
        item.put("cmd", 206);
        item.put("orderid", outOrderId);
        ArrayList<ArrayMap<String, Object>> params = new ArrayList<>();
        params.add(item);
        sendRequest(new ApiRequest() {
        }, params);
        return this;
    }

    @Override
    protected boolean onDataItem(int cmd, String data, String msg) {
        if (cmd == 206) {
            // 1 means a 206 item arrived, even when the order is not paid; onResultFailed sets 0.
            code = 1;
            setMessage(msg);
            try {
                QueryPayResultInfo info = new Gson().fromJson(data, QueryPayResultInfo.class);
                // A null parse counts as state 0, not paid; if the Gson parse throws, state keeps
                // its earlier value, which is 0 on a new object.
                state = info != null ? info.getState() : 0;
                // optString gives an empty string when the key is missing, so userInfo is set only
                // when the reply carries it.
                String user = new JSONObject(data).optString("userinfo");
                if (user.length() > 0) {
                    userInfo = new Gson().fromJson(user, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setSuccess(state == 1);
            // Any state but 1, for example 0, asks for another query; a failed request sets this
            // to false instead.
            retry = state != 1;
        }
        return true;
    }

    @Override
    protected boolean onResultFailed(int cmd, String msg) {
        code = 0;
        retry = false;
        return super.onResultFailed(cmd, msg);
    }

    public boolean needRetry() {
        return retry;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getCode() {
        return code;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }
}
