/*
 * Submits a name and idcard with command 113 to the agreement URL. No username or token is added,
 * unlike IdentityPresenter. A RequestStateListener brackets the request, showing loading on start
 * and hiding it on finish. Every view call is skipped when the view is null, and a state-1 result
 * also updates the session user.
 */
package app.presenter;

import com.ixtero.android.data.entity.CollectIdentityInfo;

import app.config.UserSession;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStateListener;
import api.AgreementUrls;
import api.RequestBuilder;

public class IdentitySubmitPresenter extends BasePresenter<IdentitySubmitPresenter.IdentitySubmitView>{

    public IdentitySubmitPresenter(IdentitySubmitView view) {
        super(view);
    }

    /**
     * name and idcard are captured by the anonymous callback and reused in onSuccess for the
     * session update.
     */
    public void submitIdentity(String name, String idcard) {
        RequestManager.getInstance().execute(new RequestBuilder().setTag(tag).setUrl(AgreementUrls.getUrl())
                .addParams(new RequestParams().put("cmd", 113).put("name", name).put("idcard", idcard).build())
                .setListener(new RequestStateListener() {
                    @Override
                    public void onRequestFinish() {
                         if(view != null) {
                             view.hideLoading();
                         }
                    }

                    @Override
                    public void onRequestStart() {
                        if(view != null) {
                            view.showLoading();
                        }
                    }
                })
                .addCallback(113, new ResponseCallback<CollectIdentityInfo>(){
                    @Override
                    public void onFailure(String message) {
                         // The message is forwarded unchanged.
                         if(view != null) {
                             view.showError(message);
                         }
                    }

                    @Override
                    public void onSuccess(CollectIdentityInfo collectIdentityInfo, String message) {
                        // On state 1 the session user is updated before the view check, so the
                        // local record changes even when the view is already gone.
                        if (collectIdentityInfo != null && collectIdentityInfo.getState() == 1) {
                            UserSession.getUser().setIsIdentityReg(1);
                            UserSession.getUser().setCardName(name);
                            UserSession.getUser().setCardNumber(idcard);
                        }
                         // A null result notifies nobody. A non-null one reaches the view with
                         // whatever state it carries, 1 or not.
                         if(view != null && collectIdentityInfo != null) {
                             view.onIdentitySubmitted(collectIdentityInfo.getState(), collectIdentityInfo.getTip());
                         }
                    }
                })
                .build());
    }

    public interface IdentitySubmitView {
        void showLoading();
        void hideLoading();
        void showError(String msg);
        void onIdentitySubmitted(int state, String tip);
    }
}
