/*
 * Asks the user for an SMS code sent to their bound phone and returns that code to the calling
 * screen. The get-code button asks CountdownPresenter to send the code. Its callbacks report
 * success, failure and each countdown tick, and they lock and unlock that button. Submitting puts
 * the typed code in the "KEY_CODE" extra with RESULT_OK and finishes.
 */
package com.ixtero.android.ui2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.UserSession;
import app.binding.GetSmsOnlyBinding;
import app.presenter.CountdownPresenter;

import util.DimenUtils;
import util.DrawableUtils;

public class GetSmsOnlyActivity extends BaseBindingTitleActivity<GetSmsOnlyBinding, CountdownPresenter> implements CountdownPresenter.CountdownView, View.OnClickListener {
    public static int codeCountdownSeconds = 9;


    /**
     * Only checks that etPhone is not empty; the text is returned as typed, with no length or
     * format check.
     */
    private void commitCode() {
        String code = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("KEY_CODE", code);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps the first three and the last four characters and stars the rest, so "abcdefghijk"
     * gives "abc****hijk". A string of four to seven characters gives only its first three, and
     * three or fewer give an empty string.
     */
    private String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        StringBuilder sb = new StringBuilder();
        if (phone.length() > 3) {
            sb.append(phone.substring(0, 3));
        }
        String subEndPhone = null;
        if (phone.length() > 7) {
            subEndPhone = phone.substring(phone.length() - 4);
        }
        if (!TextUtils.isEmpty(subEndPhone)) {
            sb.append(repeatStar(phone.length() - sb.toString().length() - subEndPhone.length()));
            sb.append(subEndPhone);
        }
        return sb.toString();
    }

    /**
     * A count of zero or less gives an empty string.
     */
    private String repeatStar(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append("*");
        }
        return sb.toString();
    }

    private void initView() {
        // Without a bound phone the screen closes right away, and no click listeners are set.
        if (TextUtils.isEmpty(UserSession.getBindPhone())) {
            showToast("请先绑定手机号");
            finish();
        } else {
            setTitleTextWithGravity("验证身份", Gravity.LEFT);
            String bindPhone = maskPhone(UserSession.getBindPhone());
            binding.tvTips.setText(String.format("为了确保是您本人操作，我们将下发验证码到您绑定的%s手机上，请填写验证码。", bindPhone));
            binding.rootLayout.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_g1), DimenUtils.dp2px(25)));
            binding.btnSubmit.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp2px(25)));
            binding.btnGetCode.setOnClickListener(this);
            binding.btnSubmit.setOnClickListener(this);
        }
    }

    @Override
    public void onFailed(String msg) {
        if (isActivityAlive())
            showToast(msg);
    }

    @Override
    public void onStarted() {
        if (isActivityAlive())
            showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void updateCountdown(int left) {
        if (isActivityAlive()) {
            binding.btnGetCode.setEnabled(false);
            // A left of 5 shows "5s"; the button stays disabled until onFinished.
            binding.btnGetCode.setText(String.format("%ss", left));
        }
    }

    @Override
    public void onFinished() {
        if (isActivityAlive()) {
            binding.btnGetCode.setEnabled(true);
            binding.btnGetCode.setText("重新获取");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_submit) {
            commitCode();
        } else if (id == R.id.btn_get_code) {
            // Sends the session's user name, token and bound phone with the value 1. The button is
            // disabled only once updateCountdown runs, so taps before that each queue another
            // request.
            presenter.queueVerifyRequest(UserSession.getUserName(), UserSession.getToken(), UserSession.getBindPhone(), 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected GetSmsOnlyBinding createBinding() {
        return GetSmsOnlyBinding.inflate(getLayoutInflater());
    }

    @Override
    public CountdownPresenter createPresenter() {
        return new CountdownPresenter(this);
    }
}
