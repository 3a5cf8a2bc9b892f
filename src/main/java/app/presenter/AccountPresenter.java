/*
 * Sends a single command-128 request to the agreement URL with the session user name and the
 * encoded session token, and reports the outcome to an AccountView. The request start shows
 * loading. A failure body is read as JSON for a message field. A success passes its message string
 * on to the view. Every callback checks the view for null first, so no view method runs once the
 * view reference is null.
 */
package app.presenter;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.UserSession;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import app.util.EncodeUtils;
import api.AgreementUrls;
import api.RequestBuilder;

public class AccountPresenter extends BasePresenter<AccountPresenter.AccountView> {

	public AccountPresenter(AccountView view) {
		super(view);
	}

	public void loadAccountInfo(){
		RequestManager.getInstance().execute(new RequestBuilder()
						.setTag(tag)
						.setUrl(AgreementUrls.getUrl())
						.addParams(new RequestParams()
								.put("cmd", 128)
								.put("username", UserSession.getUserName())
								.put("token", EncodeUtils.encode(UserSession.getToken()))
								.build())
						.addCallback(128, new ResponseCallback<String>() {
							@Override
							public void onFailure(String msg) {
								if(view != null){
									// The fallback text stays in place when msg is empty, is not
									// valid JSON, or has no message key. For example, a body of
									// {"code":1} parses, but optString returns the default.
									String message = "操作失败";
									if(!TextUtils.isEmpty(msg)){
										try {
											JSONObject obj = new JSONObject(msg);
											message = obj.optString("message", "操作失败");
										} catch (JSONException e) {
											// A malformed body is only logged, and message keeps
											// the fallback, so the view still gets exactly one
											// showMessage call.
											e.printStackTrace();
										}
									}
									view.showMessage(message);
								}
							}

							@Override
							public void onSuccess(String errCode, String msg) {
								if(view != null)
								view.showError(msg);
							}
						})
						.setListener(new RequestStartListener() {
							@Override
							public void onRequestStart() {
								if(view != null)
								view.showLoading();
							}
						})
						.build());
	}

	public interface AccountView {
		void showMessage(String msg);
		void showError(String msg);
		void showLoading();
	}

}
