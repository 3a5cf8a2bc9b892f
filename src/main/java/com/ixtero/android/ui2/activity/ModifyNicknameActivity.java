/*
 * Lets the user change their nickname and submit it through NicknamePresenter. The submit button
 * is enabled only while the field holds text. On success a user-info-changed broadcast is sent and
 * the screen closes; errors hide the loader and show a toast.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.ModifyNicknameBinding;
import app.dialog.LoadingHelper;
import app.presenter.NicknamePresenter;

import util.BroadcastUtils;

import util.DimenUtils;
import util.DrawableUtils;

import callback.SimpleTextWatcher;

public class ModifyNicknameActivity extends BaseBindingTitleActivity<ModifyNicknameBinding, NicknamePresenter>
        implements View.OnClickListener, NicknamePresenter.NicknameView {

    /**
     * Both backgrounds are built once in initViews and swapped by the text watcher instead of
     * being rebuilt on every keystroke.
     */
    private Drawable enabledBackground, disabledBackground;
    private LoadingHelper progressDialog;

    @Override
    protected ModifyNicknameBinding createBinding() {
        return ModifyNicknameBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    private void initViews() {
        setTitleTextWithGravity("修改昵称", Gravity.LEFT);
        // The loader attaches to loadingContainer rather than the root view.
        progressDialog = new LoadingHelper(binding.loadingContainer);
        binding.formContainer.setBackground(DrawableUtils.createSolidDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
        enabledBackground = DrawableUtils.createSolidDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22.5f));
        disabledBackground = DrawableUtils.createSolidDrawable(getResources().getColor(R.color.color_FB7A7A), DimenUtils.dp(22.5f));
        // Submit stays disabled until the watcher sees text.
        binding.submitButton.setBackground(disabledBackground);
        binding.submitButton.setEnabled(false);

        binding.nicknameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Button background, enabled state and clear icon all follow one emptiness test,
                // so a lone space counts as text and enables submit.
                String text = binding.nicknameInput.getText().toString();
                binding.submitButton.setBackground(!TextUtils.isEmpty(text) ? enabledBackground : disabledBackground);
                binding.submitButton.setEnabled(!TextUtils.isEmpty(text));
                binding.clearIcon.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
            }
        });
        binding.submitButton.setOnClickListener(this);
        binding.clearIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                showLoading();
                presenter.updateNickname(binding.nicknameInput.getText().toString());
                break;
            case R.id.iv_clear:
                // Setting empty text fires the watcher, which disables submit and hides the clear
                // icon again.
                binding.nicknameInput.setText("");
                break;
        }
    }

    @Override
    public void onNicknameUpdated() {
        if (!isActivityAlive()) return;
        showToast("修改成功");
        // The broadcast is sent before finish, while the activity is still alive.
        BroadcastUtils.send(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
        finish();
    }

    @Override
    public void showLoading() {
        if (isActivityAlive()) {
            progressDialog.show();
        }
    }

    @Override
    public void showError(String error) {
        if (isActivityAlive()) {
            progressDialog.hide();
            showToast(error);
        }
    }

    @Override
    public NicknamePresenter createPresenter() {
        return new NicknamePresenter(this);
    }
}
