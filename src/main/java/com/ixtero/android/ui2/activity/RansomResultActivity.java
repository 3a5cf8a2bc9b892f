/*
 * Shows a payment-success screen whose only action, the finish button, closes the activity; no
 * presenter is used.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.binding.ActivityRansomResultBinding;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import mvp.BasePresenter;

import util.DimenUtils;
import util.DrawableUtils;

public class RansomResultActivity extends BaseBindingTitleActivity<ActivityRansomResultBinding,BasePresenter<?>> {
    @Override
    protected ActivityRansomResultBinding createBinding() {
        return ActivityRansomResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        // No presenter is needed for this static screen.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleTextWithGravity("支付成功", Gravity.LEFT);
        // Outlined button: transparent fill, 21dp corner radius and a 1dp red border.
        binding.tvFinish.setBackground(DrawableUtils.createStrokeRoundRect(getResources().getColor(R.color.common_transparent), DimenUtils.dp2px(21), DimenUtils.dp2px(1), getResources().getColor(R.color.color_FF2828)));
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whatever is below it in the back stack.
                finish();
            }
        });
    }
}
