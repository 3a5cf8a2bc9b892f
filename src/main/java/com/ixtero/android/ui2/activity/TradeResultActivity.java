/*
 * Shows the screen that follows a completed purchase. It sets a left-aligned title and gives its
 * only button a transparent, outlined background. Tapping that button calls JumpHelper.openMain(0,
 * null). The screen has no presenter.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import mvp.BasePresenter;
import app.binding.TradeResultBinding;
import app.dialog.JumpHelper;
import util.DimenUtils;
import util.DrawableUtils;

public class TradeResultActivity extends BaseBindingTitleActivity<TradeResultBinding, BasePresenter<?>> {
    private void initView() {
        setTitleTextWithGravity("购买成功", Gravity.LEFT);
        // The outline is built by DrawableUtils from a transparent fill, two dp sizes and the
        // color_FF2828 colour. Converting the sizes with DimenUtils.dp makes them scale with
        // screen density.
        binding.btnAction.setBackground(DrawableUtils.createStrokeDrawable(
                getResources().getColor(R.color.common_transparent),
                DimenUtils.dp(21f),
                DimenUtils.dp(1f),
                getResources().getColor(R.color.color_FF2828)));

        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openMain(0, null);
            }
        });
    }

    @Override
    protected TradeResultBinding createBinding() {
        return TradeResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences binding, so it is called only after the superclass's onCreate has
        // run.
        initView();
    }

    @Override
    public BasePresenter<?> createPresenter() {
        // A null presenter is returned because nothing on this screen loads data.
        return null;
    }
}
