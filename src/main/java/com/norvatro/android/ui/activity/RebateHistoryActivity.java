/*
 * Lists the user's rebate applications through BaseListActivity and RebateHistoryListConfig, with
 * an optional HTML intro header. initListViews first requires a login, then wires the title
 * service icon to a help dialog. The header text comes from AppState.rebateIntro when the list
 * asks for its custom view, and the presenter can later replace or hide it through showIntro.
 * Tapping a record opens its detail page.
 */
package com.norvatro.android.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import c4.AppState;
import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.RebateIntroInfo;
import com.norvatro.android.data.entity.RebateRecordInfo;

import d4.AppRouter;

import r4.RebateHistoryPresenter;

import t4.RebateHistoryListConfig;

import u4.RebateHelpDialog;

/**
 * 申请记录页面
 */
public class RebateHistoryActivity extends BaseListActivity<RebateHistoryPresenter, RebateRecordInfo> implements RebateHistoryPresenter.RebateHistoryView {

    private View introContainer;
    private TextView introView;

    @Override
    protected void initListViews() {
        // Without a login the activity finishes before super.initListViews, so the list is never
        // set up.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }
        super.initListViews();
        setTitleText("申请记录");

        bindClick(R.id.iv_title_service, this::showHelpDialog);
    }

    private void showHelpDialog(View view) {
        RebateHelpDialog dialog = new RebateHelpDialog(this);
        dialog.show();
    }

    @Override
    public RebateHistoryPresenter createPresenter() {
        return new RebateHistoryPresenter(this);
    }

    @Override
    protected RebateHistoryListConfig createAdapter() {
        return new RebateHistoryListConfig();
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo record) {
        AppRouter.openRebateDetail(record);
    }

    @Override
    public View getCustomView() {
        // The container and text view are stored even when null is returned below, so showIntro
        // can still reach them.
        introContainer = LayoutInflater.from(this).inflate(R.layout.app_view_header_rebate_history_list, null);
        introView = introContainer.findViewById(R.id.tv_intro);
        RebateIntroInfo introInfo = AppState.rebateIntro;
        // A missing intro or empty history text gives no header at all.
        if (introInfo != null && !TextUtils.isEmpty(introInfo.getHistory())) {
            introView.setText(Html.fromHtml(introInfo.getHistory()));
            return introContainer;
        }
        return null;
    }

    @Override
    public String getEmptyText() {
        return "暂无申请记录";
    }

    @Override
    public void showIntro(String html) {
        // Null or empty html hides the container; any other text is shown after HTML parsing.
        if (TextUtils.isEmpty(html)) {
            introContainer.setVisibility(View.GONE);
        } else {
            introContainer.setVisibility(View.VISIBLE);
            introView.setText(Html.fromHtml(html));
        }
    }
}
