/*
 * Lets a user recover an account by entering the phone number bound to it. On submit, an empty
 * field only toasts. Otherwise the keyboard is hidden and the number goes to BindPhonePresenter2.
 * The presenter reports back through the view callbacks: showLoading when work starts, then
 * onPhoneBound or onUsernameLoaded. Both of those hide the loading overlay and then open a result
 * screen or show a toast.
 */
package com.ixtero.android.ui2.activity;

import app.config.ActivityStack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.binding.FindAccountByPhoneBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.BindPhonePresenter2;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import util.DimenUtils;
import util.DrawableUtils;

public class FindAccountByPhoneActivity extends BaseBindingTitleActivity<FindAccountByPhoneBinding, BindPhonePresenter2> implements BindPhonePresenter2.BindPhoneView, View.OnClickListener {

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    /**
     * Created in initViews during onCreate, and the presenter callbacks use it, so they rely on
     * onCreate having finished.
     */
    private LoadingHelper loadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setTitleText("忘记账号");
        setTitleGravity(Gravity.LEFT);
        // Close ends the whole recovery flow by finishing any open FindAccountActivity and then
        // this screen.
        addTitleBarRightText("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishActivities(FindAccountActivity.class);
                finish();
            }
        });
        loadingHelper = new LoadingHelper(binding.getRoot());
        binding.btnSubmit.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22.5f)));
        binding.layoutInput.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    protected FindAccountByPhoneBinding createBinding() {
        return FindAccountByPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public BindPhonePresenter2 createPresenter() {
        return new BindPhonePresenter2(this);
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void onPhoneBound(String username) {
        loadingHelper.hide();
        // Routes to the failure result screen, passing on the string the presenter returned.
        JumpHelper.showFindAccountFailure(username);
    }

    @Override
    public void onUsernameLoaded(String username) {
        loadingHelper.hide();
        // An empty or null name counts as a failed lookup and only toasts. A non-empty name opens
        // the success result screen.
        if (TextUtils.isEmpty(username)) {
            showToast("未正确返回账号");
        } else {
            JumpHelper.showFindAccountSuccess(username);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            String phone = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入您当前绑定的手机");
                return;
            }
            hideKeyboard();
            presenter.bindPhone(phone);
        }
    }
}
