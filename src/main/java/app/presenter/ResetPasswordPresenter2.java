/*
 * Resets a password by phone number and SMS code with command 108, encrypting both the new
 * password and the code. Loading is shown at request start. A failure shows a toast and hides
 * loading. A success shows a fixed toast, marks the password as changed in SessionStore and passes
 * the phone number back to the view.
 */
package app.presenter;

import api.RequestBuilder;
import callback.ResponseCallback;
import api.AgreementUrls;
import network.RequestManager;
import network.RequestParams;
import listener.RequestStartListener;
import app.dialog.SessionStore;
import utils.CryptoUtils;

import java.util.LinkedHashMap;

public class ResetPasswordPresenter2 extends mvp.BaseHandlerPresenter<ResetPasswordPresenter2.ResetPasswordView> {

    public ResetPasswordPresenter2(ResetPasswordView view) {
        super(view);
    }

    // 重置密码
    public void resetPassword(String phoneNumber, String verifyCode, String password) {
        // The verification code is encrypted as well as the password, and the phone number is sent
        // as plain text.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setBaseUrl(AgreementUrls.getBaseUrl())
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 108)
                                .put("phone", phoneNumber)
                                .put("password", CryptoUtils.encrypt(password))
                                .put("smscode", CryptoUtils.encrypt(verifyCode))
                                .build()
                        )
                        .setRequestListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }
                        })
                        .setCallback(108, new ResponseCallback<String>() {
                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                                // Loading is hidden only on this failure path; the success path
                                // does not hide it.
                                view.hideLoading();
                            }

                            @Override
                            public void onSuccess(String s, String message) {
                                showToast("密码重置成功");
                                // The flag is set before the view callback, so it is already true
                                // when onPasswordReset runs.
                                SessionStore.getInstance().setPasswordChanged(true);
                                // The phone number handed back is the method's own argument, not a
                                // value taken from the response.
                                view.onPasswordReset(phoneNumber);
                            }
                        })
                        .build());
    }

    public interface ResetPasswordView {

        void showLoading();

        void hideLoading();

        void onPasswordReset(String phoneNumber);       // 重置成功

    }
}
