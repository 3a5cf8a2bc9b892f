/*
 * Hosts a RebateFragment in layout_container under a title bar that also shows apply-record and
 * service icons. No presenter is used, since createPresenter returns null. onCreate reuses a
 * fragment already in the container or adds a new one, and onResume hides the fragment's own title
 * bar view when it can be found.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;

import d4.AppRouter;

import j5.BasePresenter;

import o4.RebateBinding;

import v4.RebateFragment;

/**
 * 申请返利
 */
public class RebateActivity extends BaseTitleActivity implements View.OnClickListener {

    private RebateBinding binding;
    private RebateFragment fragment;

    @Override
    protected View createContentView() {
        binding = RebateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("申请返利");

        binding.titleBar.ivTitleApplyRecord.setVisibility(View.VISIBLE);
        binding.titleBar.ivTitleService.setVisibility(View.VISIBLE);

        fragment = (RebateFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // A new fragment is added only when the container holds none, so a fragment the fragment
        // manager restores after recreation is reused rather than doubled.
        if (fragment == null) {
            fragment = RebateFragment.newInstance();
            K2().l().b(R.id.layout_container, fragment).i();
        }

        binding.titleBar.ivTitleApplyRecord.setOnClickListener(this);
        binding.titleBar.ivTitleService.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both branches of onCreate set fragment, so it is not null here; the title bar lookup and
        // hiding repeat on every resume.
        if (fragment.D0() != null) {
            if (fragment.D0().findViewById(R.id.layout_titlebar) != null) {
                fragment.D0().findViewById(R.id.layout_titlebar).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_service:
                AppRouter.openService();
                break;
            case R.id.iv_title_apply_record:
                AppRouter.openApplyRecord();
                break;
        }
    }
}
