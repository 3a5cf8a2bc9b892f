/*
 * Lets the user submit a real name and ID number for verification, or shows the stored ones in
 * masked form when the session says this is already done. Submitting checks that both fields are
 * filled, hides the keyboard and passes the values to IdentitySubmitPresenter. The presenter's
 * callbacks drive the loading view and the error toasts. On success the screen broadcasts a
 * user-info-changed intent and switches from the input layout to the verified layout.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.UserSession;
import app.binding.ActivityIdentityCollectBinding;
import app.dialog.LoadingHelper;
import app.presenter.IdentitySubmitPresenter;

import util.BroadcastUtils;
import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;

public class IdentityCollectActivity extends BaseBindingTitleActivity<ActivityIdentityCollectBinding, IdentitySubmitPresenter>
        implements IdentitySubmitPresenter.IdentitySubmitView, View.OnClickListener {
    private LoadingHelper loadingHelper;

    /**
     * Uses the same rule as the phone mask, keeping the first three and last four characters and
     * starring the middle. "ABCDEFGHIJKLMNOPQR" becomes "ABC***********OPQR", with 11 stars. Four
     * to seven characters give only the first three, and three or fewer give an empty string.
     */
    private String maskIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) return "";
        StringBuilder sb = new StringBuilder();
        if (idCard.length() > 3) {
            sb.append(idCard.substring(0, 3));
        }
        String subEndPhone = null;
        if (idCard.length() > 7) {
            subEndPhone = idCard.substring(idCard.length() - 4);
        }
        if (!TextUtils.isEmpty(subEndPhone)) {
            sb.append(repeatStar(idCard.length() - sb.toString().length() - subEndPhone.length()));
            sb.append(subEndPhone);
        }
        return sb.toString();
    }

    /**
     * Stars every character but the last, so "abc" gives "**c"; a one-character name is shown
     * unchanged.
     */
    private String maskName(String name) {
        if (TextUtils.isEmpty(name)) return "";
        StringBuilder sb = new StringBuilder();
        sb.append(repeatStar(name.length() - 1));
        sb.append(name.charAt(name.length() - 1));
        return sb.toString();
    }

    private String repeatStar(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append("*");
        }
        return sb.toString();
    }

    private void initView() {
        setTitleTextWithGravity("实名认证", Gravity.LEFT);
        // The loading view is tied to layoutContent rather than to the whole root.
        loadingHelper = new LoadingHelper(binding.layoutContent);
        binding.tvAccount.setText(String.format("账号：%s", UserSession.getUserName()));
        binding.layoutForm.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp2px(10)));
        binding.btnSubmit.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp2px(22.5f)));
        // Only a value of exactly 1 counts as verified; any other value shows the input form.
        if (UserSession.getIdentityRegistered() == 1) {
            binding.layoutInput.setVisibility(View.GONE);
            binding.layoutVerified.setVisibility(View.VISIBLE);
            binding.tvName.setText(maskName(UserSession.getCardName()));
            binding.tvIdNumber.setText(maskIdCard(UserSession.getCardNumber()));
        } else {
            binding.layoutVerified.setVisibility(View.GONE);
            binding.layoutInput.setVisibility(View.VISIBLE);
        }
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onIdentitySubmitted(int code, String msg) {
        // The code and msg arguments are not read here. The masked name and number come from
        // UserSession, not from the form fields, so this shows whatever the session holds at this
        // point.
        if (isActivityAlive()) {
            showToast("已提交实名认证信息");
            // Receivers registered for this action learn that the user info has changed.
            BroadcastUtils.send(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
            binding.layoutInput.setVisibility(View.GONE);
            binding.layoutVerified.setVisibility(View.VISIBLE);
            binding.tvName.setText(maskName(UserSession.getCardName()));
            binding.tvIdNumber.setText(maskIdCard(UserSession.getCardNumber()));
        }
    }

    @Override
    public void showLoading() {
        if (isActivityAlive())
            loadingHelper.show();
    }

    @Override
    public void showError(String errMsg) {
        // Errors only show a toast; hiding the loading view is left to hideLoading.
        if (isActivityAlive())
            showToast(errMsg);
    }

    @Override
    public void hideLoading() {
        if (isActivityAlive())
            loadingHelper.hide();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            String name = binding.etName.getText().toString();
            String cardNum = binding.etIdNumber.getText().toString();
            // The name is checked before the ID number, so only the first empty field is reported.
            // Input made only of whitespace passes TextUtils.isEmpty.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(cardNum)) {
                ToastUtils.show("身份证号码不能为空");
                return;
            }
            hideKeyboard();
            presenter.submitIdentity(name, cardNum);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected ActivityIdentityCollectBinding createBinding() {
        return ActivityIdentityCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    public IdentitySubmitPresenter createPresenter() {
        return new IdentitySubmitPresenter(this);
    }
}
