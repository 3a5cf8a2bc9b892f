/*
 * Screen that asks the user to confirm cancelling their account and then switches to a finished
 * state. The confirm button calls presenter.loadAccountInfo(), and the presenter answers through
 * showLoading, showError and showMessage. showError is the callback that sets cancelled, saves the
 * current user, shows the success text and relabels the confirm button. Once cancelled is true,
 * both the confirm button and finish() log out, mark the session as logged out and call
 * JumpHelper.openMain(4, null).
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.AccountCancellationBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.SessionStore;
import app.presenter.AccountPresenter;

import util.AccountStore;
import util.DimenUtils;
import util.DrawableUtils;

public class AccountCancellationActivity extends BaseBindingTitleActivity<AccountCancellationBinding, AccountPresenter> implements View.OnClickListener, AccountPresenter.AccountView {
    /**
     * Created in onCreate; the null checks cover any presenter callback that arrives before that.
     */
    private LoadingHelper loadingDialog;
    /**
     * Stays false until showError runs. It then changes both what onClick does and what finish()
     * does.
     */
    private boolean cancelled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号注销");
        // The confirm button gets a rounded red background with a corner radius of 22.5 dp.
        binding.sureView.setBackground(DrawableUtils.roundRect(
                getResources().getColor(R.color.color_FF2828),
                DimenUtils.dp(22.5f)));
        loadingDialog = new LoadingHelper(binding.getRoot());
        binding.contentView.setText(Html.fromHtml(this.getString(R.string.app_account_cancellation_content)));
        binding.sureView.setOnClickListener(this);
        binding.cancelView.setOnClickListener(this);
    }

    @Override
    protected AccountCancellationBinding createBinding() {
        return AccountCancellationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLoading() {
        // Returns early when DimenUtils.isActivityAlive reports false, so no dialog or view is
        // touched.
        if (!DimenUtils.isActivityAlive(this)) return;
        if (loadingDialog != null) loadingDialog.show("正在处理中...");
    }

    @Override
    public void showError(String error) {
        if (!DimenUtils.isActivityAlive(this)) return;
        // Even though this is the error callback, it is the one that enters the cancelled state.
        // The error text is still shown as a toast after the loading dialog closes.
        cancelled = true;
        if (loadingDialog != null) loadingDialog.hide();
        showToast(error);
        // Saves the user from UserSession before any logout runs, because logout happens later in
        // onClick or finish.
        AccountStore.save(UserSession.getUser());
        binding.contentView.setText(Html.fromHtml(this.getString(R.string.app_account_cancellation_success)));
        binding.cancelView.setVisibility(View.INVISIBLE);
        binding.sureView.setText("完成");
    }

    @Override
    public void finish() {
        // After cancellation super.finish() is not called, so Back or the cancel button leads to
        // logout and the main screen instead of simply closing. Before cancellation it closes
        // normally.
        if (cancelled) {
            UserSession.logout();
            SessionStore.getInstance().setLoggedOut(true);
            JumpHelper.openMain(4, null);
        } else {
            super.finish();
        }
    }

    @Override
    public void showMessage(String message) {
        if (!DimenUtils.isActivityAlive(this)) return;
        if (loadingDialog != null) loadingDialog.hide();
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The cancel button is only reachable before cancellation, since showError hides it.
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_sure) {
            // The first tap starts the request. A tap after cancellation, when the label reads
            // "完成", runs the same logout steps as finish().
            if (!cancelled) {
                presenter.loadAccountInfo();
            } else {
                UserSession.logout();
                SessionStore.getInstance().setLoggedOut(true);
                JumpHelper.openMain(4, null);
            }
        }
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }
}
