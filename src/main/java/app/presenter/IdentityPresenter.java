/*
 * Submits and queries real-name identity data through two requests. submitIdentity sends command
 * 113 to the agreement URL with caller-given credentials, name and idcard. On state 1 it records
 * the registration in UserSession before telling the view. queryIdentity reads the user name and
 * token from UserSession and sends command 112 without setting a URL. It passes the returned name
 * and idcard to the view only when the response state is 1.
 */
package app.presenter;

import com.ixtero.android.data.entity.CollectIdentityInfo;
import com.ixtero.android.data.entity.QueryIdentityInfo;

import app.config.UserSession;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import app.util.EncodeUtils;
import api.AgreementUrls;
import api.RequestBuilder;

public class IdentityPresenter extends BaseHandlerPresenter<IdentityPresenter.IdentityView>   {

    public IdentityPresenter(IdentityView view) {
        super(view);
    }

    /**
     * 提交实名制
     */
    public void submitIdentity(String username, String token, String name,String idcard) {

        // The token is encoded, while name and idcard are sent as given. The same name and idcard
        // are later written to the session on success.
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .setUrl(AgreementUrls.getUrl())
                .addParams(new RequestParams()
                        .put("cmd", 113)
                        .put("username", username)
                        .put("token", EncodeUtils.encode(token))
                        .put("name", name)
                        .put("idcard", idcard)
                        .build())
                .setListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .addCallback(113, new ResponseCallback<CollectIdentityInfo>() {
                    @Override
                    public void onSuccess(CollectIdentityInfo info, String tip) {
                        // A null result ends the callback with no session change and no view call.
                        if (info == null) {
                            return;
                        }
                        // When the response carries state 1, the session user is marked registered
                        // with the submitted name and idcard before the view is told.
                        if (info.getState() == 1) {
                            UserSession.getUser().setIsIdentityReg(1);
                            UserSession.getUser().setCardName(name);
                            UserSession.getUser().setCardNumber(idcard);
                        }
                        // The view gets the state and tip for every non-null result, including
                        // states other than 1.
                        view.onIdentitySubmitted(info.getState(), info.getTip());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The failure message is forwarded unchanged.
                        view.showError(msg);
                    }
                })
                .build());
    }


    /**
     * 查询实名认证信息
     */
    public void queryIdentity() {
        // The credentials are read from the current session at call time and fixed into this
        // request's parameters.
        String username ;
        String token ;

            username = UserSession.getUserName();
            token = UserSession.getToken();

        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 112)
                        .put("username", username)
                        .put("token", EncodeUtils.encode(token))
                        .build())
                .addCallback(112, new ResponseCallback<QueryIdentityInfo>() {
                    @Override
                    public void onSuccess(QueryIdentityInfo info, String tip) {
                         // Only state 1 reaches the view. Any other state produces no call, and
                         // neither does a failure.
                         if(info.getState()==1){
                             view.onIdentityQueried(info.getName(),info.getIdcard());
                         }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                })
                .build());
    }
    public interface IdentityView {
        void showLoading();

        void showError(String msg);

        void onIdentitySubmitted(int state, String tip);
        void onIdentityQueried(String name, String idcard);
    }
}
