package account;

import androidx.collection.ArrayMap;

import com.ixtero.android.common.base.ApiRequest;
import com.ixtero.android.common.base.ApiResponseHandler;
import com.ixtero.android.common.base.JsonArrayResponseHandler;

import java.util.ArrayList;

import utils.CryptoUtils;

/**
 * Account calls sent synchronously (call it off the main thread); the returned handler tells
 * success and message.
 */
public class AccountApi extends JsonArrayResponseHandler {

    /**
     * Asks the server to send an SMS code (cmd 105) to phone. type: 1 login, 2 reset password,
     * 3 the bound phone, 4 a new phone to bind. username and token are those of the signed-in user,
     * or empty.
     */
    public ApiResponseHandler sendVerifyCode(String username, String token, String phone, int type) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cmd", 105);
        params.put("username", username);
        params.put("token", CryptoUtils.encrypt(token));
        params.put("phone", phone);
        params.put("type", type);
        ArrayList<ArrayMap<String, Object>> list = new ArrayList<>();
        list.add(params);
        sendRequest(new ApiRequest() {
        }, list);
        return this;
    }

    @Override
    protected boolean onDataItem(int cmd, String data, String msg) {
        setSuccess(true);
        setMessage(msg);
        return true;
    }
}
