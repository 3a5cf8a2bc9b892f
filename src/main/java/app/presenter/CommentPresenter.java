/*
 * Pages a comment list with command 10205 and adds no request parameters of its own.
 */
package app.presenter;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommentInfo;

public class CommentPresenter extends ListPresenter<CommentPresenter.CommentView, CommentInfo> {
    public CommentPresenter(CommentView callback) {
        super(callback);
    }

    @Override
    protected int getCmd() {
        return 10205;
    }

    public interface CommentView extends ListPresenter.ListView<CommentInfo>{

    }
}
