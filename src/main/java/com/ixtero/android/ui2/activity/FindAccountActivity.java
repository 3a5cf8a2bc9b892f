/*
 * Shows the start of account recovery: two styled buttons and a hint sentence whose
 * contact-support phrase becomes a clickable link. Tapping the phrase opens the support link held
 * in ServerConfig in an external app. A toast is shown instead when the link is missing or cannot
 * be opened.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.config.ServerConfig;
import app.binding.FindAccountBinding;
import app.dialog.JumpHelper;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import mvp.BasePresenter;

import util.DimenUtils;
import util.DrawableUtils;
import util.SpannableTextUtils;

/**
 *
 * 找回账号主页面
 *
 */
public class FindAccountActivity extends BaseBindingTitleActivity<FindAccountBinding, BasePresenter<?>> implements View.OnClickListener {

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * The item always renders in the link colour. Its click opens support only when the text
     * contains the support phrase, so an item built with other text does nothing when tapped.
     */
    private SpannableTextUtils.SpannableTextItem createServiceAction(String text) {
        return new SpannableTextUtils.SpannableTextItem() {
            @Override
            public void onClick() {
                if (text.contains("联系客服")) {
                    openCustomerService();
                }
            }

            @Override
            public String getText() {
                return text;
            }

            @Override
            public int getColor() {
                return getResources().getColor(R.color.color_44bdFF);
            }
        };
    }

    /**
     * The service info is read at call time rather than cached, so a value ServerConfig fills in
     * later is still picked up. Null info or an empty link stops here with a toast before any
     * intent is built.
     */
    private void openCustomerService() {
        ServiceInfo serviceInfo = ServerConfig.serviceInfo;
        if (serviceInfo == null || TextUtils.isEmpty(serviceInfo.getQiWeiUrl())) {
            showToast("跳转异常");
            return;
        }
        // Starting the intent can throw, for example when no installed app handles the link, and
        // the catch turns that into a toast. NEW_TASK lets the link open in its own task.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serviceInfo.getQiWeiUrl()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("操作异常");
        }
    }

    private void initViews() {
        setTitleText("忘记账号");
        setTitleGravity(Gravity.LEFT);
        binding.btnLogin.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp(15)));
        binding.btnGetCode.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dp(15)));
        // The callback supplies the full hint sentence, the span items to mark inside it, and the
        // TextView that shows the result.
        SpannableTextUtils.apply(new SpannableTextUtils.SpannableTextCallback<TextView>() {
            @Override
            public SpannableTextUtils.SpannableTextItem[] getItems() {
                return new SpannableTextUtils.SpannableTextItem[]{
                        createServiceAction("联系客服"),
                };
            }

            @Override
            public String getText() {
                return "如有困难，可点此联系客服";
            }

            @Override
            public TextView getTargetView() {
                return binding.tvHint;
            }
        });
        binding.btnLogin.setOnClickListener(this);
        binding.btnGetCode.setOnClickListener(this);
    }

    @Override
    protected FindAccountBinding createBinding() {
        return FindAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_find_account_by_phone) {
            JumpHelper.openFindAccountByPhone();
        } else if (id == R.id.tv_find_account_by_recharge) {
            JumpHelper.openFindAccountByRecharge();
        }
    }

}
