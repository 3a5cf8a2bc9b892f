/*
 * Lists the comments under one comment id, fetched with command 10206 and the id added by
 * decorateParams. It listens for three broadcasts. The comment-sent and login actions reload the
 * list after 1000 ms. The delete action passes the deleted CommentInfo from the intent to the view
 * without reloading. onBizError reads a comment out of an error response's data and reports it to
 * the view as added.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentPresenter2 extends ListPresenter<CommentPresenter2.CommentView, CommentInfo> {
    private String commentId;

    @Override
    protected int getCmd() {
        return 10206;
    }

    public CommentPresenter2(CommentView view, String commentId) {
        super(view);
        this.commentId = commentId;
    }

    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("id", commentId);
        return params;
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        actions.add("com.ixtero.android.SEND_COMMENT_SUCCESS");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.DELETE_COMMENT_SUCCESS");
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if (TextUtils.equals(action, "com.ixtero.android.SEND_COMMENT_SUCCESS")
                 || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
            refreshDelayed(1000L);
        } else if (TextUtils.equals(action, "com.ixtero.android.DELETE_COMMENT_SUCCESS")) {
            // The deleted comment arrives as a Parcelable extra named commentInfo; if the sender
            // left it out, getParcelableExtra returns null and the view receives null.
            CommentInfo commentInfo = intent.getParcelableExtra("commentInfo");
            view.onCommentDeleted(commentInfo);
        }
    }

    @Override
    protected void onBizError(int cmd, JSONObject jsonObject) {
        // The error response may still carry the comment in its data
        try {
            // The data field is itself a JSON string, so it is parsed a second time; if data is
            // missing, optString gives an empty string and the JSONException that follows is only
            // printed.
            JSONObject data = new JSONObject(jsonObject.optString("data"));
            CommentInfo comment = CommentInfo.objectFromData(data.optString("comment"));
            // Only a non-null result reaches onCommentAdded; a response without a comment is
            // otherwise ignored.
            if (comment != null) {
                view.onCommentAdded(comment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface CommentView extends ListView<CommentInfo> {
        void onCommentDeleted(CommentInfo comment);
        void onCommentAdded(CommentInfo comment);
    }
}
