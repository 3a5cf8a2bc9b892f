/*
 * Binds a phone number to an account with one command-109 request to the agreement URL. The token
 * and SMS code go through EncodeUtils, while the user name and phone are sent as given. The
 * request start shows loading, a failure forwards its message, and a success hands the returned
 * UserInfo to onPhoneBound. All three callbacks call the view directly, with no null check.
 */
package app.presenter;

import com.ixtero.android.data.entity.UserInfo;

import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import app.util.EncodeUtils;
import api.AgreementUrls;
import api.RequestBuilder;

public class BindPhonePresenter extends BaseHandlerPresenter<BindPhonePresenter.BindPhoneView> {

    public BindPhonePresenter(BindPhoneView view) {
        super(view);
    }

    /**
     * The credentials come from the caller rather than from UserSession, so the caller decides
     * which user is bound.
     */
    public void bindPhone(String username, String token, String phone, String code) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .setUrl(AgreementUrls.getUrl())
                .addParams(new RequestParams()
                        .put("cmd", 109)
                        .put("username", username)
                        .put("token", EncodeUtils.encode(token))
                        .put("phone", phone)
                        .put("smscode", EncodeUtils.encode(code))
                        .build())
                .setListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .addCallback(109, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        view.showError(msg);
                    }

                    @Override
                    public void onSuccess(UserInfo entity, String message) {
                        view.onPhoneBound(entity);
                    }
                })
                .build());
    }

    public interface BindPhoneView {
        void showLoading();

        void showError(String msg);

        void onPhoneBound(UserInfo info);
    }
}
