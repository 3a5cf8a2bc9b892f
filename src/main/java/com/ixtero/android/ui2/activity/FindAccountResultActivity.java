/*
 * Shows the result of account recovery from three intent extras: a success flag that defaults to
 * false, a message, and the account. On success the message is replaced by one showing the account
 * only as asterisks. The copy button is visible only on success and copies the full account from
 * the extra. On failure the passed message is shown unchanged.
 */
package com.ixtero.android.ui2.activity;

import app.config.ActivityStack;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.FindAccountResultBinding;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import mvp.BasePresenter;

import util.DimenUtils;
import util.DrawableUtils;

public class FindAccountResultActivity extends BaseBindingTitleActivity<FindAccountResultBinding, BasePresenter<?>> {
    /**
     * Returns one asterisk per character, so length 6 gives "******" and length 0 gives an empty
     * string.
     */
    private String buildMaskedAccount(int length) {
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < length; i++) {
            stringBuffer.append("*");
        }
        return stringBuffer.toString();
    }

    /**
     * A null or empty account yields null, which initViews shows as an empty message.
     */
    private String formatAccountMessage(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        String randomAsterisks = buildMaskedAccount(account.length());
        return String.format("您的账号是：%s，请妥善保管", randomAsterisks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        addTitleBarRightText("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing both possible earlier recovery steps and the start screen means
                // closing here leaves the whole flow at once.
                ActivityStack.getInstance().finishActivities(FindAccountByPhoneActivity.class,
                        FindAccountByRechargeActivity.class,
                        FindAccountActivity.class);
                finish();
            }
        });
        binding.btnCopy.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(5)));
        boolean state = getIntent().getBooleanExtra("KEY_RESULT_STATE", false);
        String message = getIntent().getStringExtra("KEY_MESSAGE");
        String account = getIntent().getStringExtra("KEY_ACCOUNT");

        binding.ivResult.setBackgroundResource(state ? R.drawable.app_ic_find_account_success : R.drawable.app_ic_find_account_fail);
        binding.tvResultTitle.setText(state ? "成功找回账号" : "找回账号失败");
        if (state) {
            message = formatAccountMessage(account);
        }
        binding.tvResultMessage.setText(message == null ? "" : message);
        binding.btnCopy.setVisibility(state ? View.VISIBLE : View.GONE);
        // The listener is cleared on failure, matching the hidden button.
        binding.btnCopy.setOnClickListener(state ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(account)) {
                    DimenUtils.copyText(account);
                    showToast("已复制");
                } else {
                    showToast("账号为空");
                }
            }
        } : null);
    }

    @Override
    protected FindAccountResultBinding createBinding() {
        return FindAccountResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }
}
