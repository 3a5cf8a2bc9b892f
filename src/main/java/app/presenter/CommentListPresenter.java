/*
 * A list presenter for CommentInfo items from command 10201 for one target app, with a sort value
 * the caller can change. decorateParams adds toappid and sort to each request. Login and logout
 * refresh at once. Send, delete and praise broadcasts only mark a refresh as pending, and the next
 * onResume performs it and clears the mark.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CommentListPresenter extends ListPresenter<CommentListPresenter.CommentListView, CommentInfo> {
    private String appId;
    /**
     * Starts at 1. decorateParams reads the current value each time it runs, so a change applies
     * to the next request only.
     */
    private int sortType = 1;
    private boolean refreshPending = false;

    public CommentListPresenter(CommentListView view, String tAppId) {
        super(view);
        appId = tAppId;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("toappid", appId);
        params.put("sort", sortType);
        return params;
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS") ||
                TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
            refresh();
        } else if (TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS") ||
                TextUtils.equals(action, "com.ixtero.android.PRAISE_COMMENT_SUCCESS") ||
                TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS")) {
            // A comment broadcast without a commentInfo extra is ignored and leaves no pending
            // refresh.
            CommentInfo info = intent.getParcelableExtra("commentInfo");
            if (info != null) {
                refreshPending = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshPending) {
            refresh();
            refreshPending = false;
        }
    }

    @Override
    protected int getCmd() {
        return 10201;
    }


    /**
     * super.addActions is not called here, so this method appends only these five actions to
     * whatever the list already holds.
     */
    @Override
    protected void addActions(ArrayList<String> actions) {
        actions.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.PRAISE_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    /**
     * Nothing is reloaded here. The new value is used the next time decorateParams builds
     * parameters.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public interface CommentListView extends ListPresenter.ListView<CommentInfo> {
    }
}
