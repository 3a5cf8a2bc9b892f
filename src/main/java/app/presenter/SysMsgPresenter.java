/*
 * Pages system messages with command 501 and the static opType through ListPresenter. When the
 * first page loads or the list refreshes, it also asks command 502 for a state summary that goes
 * to the view's showSysMsgState. The state request sends the last system-message time kept by
 * MessageStore, so its result depends on what that store has recorded. Login and logout broadcasts
 * trigger a refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.SysMsgStateInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.dialog.MessageStore;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import util.ToastUtils;
import api.AgreementUrls;
import api.RequestBuilder;

public class SysMsgPresenter extends ListPresenter<SysMsgPresenter.SysMsgView, MessageInfo> {
	/**
	 * Static and shared across instances; it defaults to 0.
	 */
	public static int opType;

	public SysMsgPresenter(SysMsgView sysMsgView) {
		super(sysMsgView);
	}

	@Override
	protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
		params.put("optype", opType);
		return params;
	}

	@Override
	protected int getCmd() {
		return 501;
	}

	@Override
	protected String getBaseUrl() {
		return AgreementUrls.getApiUrl();
	}

	private void requestSysMsgState() {
		// Sent as "stime". The URL is set explicitly to AgreementUrls.getApiUrl, the same base
		// that getBaseUrl gives the list pages.
		long sTime = MessageStore.getInstance().getLastSysMsgTime();
		RequestManager.getInstance().send(new RequestBuilder().context(context).setUrl(AgreementUrls.getApiUrl())
				.addRequest(new RequestParams().put("cmd", 502).put("stime", sTime)
						.build())
				.callback(502, new ResponseCallback<SysMsgStateInfo>() {
					@Override
					public void onFailure(String msg) {
						// A failure is toasted even when no view is held, while a success is
						// passed on only when a view exists.
						ToastUtils.show(msg);
					}

					@Override
					public void onSuccess(SysMsgStateInfo response, String msg) {
						if (view != null) {
							view.showSysMsgState(response);
						}
					}
				}).build());
	}

	@Override
	public void loadPage(int page) {
		// Only page 1 fetches the state, so loading later pages does not repeat the request;
		// refresh fetches it every time before delegating.
		if (page == 1) {
			requestSysMsgState();
		}
		super.loadPage(page);
	}

	@Override
	public void refresh() {
		requestSysMsgState();
		super.refresh();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", action)
				|| TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", action)) {
			refresh();
		}
	}

	@Override
	public void addActions(ArrayList<String> actions) {
		super.addActions(actions);
		actions.add("com.ixtero.android.LOGIN_SUCCESS");
		actions.add("com.ixtero.android.LOGOUT_SUCCESS");
	}


	public interface SysMsgView extends ListPresenter.ListView<MessageInfo> {
		void showSysMsgState(SysMsgStateInfo info);
	}
}
