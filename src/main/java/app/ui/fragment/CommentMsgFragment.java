/*
 * Lists comment messages and marks the newest one as read in MessageStore, but only while the page
 * is visible to the user. After a refresh, or a load whose page info reports page 1, the first
 * item's id is held in latestMsgId; it is sent at once if the page is visible, otherwise when
 * setUserVisibleHint(true) later arrives. Each time the page becomes visible an analytics event is
 * also recorded.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import app.adapter.CommentMsgAdapter;
import app.dialog.MessageStore;
import app.presenter.CommentMsgPresenter;
import app.analytics.Analytics;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommentMsgInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import java.util.List;

public class CommentMsgFragment extends BaseListFragment<CommentMsgPresenter, CommentMsgInfo> implements CommentMsgPresenter.CommentMsgView {

    public static CommentMsgFragment newInstance() {
        return new CommentMsgFragment();
    }

    private String latestMsgId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setBackgroundResource(R.color.common_transparent);
    }

    private void cacheLatestId(List<CommentMsgInfo> list) {
        // A null or empty list keeps any earlier pending id.
        if (list == null || list.size() <= 0) {
            return;
        }
        // Only the first item's id is recorded.
        latestMsgId = String.valueOf(list.get(0).getId());
        if (getUserVisibleHint()) {
            MessageStore.getInstance().markLatestRead(latestMsgId);
            // Cleared after sending so the same id is not marked again on later visibility
            // changes.
            latestMsgId = null;
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentMsgInfo> page, boolean hasMore) {
        super.onLoadMoreSuccess(page, hasMore);
        // Later pages leave the stored id unchanged.
        if (dataAdapter.getPageInfo().getPage() == 1) {
            cacheLatestId(page.getList());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (latestMsgId != null) {
                MessageStore.getInstance().markLatestRead(latestMsgId);
                latestMsgId = null;
            }

            // Recorded on every switch to visible, whether or not an id was pending.
            Analytics.getInstance().trackEvent("OPEN_COMMENT_MSG");
        }
    }



    @Override
    public void onRefreshSuccess(CommonListInfo<CommentMsgInfo> page, boolean fromCache) {
        super.onRefreshSuccess(page, fromCache);
        cacheLatestId(page.getList());

    }

    @Override
    protected CommentMsgAdapter createAdapter() {
        return new CommentMsgAdapter();
    }

    @Override
    public CommentMsgPresenter createPresenter() {
        return new CommentMsgPresenter(this);
    }

    @Override
    public String getHeaderText() {
        return "暂无消息哦！";
    }
}
