/*
 * Shows one rebate application in read-only form from a RebateRecordInfo passed as a Parcelable
 * intent extra, closing at once with a toast if it is missing. The title bar gains a
 * customer-service icon that opens a URL from ServerConfig.serviceInfo in another app. A copy
 * button appears only when the record carries an inner remark. No presenter is created;
 * rebateInfo, filled in beforePresenterCreate and read in initView and onClick, is the only state.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.ActivityRebateApplyDetailBinding;
import app.config.ServerConfig;
import app.config.UserSession;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.RebateRecordInfo;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import mvp.BasePresenter;

import util.DimenUtils;
import util.DrawableUtils;

public class RebateApplyDetailActivity extends BaseBindingTitleActivity<ActivityRebateApplyDetailBinding, BasePresenter<?>> implements View.OnClickListener {
    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected ActivityRebateApplyDetailBinding createBinding() {
        return ActivityRebateApplyDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    /**
     * Null if the intent or its KEY_REBATE_APPLY_DETAIL extra is missing; initView handles that
     * case.
     */
    private RebateRecordInfo rebateInfo;

    /**
     * Builds a title-bar icon at a fixed pixel size that scales its image to fit inside without
     * cropping.
     */
    private View createIconView(int resId, int width, int height) {
        ImageView iv = new AlphaImageView(this);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageResource(resId);
        iv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return iv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            rebateInfo = intent.getParcelableExtra("KEY_REBATE_APPLY_DETAIL");
        }
    }

    private void initView() {
        if (rebateInfo == null) {
            showToast("[申请详情]数据异常，请重试");
            finish();
            // Returning after finish stops the bindings below from dereferencing a null record.
            return;
        }
        setTitleTextWithGravity("申请返利", Gravity.LEFT);
        // The icon is 17.5dp by 18dp (35 / 2 and 18).
        addTitleBarRightWithClick(createIconView(R.drawable.app_ic_customer_service, DimenUtils.dp2px(35f / 2), DimenUtils.dp2px(18)), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfo serviceInfo = ServerConfig.serviceInfo;
                // A missing service config or an empty URL ends with a toast instead of launching
                // an empty intent.
                if (serviceInfo == null || TextUtils.isEmpty(serviceInfo.getQiWeiUrl())) {
                    showToast("跳转异常");
                    return;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serviceInfo.getQiWeiUrl()));
                    // setFlags replaces any other flags, leaving only FLAG_ACTIVITY_NEW_TASK on
                    // the view intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("操作异常");
                }
            }
        });
        binding.layoutContent.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp2px(10)));
        binding.tvCopy.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_g1), DimenUtils.dp2px(15)));
        binding.tvGameName.setText(rebateInfo.getAppName() != null ? rebateInfo.getAppName() : "");
        // The user name comes from the current session, not from the record.
        binding.tvUserName.setText(UserSession.getUserName() != null ? UserSession.getUserName() : "");
        binding.tvServerName.setText(rebateInfo.getServerName() != null ? rebateInfo.getServerName() : "");
        binding.tvRoleName.setText(rebateInfo.getRoleName() != null ? rebateInfo.getRoleName() : "");
        binding.tvRole.setText(rebateInfo.getRole() != null ? rebateInfo.getRole() : "");
        // Money is formatted with %s, e.g. 30 gives "30元".
        binding.tvMoney.setText(String.format("%s元", rebateInfo.getMoney()));
        binding.tvRechargeDate.setText(rebateInfo.getRechargeYmd() != null ? rebateInfo.getRechargeYmd() : "");
        binding.tvApplyTime.setText(rebateInfo.getInsertTime() != null ? rebateInfo.getInsertTime() : "");
        binding.tvApplyRemark.setText(rebateInfo.getRemark() != null ? rebateInfo.getRemark() : "");
        binding.tvInnerRemark.setText(rebateInfo.getInnerRemark() != null ? rebateInfo.getInnerRemark() : "");
        // The copy button is shown and wired only when there is an inner remark; otherwise GONE
        // also removes the space it takes.
        if (!TextUtils.isEmpty(rebateInfo.getInnerRemark())) {
            binding.tvCopy.setVisibility(View.VISIBLE);
            binding.tvCopy.setOnClickListener(this);
        } else {
            binding.tvCopy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_copy) {
            // Re-checks the record so a click cannot copy a null or empty remark.
            if (rebateInfo != null && !TextUtils.isEmpty(rebateInfo.getInnerRemark())) {
                DimenUtils.copyToClipboard(rebateInfo.getInnerRemark());
                showToast("已复制");
            }
        }
    }
}
