/*
 * Lists messages through ListAdapter and SysMsgPresenter, with a header row that summarizes
 * service messages from showSysMsgState. Tapping the header hides its red dot, stores the time of
 * the current service message state and opens the service message screen; tapping an item follows
 * its jump data. After a refresh, or after a load whose page counter reads 1, the time of the
 * first listed message is stored as the read time in MessageStore.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.ListAdapter;
import app.dialog.JumpHelper;
import app.dialog.MessageStore;
import app.presenter.SysMsgPresenter;
import com.banma.android.R;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.SysMsgStateInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageListFragment extends com.ixtero.android.common.base.BaseListFragment<SysMsgPresenter, MessageInfo> implements SysMsgPresenter.SysMsgView {

    /**
     * Last state from the presenter; null until showSysMsgState runs, or when it reports no state.
     */
    private SysMsgStateInfo statusInfo;
    private ImageView redDot;
    private TextView timeView;
    private TextView messageView;

    @Override
    protected ListAdapter createAdapter() {
        return new ListAdapter();
    }

    private void onHeaderClick(View v) {
        redDot.setVisibility(View.GONE);
        // With no state yet nothing is saved, but the service message screen still opens.
        if (statusInfo != null) {
            MessageStore.getInstance().saveSysMsgTime(statusInfo.getTime());
        }
        openMessageList();
    }

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.app_view_header_message, null);
        // The header views are kept in fields because showSysMsgState writes into them later.
        redDot = (ImageView) headerView.findViewById(R.id.iv_red_dot);
        timeView = (TextView) headerView.findViewById(R.id.tv_time);
        messageView = (TextView) headerView.findViewById(R.id.tv_msg);
        headerView.setOnClickListener(v -> onHeaderClick(v));
        return headerView;
    }

    @Override
    public String getHeaderText() {
        return "暂无消息哦！";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the base list's refresh layout transparent so the background behind it shows
        // through.
        refreshLayout.setBackgroundResource(R.color.common_transparent);
    }

    protected void jumpTo(JumpInfo actObj) {
        JumpHelper.dispatchJumpSimple(actObj);
    }

    protected void openMessageList() {
        JumpHelper.openServiceMsg();
    }

    @Override
    public void onItemChanged(int position, MessageInfo item) {
        // The item's content is copied into its jump data before the jump; a null jump is passed
        // on unchanged.
        JumpInfo jumpInfo = item.getActObj();
        if (jumpInfo != null) {
            jumpInfo.setContent(item.getContent());
        }
        jumpTo(jumpInfo);

    }

    protected void saveReadTime(List<MessageInfo> list) {
        if (list != null && list.size() > 0) {
            // Only the first item's time is saved; a null or empty list leaves the stored read
            // time as it was.
            MessageInfo info = list.get(0);
            MessageStore.getInstance().saveReadTime(info.getTime());
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<MessageInfo> data, boolean hasMore) {
        super.onLoadMoreSuccess(data, hasMore);
        // The page counter is read after the base class has handled the new page.
        if (dataAdapter.getPageInfo().getPage() == 1) {
            saveReadTime(data.getList());
        }
    }

    @Override
    public void showSysMsgState(SysMsgStateInfo state) {
        this.statusInfo = state;
        if (state != null) {
            messageView.setText(state.getTitle());
            // getTime is in seconds and is scaled to milliseconds; for example 90 becomes 90000
            // ms, then shown in local time as month.day hour:minute.
            timeView.setText(new SimpleDateFormat("MM.dd HH:mm").format(new Date(state.getTime() * 1000L)));
            // State 1 shows the red dot; any other value hides it.
            redDot.setVisibility(state.getState() == 1 ? View.VISIBLE : View.GONE);
        } else {
            // With a null state the red dot is left as it was.
            messageView.setText("暂无收到服务消息");
            timeView.setText("");
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<MessageInfo> response, boolean hasMore) {
        super.onRefreshSuccess(response, hasMore);

        saveReadTime(response.getList());
    }

    public static MessageListFragment newInstance() {
        return new MessageListFragment();
    }

    @Override
    public SysMsgPresenter createPresenter() {
        return new SysMsgPresenter(this);
    }


}
