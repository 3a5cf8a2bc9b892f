/*
 * Registers an account by phone with command 111 and passes the server's UserInfo or error message
 * straight to the view. Nothing is stored locally; the returned user goes only to the view.
 */
package app.presenter;

import com.ixtero.android.data.entity.UserInfo;


import api.AgreementUrls;
import callback.ResponseCallback;
import listener.RequestStartListener;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import api.RequestBuilder;
import utils.CryptoUtils;

public class RegisterPresenter extends BaseHandlerPresenter<RegisterPresenter.RegisterView> {
    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    public void registerByPhone(String username, String password, String phone, String smsCode) {
        // The password and the SMS code both go through CryptoUtils.encrypt, and the password is
        // sent under the key token. The username and phone are sent as given.
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .url(AgreementUrls.getBaseUrl())
                .params(new RequestParams()
                        .put("cmd", 111)
                        .put("username", username)
                        .put("token", CryptoUtils.encrypt(password))
                        .put("phone", phone)
                        .put("smscode", CryptoUtils.encrypt(smsCode))
                        .build())
                .listener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .callback(111, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        // data is forwarded without a null check, so the view has to accept a null
                        // user.
                        view.onRegisterSucceeded(data);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The error text reaches the view unchanged. Unlike the login flow, no
                        // toast is shown here.
                        view.onRegisterFailed(message);
                    }
                })
                .build());
    }

    public interface RegisterView {
        void showLoading();

        void onRegisterSucceeded(UserInfo userInfo);

        void onRegisterFailed(String message);
    }
}
