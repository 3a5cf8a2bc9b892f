/*
 * Loads the parts of a home screen into a HomeView: banners, modules, classes, entrances, messages
 * and a new-user activity. loadHomeData sends several commands in one batch and attaches one
 * callback per command number, plus a lifecycle listener that drives showLoading, hideLoading and
 * showLoadFailure. loadEntrances, loadBanners and loadNewUserActivity each send a single command
 * and handle it the same way. On failure each part passes null to its show method, so the view
 * must accept null. Entrance lists are reshaped into rows by groupEntrances before display, and
 * login and logout broadcasts are posted through the handler to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.data.entity.ClassInfo;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.ModuleAppListInfo2;
import com.ixtero.android.data.entity.NewUserActivityInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.RequestLifecycleListener;
import api.RequestBuilder;

public class HomePresenter2 extends BaseHandlerPresenter<HomePresenter2.HomeView> {
	public HomePresenter2(HomeView homeView) {
		super(homeView);
	}

	// Splits the non-null entrances into rows of four.
	ArrayList<ArrayList<EntranceInfo>> groupEntrances(ArrayList<EntranceInfo> list) {
		// A null or empty input returns null rather than an empty list. For example, seven entries
		// with one null give six items, which form the rows [4, 2].
		if (null == list || list.size() == 0) {
			return null;
		}
		ArrayList<ArrayList<EntranceInfo>> entrances = new ArrayList<>();
		for (int i = 0, size = list.size(); i < size; i++) {
			// Null entries are skipped without taking a slot, so a list made only of nulls yields
			// an empty outer list, not null.
			if (null == list.get(i)) {
				continue;
			}
			// A new row starts when there is none yet or the last row already holds four, so only
			// the final row can be shorter.
			if (entrances.size() == 0
					|| entrances.get(entrances.size() - 1).size() == 4) {
				entrances.add(new ArrayList<>());
			}
			entrances.get(entrances.size() - 1).add(list.get(i));
		}
		return entrances;
	}

	/**
	 * Handles the response the same way as the 10016 callback in loadHomeData, so entrances render
	 * alike whether they are loaded alone or in the batch.
	 */
	public void loadEntrances() {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10016).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10016, new ListResponseCallback<EntranceInfo>() {
					@Override
					public void onFailure(String msg) {
						// On failure the view gets null entrances, the same value it gets when the
						// server returns an empty list, because groupEntrances maps empty input to
						// null.
						view.showEntrances(null);
					}

					@Override
					public void onSuccess(ArrayList<EntranceInfo> response, String msg) {
						view.showEntrances(groupEntrances(response));
					}
				}).build());
	}

	public void loadBanners() {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10001).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10001, new ListResponseCallback<BannerInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showBanners(null);
					}

					@Override
					public void onSuccess(ArrayList<BannerInfo> response, String msg) {
						view.showBanners(response);
					}
				}).build());
	}

	/**
	 * Five request maps are added to one RequestBuilder and sent together, with each callback
	 * keyed by its command number; 10003 also carries type 1.
	 */
	public void loadHomeData() {
		LinkedHashMap<String, Object> params1 = new RequestParams().put("cmd", 10001).build();
		LinkedHashMap<String, Object> params2 = new RequestParams().put("cmd", 10024).build();
		LinkedHashMap<String, Object> params3 = new RequestParams().put("cmd", 10003).put("type", 1).build();
		LinkedHashMap<String, Object> params4 = new RequestParams().put("cmd", 10016).build();
		LinkedHashMap<String, Object> params5 = new RequestParams().put("cmd", 10707).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context)
				.addRequest(params1).addRequest(params2).addRequest(params3).addRequest(params4).addRequest(params5)
				.callback(10001, new ListResponseCallback<BannerInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showBanners(null);
					}

					@Override
					public void onSuccess(ArrayList<BannerInfo> response, String msg) {
						view.showBanners(response);
					}
				}).callback(10024, new ListResponseCallback<ModuleAppListInfo2>() {
					@Override
					public void onFailure(String msg) {
						view.showModules(null);
					}

					@Override
					public void onSuccess(ArrayList<ModuleAppListInfo2> response, String msg) {
						view.showModules(response);
					}
				}).callback(10003, new ListResponseCallback<ClassInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showClasses(null);
					}

					@Override
					public void onSuccess(ArrayList<ClassInfo> response, String msg) {
						view.showClasses(response);
					}
				}).callback(10016, new ListResponseCallback<EntranceInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showEntrances(null);
					}

					@Override
					public void onSuccess(ArrayList<EntranceInfo> response, String msg) {
						view.showEntrances(groupEntrances(response));
					}
				}).callback(10017, new ListResponseCallback<MessageInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showMessages(null);
					}

					@Override
					public void onSuccess(ArrayList<MessageInfo> response, String msg) {
						view.showMessages(response);
					}
				}).callback(10707, new ResponseCallback<NewUserActivityInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showNewUserActivity(null);
					}

					@Override
					public void onSuccess(NewUserActivityInfo response, String msg) {
						view.showNewUserActivity(response);
					}
				})
				.setListener(new RequestLifecycleListener() {
					// The lifecycle listener covers the whole send. Start shows loading, finish
					// hides it and failure shows the failure state, while the per-command
					// callbacks still fill or clear each part. Retry does nothing.
					@Override
					public void onRequestFailed() {
						view.showLoadFailure();
					}

					@Override
					public void onRequestFinished() {
						view.hideLoading();
					}

					@Override
					public void onRequestRetry() {
					}

					@Override
					public void onRequestStart() {
						view.showLoading();
					}
				}).build());
	}

	/**
	 * Sends command 10707 alone; the view receives the parsed NewUserActivityInfo, or null on
	 * failure.
	 */
	public void loadNewUserActivity() {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10707).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10707, new ResponseCallback<NewUserActivityInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showNewUserActivity(null);
					}

					@Override
					public void onSuccess(NewUserActivityInfo response, String msg) {
						view.showNewUserActivity(response);
					}
				}).build());
	}

	@Override
	public void addActions(ArrayList<String> actions) {
		// The inherited actions stay registered, and login and logout are added for onReceive.
		super.addActions(actions);
		actions.add("com.ixtero.android.LOGIN_SUCCESS");
		actions.add("com.ixtero.android.LOGOUT_SUCCESS");
	}

	@Override
	public void onReceive(Context context, final Intent intent) {
		super.onReceive(context, intent);
		// Returns early when no view is held; otherwise the action check and the view call run
		// inside post, which is why the intent is captured as final.
		if (null == view) {
			return;
		}
		post(new Runnable() {
			@Override
			public void run() {
				String action = intent.getAction();
				if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
					view.onLoggedIn();
				} else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
					view.onLoggedOut();
				}
			}
		});
	}

	public void release() {
	}

	public interface HomeView {
		void showLoading();

		void hideLoading();

		void showLoadFailure();

		void showBanners(ArrayList<BannerInfo> banners);

		void showClasses(ArrayList<ClassInfo> classes);

		void showModules(ArrayList<ModuleAppListInfo2> modules);

		void showEntrances(ArrayList<ArrayList<EntranceInfo>> entrances);

		void showMessages(ArrayList<MessageInfo> messages);

		void onLoggedIn();

		void onLoggedOut();

		void showNewUserActivity(NewUserActivityInfo newUserActivityInfo);
	}
}
