/*
 * Sends command 115 with a new nickname. On success it copies that nickname into the cached
 * UserSession user, then tells the view. Every view call is null-checked, so callbacks that arrive
 * while view is null do nothing.
 */
package app.presenter;

import com.ixtero.android.data.entity.UserInfo;


import api.AgreementUrls;
import app.config.UserSession;
import callback.ResponseCallback;
import listener.RequestStartListener;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import api.RequestBuilder;

public class NicknamePresenter extends BasePresenter<NicknamePresenter.NicknameView> {

    public NicknamePresenter(NicknameView view) {
        super(view);
    }

    /**
     * nickname is final because the success callback writes it into the session user; the server's
     * reply body is not read.
     */
    public void updateNickname(final String nickname) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .url(AgreementUrls.getBaseUrl())
                .params(new RequestParams()
                        .put("cmd", 115)
                        .put("nickname", nickname)
                        .build())
                .listener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        // The loading state is shown only if a view is attached when the request
                        // starts.
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .callback(115, new ResponseCallback<String>() {

                    @Override
                    public void onSuccess(String data, String message) {
                        UserInfo userInfo = UserSession.getUser();
                        // With no stored user there is nothing to update locally, but the view is
                        // still told the change succeeded.
                        if (userInfo != null) {
                            userInfo.setNickName(nickname);
                        }
                        if (view != null) {
                            view.onNicknameUpdated();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            // The failure message goes to the view as received.
                            view.showError(message);
                        }
                    }
                })
                .build());
    }

    public interface NicknameView {
        void showLoading();

        void showError(String msg);

        void onNicknameUpdated();
    }
}
