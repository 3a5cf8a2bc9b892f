/*
 * FAQ list screen on BaseListActivity. FaqPresenter supplies FaqInfo items, and FaqAdapter renders
 * them. This class adds a header service icon that opens a ServiceDialog. initViews reads the
 * binding set in createContentView, so the content view must exist before initViews runs.
 */
package com.ixtero.android.ui.activity;

import android.view.View;

import adapter.FaqAdapter;

import widget.ServiceDialog;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.FaqInfo;

import app.binding.ServiceFaqBinding;

import app.presenter.FaqPresenter;

public class ServiceFaqActivity extends BaseListActivity<FaqPresenter, FaqInfo>
        implements FaqPresenter.FaqView, View.OnClickListener {

    private ServiceFaqBinding binding;

    @Override
    protected void initViews() {
        super.initViews();
        setTitleText("常见问题");
        binding.headerContainer.serviceIcon.setVisibility(View.VISIBLE);
        binding.headerContainer.serviceIcon.setOnClickListener(this);
    }

    @Override
    protected View createContentView() {
        binding = ServiceFaqBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FaqPresenter createPresenter() {
        return new FaqPresenter(this);
    }

    @Override
    protected FaqAdapter createAdapter() {
        return new FaqAdapter();
    }

    @Override
    public void onClick(View v) {
        // Compared by identity because the icon is the only view registered with this listener.
        if (v == binding.headerContainer.serviceIcon) {
            new ServiceDialog(this).show();
        }
    }
}
