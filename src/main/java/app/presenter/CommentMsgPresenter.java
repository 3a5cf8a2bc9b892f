/*
 * Paged list of comment messages; it only supplies command 10506 and uses the inherited
 * ListPresenter flow for requests and paging.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommentMsgInfo;

public class CommentMsgPresenter extends ListPresenter<CommentMsgPresenter.CommentMsgView, CommentMsgInfo> {
    public interface CommentMsgView extends ListView<CommentMsgInfo> {
    }

    @Override
    protected int getCmd() {
        return 10506;
    }

    public CommentMsgPresenter(CommentMsgView view) {
        super(view);
    }
}
