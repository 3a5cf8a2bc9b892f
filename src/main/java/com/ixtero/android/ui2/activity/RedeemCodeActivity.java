/*
 * Shows a single text field whose content is submitted to a SmsCodePresenter, with a
 * service-center icon in the title bar. A tap on submit checks that the field is not empty, hides
 * the keyboard and calls sendVerifyCode. The presenter answers through showLoading, onCodeSent and
 * onCodeSendFailed, which share the LoadingHelper built in initView and act only while
 * isActivityAlive returns true.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import util.DimenUtils;
import util.DrawableUtils;

import app.binding.RedeemCodeBinding;

import app.presenter.SmsCodePresenter;

/**
 * 输入兑换码界面
 */
public class RedeemCodeActivity extends BaseBindingTitleActivity<RedeemCodeBinding, SmsCodePresenter>
        implements View.OnClickListener, SmsCodePresenter.SmsCodeView {

    private LoadingHelper loader;

    /**
     * 初始化界面
     */
    private void initView() {
        setTitleText("兑换码");
        // The icon gets an 18dp square box through LinearLayout params. Tapping it opens the
        // service center and does not touch the entered code.
        addTitleBarRightWithClick(createIconView(R.drawable.app_ic_service, DimenUtils.dpToPx(18f), DimenUtils.dpToPx(18f)),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.openServiceCenter();
                    }
                });
        // Created before the submit listener is attached below, so loader is already set by the
        // time a submission can reach showLoading.
        loader = new LoadingHelper(binding.layoutContent);
        binding.etCode.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(9f)));
        binding.btnSubmit.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dpToPx(20f)));
        binding.btnSubmit.setOnClickListener(this);
    }

    /**
     * 创建 ICON VIEW
     */
    private View createIconView(int iconResId, int w, int h) {
        // FIT_CENTER keeps the whole icon inside the w by h box. Callers pass w and h in pixels,
        // already converted from dp.
        ImageView view = new AlphaImageView(this);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(iconResId);
        view.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        return view;
    }

    @Override
    public SmsCodePresenter createPresenter() {
        return new SmsCodePresenter(this);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected RedeemCodeBinding createBinding() {
        return RedeemCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            loader.show();
        }
    }

    @Override
    public void onCodeSent(String data) {
        // Success and failure both hide the loader and toast the presenter's text. Neither one
        // closes the screen, so another code can be tried.
        if (isActivityAlive()) {
            loader.hide();
            showToast(data);
        }
    }

    @Override
    public void onCodeSendFailed(String reason) {
        if (isActivityAlive()) {
            loader.hide();
            showToast(reason);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            // Only a zero-length entry is stopped here. Whitespace-only text is not empty for
            // TextUtils.isEmpty and is sent as typed.
            String input = binding.etCode.getText().toString();
            if (TextUtils.isEmpty(input)) {
                showToast("请输入兑换码");
                return;
            }
            hideKeyboard();
            presenter.sendVerifyCode(input);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
