/*
 * Lists the user's recharge records using the shared list base class, which is supplied with the
 * layout, row adapter and presenter defined here. The base class handles loading and paging, and
 * this subclass only sets the title and the empty-state text.
 */
package com.norvatro.android.ui.activity;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.PayRecordInfo;

import r4.ChargeHistoryPresenter;

import t4.ChargeHistoryAdapter;

/**
 * 充值记录页面
 */
public class ChargeHistoryActivity extends BaseListActivity<ChargeHistoryPresenter, PayRecordInfo>
        implements ChargeHistoryPresenter.ChargeHistoryView {

    @Override
    protected void initListViews() {
        // The title is set after the base class has set up its list views.
        super.initListViews();
        setTitleText("充值记录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_charge_history;
    }

    @Override
    protected ChargeHistoryAdapter createAdapter() {
        return new ChargeHistoryAdapter();
    }

    @Override
    public ChargeHistoryPresenter createPresenter() {
        return new ChargeHistoryPresenter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无记录";
    }

}
