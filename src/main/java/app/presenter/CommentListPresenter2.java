/*
 * Supplies the comment-list query to ListPresenter: getCmd returns 10201, and decorateParams adds
 * the target app id and the sort order to each request's params. Broadcasts for login, logout, and
 * sending, deleting or praising a comment are registered in addActions, and onReceive answers them
 * with refresh.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CommentListPresenter2 extends ListPresenter<CommentListPresenter2.CommentListView, CommentInfo> {
	private String appId;
	/**
	 * Sent as "sort" on every request; it starts at 1 and changes only through setSortOrder.
	 */
	private int sortOrder = 1;

	public CommentListPresenter2(CommentListView commentListView, String appId) {
		super(commentListView);
		this.appId = appId;
	}

	@Override
	protected void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")
				|| TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
			refresh();
		} else if (TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")
				|| TextUtils.equals(action, "com.ixtero.android.PRAISE_COMMENT_SUCCESS")
				|| TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS")) {
			// For send, delete and praise events, the list refreshes only when the broadcast
			// carries a "commentInfo" extra; without it the event is ignored.
			CommentInfo commentInfo = intent.getParcelableExtra("commentInfo");
			if (null != commentInfo) {
				refresh();
			}
		}
	}

	@Override
	protected void addActions(ArrayList<String> actions) {
		actions.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
		actions.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
		actions.add("com.ixtero.android.PRAISE_COMMENT_SUCCESS");
		actions.add("com.ixtero.android.LOGIN_SUCCESS");
		actions.add("com.ixtero.android.LOGOUT_SUCCESS");
	}

	@Override
	protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
		params.put("toappid", appId);
		params.put("sort", sortOrder);
		return params;
	}

	@Override
	protected int getCmd() {
		return 10201;
	}

	/**
	 * Only changes the value used by later requests and does not reload anything, so the caller
	 * must refresh to see the new order.
	 */
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public interface CommentListView extends ListPresenter.ListView<CommentInfo> {
	}
}
