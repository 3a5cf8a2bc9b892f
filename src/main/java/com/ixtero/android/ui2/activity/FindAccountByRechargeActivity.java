/*
 * Recovers an account from a past recharge: the user enters a payment order number and picks the
 * recharge date in a date-picker dialog shown at the bottom. The picked date is stored in
 * rechargeTimestamp as whole seconds and displayed as yyyy/MM/dd. On submit both inputs are
 * checked and passed to BindPhonePresenter2.reportPayment. Results arrive through the same view
 * callbacks as the phone recovery screen: they hide the loading overlay, then open a result screen
 * or toast.
 */
package com.ixtero.android.ui2.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.config.ActivityStack;

import app.binding.FindAccountByRechargeBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.BindPhonePresenter2;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import util.DimenUtils;
import util.DrawableUtils;

import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FindAccountByRechargeActivity extends BaseBindingTitleActivity<FindAccountByRechargeBinding, BindPhonePresenter2> implements BindPhonePresenter2.BindPhoneView, View.OnClickListener {

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    /**
     * Whole seconds of the picked date. A value of 0 means no date has been picked, and submit
     * rejects it.
     */
    private long rechargeTimestamp;
    private LoadingHelper loadingHelper;
    /**
     * A new picker replaces this one on every tap of the date field.
     */
    private TimePickerView datePicker;

    /**
     * Builds a picker as a dialog; the type flags show year, month and day and hide hour, minute
     * and second. The dialog is then restyled: a full-width white container, the window anchored
     * at the bottom, and a top bar with only its upper corners rounded.
     */
    private void showDatePicker(OnTimeSelectListener onDateSelectListener) {
        datePicker = new TimePickerBuilder(this, onDateSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleText("选择充值日期")
                .setSubCalSize(13)
                .setTitleSize(15)
                .setContentTextSize(15)
                .setTitleBgColor(getResources().getColor(R.color.common_transparent))
                .setSubmitColor(getResources().getColor(R.color.color_44bdFF))
                .setCancelColor(getResources().getColor(R.color.common_w3))
                .setDividerColor(getResources().getColor(R.color.common_bold_line))
                .setBgColor(getResources().getColor(R.color.common_transparent))
                .isDialog(true)
                .build();
        Dialog dialog = datePicker.getDialog();
        // Restyling is skipped when the builder yields no dialog, but the picker is still shown
        // below.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            datePicker.getDialogContainerLayout().setLayoutParams(params);
            datePicker.getDialogContainerLayout().setBackgroundColor(getResources().getColor(R.color.common_white));
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            RelativeLayout rvTopbar = dialog.findViewById(R.id.rv_topbar);
            int cornerRadius = DimenUtils.dp(5);
            int bgColor = getResources().getColor(R.color.common_white);
            float radius = cornerRadius;
            float[] cornerRadii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
            rvTopbar.setBackground(DrawableUtils.createCornerDrawable(bgColor, cornerRadii));
        }
        datePicker.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setTitleText("忘记账号");
        setTitleGravity(Gravity.LEFT);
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
        binding.layoutDate.setOnClickListener(this);
    }

    @Override
    protected FindAccountByRechargeBinding createBinding() {
        return FindAccountByRechargeBinding.inflate(getLayoutInflater());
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
        JumpHelper.showFindAccountFailure(username);
    }

    @Override
    public void onUsernameLoaded(String username) {
        loadingHelper.hide();
        if (TextUtils.isEmpty(username)) {
            showToast("未正确返回账号");
        } else {
            JumpHelper.showFindAccountSuccess(username);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_date) {
            showDatePicker(new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The picker can report a choice after this screen has started closing.
                    // Returning early avoids writing to the binding at that point.
                    if (!isActivityAlive()) {
                        return;
                    }
                    // Milliseconds are cut to whole seconds, so 86,400,500 ms becomes 86,400,
                    // which is the form reportPayment receives.
                    rechargeTimestamp = date.getTime() / 1000;
                    // A fixed locale keeps the shown date format independent of the device
                    // language.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                    String time = dateFormat.format(date.getTime());
                    binding.tvDate.setText(time);
                }
            });
        } else if (id == R.id.tv_submit) {
            String orderNo = binding.etOrderNo.getText().toString();
            if (TextUtils.isEmpty(orderNo)) {
                showToast("请输入支付宝/微信订单号");
                return;
            }
            // Both the stored seconds and the displayed text must be set. If either is missing, no
            // date counts as picked.
            if (rechargeTimestamp == 0 || TextUtils.isEmpty(binding.tvDate.getText().toString())) {
                showToast("请选择充值日期");
                return;
            }
            hideKeyboard();
            presenter.reportPayment(orderNo, rechargeTimestamp);
        }
    }
}
