/*
 * Shows one welfare offer and lets the user go on to apply for it. The presenter loads the offer
 * for the welfare id passed in the intent. onDetailLoaded fills the views and keeps the offer in
 * welfareInfo, which the apply button hands to the apply page; before a load succeeds the button
 * does nothing. A null result shows the empty state, and a failed request only hides the loading
 * view.
 */
package com.norvatro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.GameWelfareDetailInfo;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import o4.ActivityWelfareDetailBinding;

import r4.WelfareDetailPresenter;

import l4.ImageLoader;

public class GameWelfareDetailActivity extends BaseTitleActivity<WelfareDetailPresenter> implements
        WelfareDetailPresenter.WelfareDetailView, View.OnClickListener {

    private ActivityWelfareDetailBinding binding;
    private CommentEmptyViewBuilder loadingView;

    private String welfareId;
    /**
     * Set only after a successful load; it stays null if loading fails or returns nothing.
     */
    private GameWelfareDetailInfo welfareInfo;

    private void initView() {
        loadingView = new CommentEmptyViewBuilder(binding.contentLayout);
        binding.btnApply.setOnClickListener(this);
    }

    public static void start(Context context, String welfareId) {
        Intent intent = new Intent(context, GameWelfareDetailActivity.class);
        intent.putExtra("welfare_id", welfareId);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityWelfareDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onPreCreate() {
        if (getIntent() != null) {
            welfareId = getIntent().getStringExtra("welfare_id");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("福利详情");
        initView();

        // Loads the detail for welfareId, which onPreCreate must already have set because the
        // presenter was built with it.
        presenter.loadDetail();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public WelfareDetailPresenter createPresenter() {
        return new WelfareDetailPresenter(this, welfareId);
    }

    @Override
    public void onDetailLoaded(GameWelfareDetailInfo info) {
        if (info == null) {
            loadingView.showEmpty();
            return;
        }

        loadingView.hide();

        welfareInfo = info;
        // 详情数据
        AppInfo app = info.getApp();
        // Without app data, the icon, offer name and game name keep their layout defaults.
        if (app != null) {
            ImageLoader.load(app.getIcon(), binding.ivIcon);
            binding.tvFanLiName.setText(info.getFanLiName());
            binding.tvAppName.setText(app.getAppName());
        }
        //是否显示申请
        if ("1".equals(info.getApply())) {
            binding.layoutApply.setVisibility(View.VISIBLE);
        } else {
            binding.layoutApply.setVisibility(View.GONE);
        }


        binding.fanLiListView.setDatas(info.getFanLiList());

        // A missing amount or "0" hides the amount row; any other value, for example "100", is
        // shown as is.
        if (TextUtils.isEmpty(info.getRechargeMoney()) || "0".equals(info.getRechargeMoney())) {
            binding.layoutRechargeMoney.setVisibility(View.GONE);
        } else {
            binding.layoutRechargeMoney.setVisibility(View.VISIBLE);
            binding.tvRechargeMoney.setText(info.getRechargeMoney());
        }

        if (!TextUtils.isEmpty(info.getStartTime())) {
            StringBuilder sb = new StringBuilder();
            sb.append(info.getStartTime());
            // With an end time the text reads start - end; without one it is the start time
            // followed by the word for "start". With no start time the field keeps its previous
            // text.
            sb.append(TextUtils.isEmpty(info.getEndTime()) ? " 开始" : " - " + info.getEndTime());
            binding.tvActivityTime.setText(sb.toString());
        }

        binding.tvSendType.setText(info.getSendType());
        binding.tvSendTime.setText(info.getSendTime());
        binding.tvRemark.setText(info.getRemark());
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void onRequestFailed() {
        loadingView.hide();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            // Does nothing until a detail has loaded, since welfareInfo is null before then.
            if (welfareInfo != null) {
                AppRouter.openWelfareApply(welfareInfo);
            }
        }
    }
}
