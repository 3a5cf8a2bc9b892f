/*
 * Service message list: MessageListPresenter loads MessageInfo items, and MessageListAdapter
 * renders them in the base list's recyclerView, using a layout id rather than a binding.
 */
package com.ixtero.android.ui.activity;

import adapter.MessageListAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.MessageInfo;

import app.presenter.MessageListPresenter;

public class ServiceMsgActivity extends BaseListActivity<MessageListPresenter, MessageInfo> implements MessageListPresenter.MessageListView {

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_server_msg_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews, so the base list setup comes before this background change.
        recyclerView.setBackgroundResource(R.color.view_bg);
        setTitleText("服务消息");
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected MessageListAdapter createAdapter() {
        return new MessageListAdapter();
    }

    @Override
    public String getEmptyText() {
        // Text the base list shows when there are no messages.
        return "暂无消息";
    }

}
