/*
 * Confirmation screen shown after a recycle submission. It sets a left-aligned title, styles its
 * back button as an outlined pill and closes itself when that button is tapped. No presenter is
 * created, so the screen sends no requests of its own.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.ActivityRecycleResultBinding;

import mvp.BasePresenter;

import util.DimenUtils;
import util.DrawableUtils;

public class RecycleResultActivity extends BaseBindingTitleActivity<ActivityRecycleResultBinding, BasePresenter<?>> {

    private void setupViews() {
        setTitleTextWithGravity("提交成功", Gravity.LEFT);

        // The fill is transparent, so only the 1dp red stroke shows, around a 21dp corner radius.
        binding.btnBack.setBackground(DrawableUtils.createStrokeDrawable(
                getResources().getColor(R.color.common_transparent)
                , DimenUtils.dp2px(21f), DimenUtils.dp2px(1f)
                , getResources().getColor(R.color.color_FF2828)));
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes this screen; no result is set for the caller.
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected ActivityRecycleResultBinding createBinding() {
        return ActivityRecycleResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

}
