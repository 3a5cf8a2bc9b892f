/*
 * Submits one comment for an app with command 10202, optionally as a reply to another comment, and
 * drives the view's loading states. A submitting flag is set in onRequestStart and cleared in
 * onRequestEnd. While it is set, new calls return at once.
 */
package app.presenter;

import java.util.LinkedHashMap;
import java.util.List;

import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStateListener;
import api.RequestBuilder;
import mvp.BaseHandlerPresenter;

public class CommentPresenter3 extends BaseHandlerPresenter<CommentPresenter3.CommentView> {
    /**
     * True from request start to request end; it is checked at the top of submitComment.
     */
    private boolean submitting = false;

    public interface CommentView {
        void showCommentLoading();
        void onCommentSuccess();
        void hideCommentLoading();
    }

    public CommentPresenter3(CommentView view) {
        super(view);
    }

    public void submitComment(String appId, String content, List<String> imageList, String toCommentId) {
        if (submitting) return;

        RequestManager.getInstance().execute(new RequestBuilder()
                .setParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 10202)
                        .put("toappid", appId == null ? "" : appId)
                        .put("content", content)
                        .put("tocommentid", toCommentId == null ? "" : toCommentId)
                        .toMap())
                .addCallback(10202, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // Only the failure path calls hideCommentLoading; on success, clearing the
                        // loading state is left to the view.
                        view.onCommentSuccess();
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                        view.hideCommentLoading();
                    }
                })
                .setListener(new RequestStateListener() {
                    @Override
                    public void onRequestStart() {
                        submitting = true;
                        view.showCommentLoading();
                    }

                    @Override
                    public void onRequestEnd() {
                        submitting = false;
                    }
                })
                .build());
    }
}
