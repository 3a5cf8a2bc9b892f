/*
 * Lists the user's recharge records on the shared list screen. BaseListActivity supplies the list
 * behaviour, and this class only gives the layout, title, empty-state text, a PayRecordAdapter and
 * a PayRecordPresenter bound to itself as the view.
 */
package com.ixtero.android.ui.activity;

import adapter.PayRecordAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.PayRecordInfo;

import app.presenter.PayRecordPresenter;

public class ChargeHistoryActivity extends
        BaseListActivity<PayRecordPresenter, PayRecordInfo>
        implements PayRecordPresenter.PayRecordView {

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_charge_history;
    }

    @Override
    protected void initViews() {
        // The base setup runs first, and the title is set afterwards.
        super.initViews();
        setTitleText("充值记录");
    }

    @Override
    public String getEmptyText() {
        return "暂无记录";
    }

    @Override
    protected PayRecordAdapter createAdapter() {
        return new PayRecordAdapter();
    }

    @Override
    public PayRecordPresenter createPresenter() {
        return new PayRecordPresenter(this);
    }
}
