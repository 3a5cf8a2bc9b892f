/*
 * Lists the user's comments with command 10516 and a fixed type of 4. Login and logout broadcasts
 * reach the view as onLoginStateChanged, leaving any reload to the view. Sending or deleting a
 * comment reloads the list directly. All four actions are ignored once the view is gone.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MyCommentPresenter extends ListPresenter<MyCommentPresenter.MyCommentView, CommentInfo> {
    public interface MyCommentView extends ListView<CommentInfo> {
        void onLoginStateChanged();
    }

    @Override
    protected int getCmd() {
        return 10516;
    }

    public MyCommentPresenter(MyCommentView view) {
        super(view);
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        // Added to every page request; no other type value is used here.
        params.put("type", 4);
        return params;
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            String action = intent.getAction();
            // Both login directions map to the same view call; the view has to check the login
            // state itself.
            if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")
                    || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                view.onLoginStateChanged();
            } else if (TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS")
                    || TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")) {
                refresh();
            }
        }
    }
}
