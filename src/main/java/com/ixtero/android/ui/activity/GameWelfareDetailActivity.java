/*
 * Shows one welfare offer's detail and leads to its application form. beforePresenterCreate reads
 * the "welfare_id" extra for GameWelfareDetailPresenter. onCreate sets up the loading view and
 * apply button before asking the presenter to load. showDetail fills the page and keeps the
 * detail, which the apply button later passes to the application screen; before a detail arrives
 * the button does nothing.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import app.util.ImageLoader;

import binding.GameWelfareDetailBinding;

import app.presenter.GameWelfareDetailPresenter;

/**
 * 福利详情
 */
@Deprecated
public class GameWelfareDetailActivity extends
        BaseTitleActivity<GameWelfareDetailPresenter> implements GameWelfareDetailPresenter.GameWelfareDetailView, View.OnClickListener
{
    private String welfareId;
    private GameWelfareDetailBinding binding;
    private LoadingHelper loadingHelper;
    private GameWelfareDetailInfo welfareDetail;

    private void initViews()
    {
        // Created before presenter.loadDetail runs in onCreate, because showDetail, showLoading
        // and showError all use it.
        loadingHelper = new LoadingHelper(binding.loadingContainer);
        binding.applyButton.setOnClickListener(this);
    }

    @Override
    public GameWelfareDetailPresenter createPresenter()
    {
        return new GameWelfareDetailPresenter(this, welfareId);
    }

    @Override
    public void showDetail(GameWelfareDetailInfo detail)
    {
        // A null detail switches the loading view to its error state and leaves welfareDetail
        // unchanged.
        if (detail == null)
        {
            loadingHelper.showError(null, null);
            return;
        }
        loadingHelper.hide();
        welfareDetail = detail;
        AppInfo app = detail.getApp();
        // Icon, rebate name and app name are filled only when the detail carries app info.
        if (app != null)
        {
            ImageLoader.load(app.getIcon(), binding.iconImage);
            binding.fanLiNameText.setText(detail.getFanLiName());
            binding.appNameText.setText(app.getAppName());
        }
        // The apply section is shown only when apply is exactly "1".
        if ("1".equals(detail.getApply()))
        {
            binding.applyContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.applyContainer.setVisibility(View.GONE);
        }

        binding.fanLiListView.setDatas(detail.getFanLiList());

        // The recharge row is hidden when the amount is empty or exactly "0"; a value such as
        // "0.00" is still shown.
        if (!TextUtils.isEmpty(detail.getRechargeMoney()) && !"0".equals(detail.getRechargeMoney()))
        {
            binding.rechargeLayout.setVisibility(View.VISIBLE);
            binding.rechargeMoneyText.setText(detail.getRechargeMoney());
        }
        else
        {
            binding.rechargeLayout.setVisibility(View.GONE);
        }

        // Time text is "start - end", or "start 开始" when there is no end; with no start time the
        // view is left untouched.
        if (!TextUtils.isEmpty(detail.getStartTime()))
        {
            StringBuilder builder = new StringBuilder();
            builder.append(detail.getStartTime());
            if (!TextUtils.isEmpty(detail.getEndTime()))
            {
                builder.append(" - ");
                builder.append(detail.getEndTime());
            }
            else
            {
                builder.append(" 开始");
            }
            binding.timeText.setText(builder.toString());
        }

        binding.sendTypeText.setText(detail.getSendType());
        binding.sendTimeText.setText(detail.getSendTime());
        binding.remarkText.setText(detail.getRemark());
    }

    @Override
    protected View createContentView()
    {
        binding = GameWelfareDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleText("福利详情");
        initViews();
        presenter.loadDetail();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void beforePresenterCreate()
    {
        if (getIntent() != null)
        {
            welfareId = getIntent().getStringExtra("welfare_id");
        }
    }

    @Override
    public void showError()
    {
        loadingHelper.hide();
    }

    @Override
    public void showLoading()
    {
        loadingHelper.show();
    }

    @Override
    public void onClick(View view)
    {
        // Compares by view id, so the apply button must carry the id btn_apply for a tap to do
        // anything.
        if (view.getId() == R.id.btn_apply)
        {
            // Ignored until showDetail has stored a non-null detail.
            if (welfareDetail != null)
            {
                JumpHelper.openGameWelfareApply(welfareDetail);
            }
        }
    }
}
