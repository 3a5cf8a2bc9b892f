/*
 * Lists rebate application records through the base list machinery, with an optional intro header.
 * A user who is not logged in is sent away before the list is set up. The header text comes from
 * ServerConfig.rebateIntro when the header is built, and the presenter can later replace or hide
 * it through showTips. Tapping a record opens its detail page, and the title's service icon opens
 * a service dialog.
 */
package com.ixtero.android.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import adapter.RebateHistoryAdapter;

import widget.ServiceDialog;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.RebateIntroInfo;
import com.ixtero.android.data.entity.RebateRecordInfo;

import app.config.ServerConfig;
import app.config.UserSession;

import app.dialog.JumpHelper;

import app.presenter.RebateRecordPresenter;

@Deprecated
public class RebateHistoryActivity extends BaseListActivity<RebateRecordPresenter, RebateRecordInfo> implements RebateRecordPresenter.RebateRecordView {

    private TextView introView;
    private View headerView;

    @Override
    protected void initViews() {
        //没有登录
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }
        super.initViews();
        setTitleText("申请记录");
        bindClick(R.id.iv_title_service, this::showHelpDialog);
    }

    @Override
    public void showTips(String tips) {
        // Null or empty tips hide the whole header; any other text is rendered as HTML.
        if (TextUtils.isEmpty(tips)) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(View.VISIBLE);
            introView.setText(Html.fromHtml(tips));
        }
    }

    @Override
    public View getHeaderView() {
        // The header is always inflated and stored in the fields, even when null is returned
        // below, so showTips can still set it later.
        headerView = LayoutInflater.from(this).inflate(R.layout.app_view_header_rebate_history_list, null);
        introView = (TextView) headerView.findViewById(R.id.tv_intro);
        RebateIntroInfo introInfo = ServerConfig.rebateIntro;
        // Without history text from the server config, no header is given to the list.
        if (introInfo != null && !TextUtils.isEmpty(introInfo.getHistory())) {
            introView.setText(Html.fromHtml(introInfo.getHistory()));
            return headerView;
        }
        return null;
    }

    private void showHelpDialog(View view) {
        ServiceDialog dialog = new ServiceDialog(this);
        dialog.show();
    }

    @Override
    protected RebateHistoryAdapter createAdapter() {
        return new RebateHistoryAdapter();
    }

    @Override
    public RebateRecordPresenter createPresenter() {
        return new RebateRecordPresenter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无申请记录";
    }

    @Override
    public void onItemChanged(int index, RebateRecordInfo item) {
        // The index is unused; the whole record is passed on to the detail screen.
        JumpHelper.openRebateApplyDetail(item);
    }
}
