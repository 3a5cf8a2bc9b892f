/*
 * Real-name identity form: on open it asks the presenter for existing identity data, and if any
 * arrives it fills in both fields and locks the form. Submitting checks that the name and ID
 * number are not empty, then passes them to the presenter along with the session account and
 * token. A successful submit broadcasts a user-info change and closes the screen. The
 * "intent_key_can_close" extra controls whether the user may leave: any nonzero value hides the
 * back button, and a value of 1 also blocks back presses while the server config supplies a tip.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import app.config.ServerConfig;
import app.config.UserSession;
import app.dialog.LoadingHelper;
import app.presenter.IdentityPresenter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.IdConfigInfo;
import com.ixtero.android.ui.widget.button.AlphaButton;

import util.BroadcastUtils;
import util.ToastUtils;

public class IdentityCollectNewActivity extends BaseTitleActivity<IdentityPresenter> implements IdentityPresenter.IdentityView, View.OnClickListener{
    private ScrollView scrollContainer;
    private TextView usernameText;
    private EditText nameInput, idCardInput;
    private AlphaButton submitButton;
    private LoadingHelper loadingHelper;

    /**
     * 1限制返回
     */
    private int canClose = 0;

    @Override
    public void showError(String errMsg) {
        // Errors from both the query and the submit end the loading state and show the message as
        // a toast.
        loadingHelper.hide();
        ToastUtils.show(errMsg);
    }

    @Override
    public void onIdentityQueried(String name, String idCard) {
        // A queried identity counts as already verified: both inputs and the submit button are
        // disabled, and the button text shows the verified status.
        loadingHelper.hide();
        nameInput.setText(name);
        idCardInput.setText(idCard);
        nameInput.setEnabled(false);
        idCardInput.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("已实名认证");
    }

    @Override
    public void onIdentitySubmitted(int realAuthStatus, String msg) {
        // The returned status and message are not used; any success gives the same toast,
        // broadcast and close.
        ToastUtils.show("已提交实名认证信息");
        //广播通知个人信息发生变化
        BroadcastUtils.send(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is blocked only when canClose is 1 and idConfig has a non-empty tip, and the tip is
        // shown instead. With canClose 1 but no tip configured, back works as usual.
        if (canClose == 1) {
            IdConfigInfo configInfo = ServerConfig.idConfig;
            if (configInfo != null && !TextUtils.isEmpty(configInfo.getRealNameAuthLoginAfterTip())) {
                ToastUtils.show(configInfo.getRealNameAuthLoginAfterTip());
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_identity_collect_new;
    }

    @Override
    protected void onBackClick() {
        // The title-bar back button goes through the same rule as the system back key.
        onBackPressed();
    }

    @Override
    public IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves canClose at 0, which keeps the back button visible and allows
            // leaving.
            canClose = getIntent().getIntExtra("intent_key_can_close", 0);
        }
        // Any nonzero value hides the button, even though only 1 blocks the system back key.
        backButton.setVisibility(canClose == 0 ? View.VISIBLE : View.GONE);
        setTitleText("实名认证");

        scrollContainer = (ScrollView) findViewById(R.id.scrollview);
        usernameText = (TextView) findViewById(R.id.tv_username);
        nameInput = (EditText) findViewById(R.id.et_username);
        idCardInput = (EditText) findViewById(R.id.et_card);
        submitButton = (AlphaButton) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        // The query starts before loadingHelper is created below, so its callbacks rely on that
        // field already being set when they run.
        presenter.queryIdentity();
        usernameText.setText("账号：" + UserSession.getUserName());

        loadingHelper = new LoadingHelper(scrollContainer);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String name = nameInput.getText().toString();
            String card = idCardInput.getText().toString();
            // The name is checked before the ID number, and only emptiness is checked; the format
            // is left to the server.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(card)) {
                ToastUtils.show("身份证号码不能为空");
                return;
            }
            String account = UserSession.getUserName();
            String token = UserSession.getToken();
            presenter.submitIdentity(account, token, name, card);
        }
    }
}
