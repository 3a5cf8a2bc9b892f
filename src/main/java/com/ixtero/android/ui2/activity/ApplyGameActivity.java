/*
 * Collects a game name and submits it through ApplyGamePresenter, with the title bar hidden. Empty
 * input is rejected with a toast before any request is made. Results arrive in onSubmitSuccess or
 * onSubmitFailed, and each one, while the activity is alive, hides the loading helper and shows a
 * toast.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.ApplyGameBinding;
import app.dialog.LoadingHelper;
import presenter.ApplyGamePresenter;

public class ApplyGameActivity extends BaseBindingTitleActivity<ApplyGameBinding, ApplyGamePresenter> implements ApplyGamePresenter.ApplyGameView {

    private LoadingHelper loadingDialog;
    private void initViews(){
        hideTitle();
        loadingDialog = new LoadingHelper(binding.getRoot());
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = binding.etGameName.getText().toString();
                // Empty text stops here with a prompt. Otherwise the keyboard is hidden before the
                // request is sent.
                if(TextUtils.isEmpty(name)){
                    showToast("请输入游戏名");
                }else{
                    hideKeyboard();
                    presenter.submitApply(name);
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        // The isActivityAlive checks in these callbacks skip UI work when a result arrives after
        // the activity has ended.
        if(isActivityAlive()) {
            loadingDialog.hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onSubmitSuccess() {
        if(isActivityAlive()) {
            loadingDialog.hide();
            showToast("已提交，请等待商务接入");
        }
    }

    @Override
    public void onSubmitFailed(String message) {
        if(isActivityAlive()) {
            loadingDialog.hide();
            showToast(message);
        }
    }

    @Override
    protected ApplyGameBinding createBinding() {
        return ApplyGameBinding.inflate(getLayoutInflater());
    }

    @Override
    public ApplyGamePresenter createPresenter() {
        return new ApplyGamePresenter(this);
    }
}
