/*
 * Hosts a RebateFragment in R.id.layout_container under a title bar that adds shortcuts to the
 * apply-history and service-center screens. onCreate reuses a fragment already present in the
 * container and adds a new one only when none is found. onResume hides the fragment's own title
 * bar so that only the activity's bar is shown. The screen has no presenter.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import app.ui.fragment.RebateFragment;

import app.dialog.JumpHelper;

import mvp.BasePresenter;

import app.binding.RebateBinding;

@Deprecated
public class RebateActivity extends BaseTitleActivity implements View.OnClickListener {

    private RebateFragment contentFragment;

    private RebateBinding binding;

    @Override
    protected View createContentView() {
        binding = RebateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_title_apply_record) {
            JumpHelper.openRebateApplyHistory();
        } else if (id == R.id.iv_title_service) {
            JumpHelper.openServiceCenter();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("申请返利");
        binding.titleBar.applyRecordView.setVisibility(View.VISIBLE);
        binding.titleBar.serviceView.setVisibility(View.VISIBLE);
        // Looking the fragment up first avoids adding a second copy when the system restores the
        // old one after the activity is recreated.
        contentFragment = (RebateFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
        if (contentFragment == null) {
            contentFragment = RebateFragment.newInstance();
            // commitAllowingStateLoss does not throw if the state has already been saved, but the
            // add can then be lost.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container, contentFragment).commitAllowingStateLoss();
        }

        binding.titleBar.applyRecordView.setOnClickListener(this);
        binding.titleBar.serviceView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on resume, once the fragment's view can exist. If the view or its title bar is
        // missing, nothing is hidden.
        if (contentFragment.getView() != null && contentFragment.getView().findViewById(R.id.title_bar) != null) {
            contentFragment.getView().findViewById(R.id.title_bar).setVisibility(View.GONE);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Null because this screen has no presenter of its own.
        return null;
    }

}
