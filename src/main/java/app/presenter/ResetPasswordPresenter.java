/*
 * Resets the password for a phone number with command 108 and forwards the resulting UserInfo or
 * error message to the view. No request listener is set, so the view gets no start signal, only
 * one of the two outcomes.
 */
package app.presenter;

import com.ixtero.android.data.entity.UserInfo;


import api.AgreementUrls;
import callback.ResponseCallback;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import api.RequestBuilder;
import utils.CryptoUtils;

public class ResetPasswordPresenter extends BaseHandlerPresenter<ResetPasswordPresenter.ResetPasswordView> {
    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
    }

    public void resetPassword(String phone, String password, String smsCode) {
        // The password and SMS code are encrypted with CryptoUtils before sending, as in
        // registration; the phone number goes as given.
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .url(AgreementUrls.getBaseUrl())
                .params(new RequestParams()
                        .put("cmd", 108)
                        .put("phone", phone)
                        .put("password", CryptoUtils.encrypt(password))
                        .put("smscode", CryptoUtils.encrypt(smsCode))
                        .build())
                .callback(108, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        // The user object goes to the view without being stored in UserSession.
                        view.onResetSucceeded(data);
                    }

                    @Override
                    public void onFailure(String message) {
                        view.onResetFailed(message);
                    }
                })
                .build());
    }

    public interface ResetPasswordView {
        void onResetSucceeded(UserInfo userInfo);

        void onResetFailed(String message);
    }
}
