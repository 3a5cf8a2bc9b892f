/*
 * Uploads a local image as the user's avatar with command 116 and, on success, stores the returned
 * head URL in the cached session user before telling the view. The request is a POST with a form
 * body sent against the agreement base URL. A failure only shows the server message as a toast.
 */
package app.presenter;

import app.config.UserSession;
import api.RequestBuilder;
import callback.ResponseCallback;
import api.AgreementUrls;
import network.RequestManager;
import network.RequestParams;
import net.HttpMethod;
import util.ToastUtils;

import com.ixtero.android.data.entity.HeadUrlInfo;
import com.ixtero.android.data.entity.UserInfo;

import java.util.LinkedHashMap;

public class AvatarPresenter extends mvp.BaseHandlerPresenter<AvatarPresenter.AvatarView> {

	public AvatarPresenter(AvatarView view) {
		super(view);
	}

	// 上传头像
	public void uploadAvatar(String path) {
		// Command 116 is used both as the "cmd" parameter and as the callback key, so the two have
		// to be changed together.
		RequestManager.getInstance()
				.enqueue(new RequestBuilder()
						.setUrl(url)
						.setBaseUrl(AgreementUrls.getBaseUrl())
						.setMethod(HttpMethod.POST)
						.setParams((LinkedHashMap) new RequestParams()
								.put("cmd", 116)
								.build()
						)
						.setBody(request.RequestBodies.buildFormBody(path))
						.setCallback(116, new ResponseCallback<HeadUrlInfo>() {

							@Override
							public void onSuccess(HeadUrlInfo info, String message) {
								String headUrl = info.getHeadurl();
								UserInfo currentUser = UserSession.getUser();
								// When no session user is cached, nothing is stored, but the
								// success toast and the view callback still run with the new URL.
								if (currentUser != null) {
									currentUser.setUserHeadUrl(headUrl);
								}
								ToastUtils.show("头像更新成功");
								view.onAvatarUpdated(headUrl);
							}

							@Override
							public void onFailure(String message) {
								showToast(message);
							}
						})
						.build());
	}

	public interface AvatarView {

		void onAvatarUpdated(String headUrl);
	}
}
