/*
 * Changes a user's password with command 107 against the agreement base URL. It sends the user
 * name together with the old and new passwords, each passed through CryptoUtils.encrypt. On
 * success the returned user info goes to the view, and on failure the server message goes to
 * showError.
 */
package app.presenter;

import api.RequestBuilder;
import callback.ResponseCallback;
import api.AgreementUrls;
import network.RequestManager;
import network.RequestParams;
import utils.CryptoUtils;

import com.ixtero.android.data.entity.UserInfo;

import java.util.LinkedHashMap;

public class PasswordPresenter extends mvp.BaseHandlerPresenter<PasswordPresenter.PasswordView> {

    public PasswordPresenter(PasswordView view) {
        super(view);
    }

    // 修改密码
    public void changePassword(String userName, String oldPassword, String newPassword) {
        // Both passwords are encrypted before they are put in the parameters, while the user name
        // is sent as given. 107 is both the "cmd" value and the callback key.
        RequestManager.getInstance()
                .enqueue(
                        new RequestBuilder()
                                .setUrl(url)
                                .setBaseUrl(AgreementUrls.getBaseUrl())
                                .setParams((LinkedHashMap) new RequestParams()
                                        .put("cmd", 107)
                                        .put("username", userName)
                                        .put("password", CryptoUtils.encrypt(oldPassword))
                                        .put("newpassword", CryptoUtils.encrypt(newPassword))
                                        .build()
                                )
                                .setCallback(107, new ResponseCallback<UserInfo>() {
                                    @Override
                                    public void onFailure(String message) {
                                         view.showError(message);
                                    }

                                    @Override
                                    public void onSuccess(UserInfo userInfo, String message) {
                                        // The returned UserInfo is handed to the view as is.
                                        // Nothing here stores it in the session.
                                        view.onUserInfoLoaded(userInfo);
                                    }
                                })
                                .build()
                );
    }

    public interface PasswordView {

        void showError(String message);

        void onUserInfoLoaded(UserInfo userInfo);       //  密码修改成功之后返回的用户信息
    }
}
