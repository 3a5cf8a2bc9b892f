/*
 * Runs the recharge screen: the user picks a fixed coin amount or types a custom yuan amount,
 * picks a payment channel, and starts a payment. initView builds both lists and wires the
 * listeners, while selectedDenomination and the custom-amount field hold which amount is chosen.
 * Picking a fixed amount or opening the custom field keeps the two choices exclusive, and
 * updateAmountText repaints the coin total and pay button after each change. submitPay checks the
 * amount, converts it to hundredths and hands it to PaymentLauncher. onActivityResult shows the
 * outcome that comes back.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import c4.AppState;
import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.RechargeOptionInfo;
import com.norvatro.android.data.entity.RechargeWayInfo;
import com.norvatro.android.data.entity.UserInfo;

import d4.AppRouter;

import e4.PayRequest;

import g4.PayChannels;
import g4.PaymentLauncher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import l4.AppUtils;

import o4.ActivityChargeBinding;

import r4.RechargePresenter;

import t4.PayWayAdapter;
import t4.RechargeOptionAdapter;

import u4.PayResultDialog;

import v5.ToastUtils;

public class ChargeActivity extends BaseTitleActivity<RechargePresenter> implements
        View.OnClickListener, RechargePresenter.RechargeView {
    private ActivityChargeBinding binding;

    private RechargeOptionAdapter denominationAdapter;
    /**
     * Fixed amounts in yuan, shown three per row. Each becomes an option whose id is its index
     * plus one, so ids run from 1 to 6.
     */
    private final int[] rechargeDenominations = {10, 50, 100, 500, 1000, 3000};
    private List<RechargeOptionInfo> denominations;
    /**
     * The chosen fixed option, or null while the custom-amount field is in use. submitPay and
     * updateAmountText use this null check to tell the two modes apart.
     */
    private RechargeOptionInfo selectedDenomination;

    private List<RechargeWayInfo> payWays;
    private PayWayAdapter payWayAdapter;

    @Override
    protected View createContentView() {
        binding = ActivityChargeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onBackClick() {
        hideKeyboard();
        super.onBackClick();
    }

    @Override
    public void onUserInfoChanged() {
        refreshUserInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A signed-out user is sent away before any views are filled in, so refreshUserInfo and
        // the list setup never run without a session.
        if (UserSession.isLoggedIn() == false) {
            finish();
            return;
        }
        setTitleText("充值");
        initView();
    }

    private void initView() {
        binding.layoutTitle.ivTitleService.setVisibility(View.VISIBLE);
        binding.layoutRebate.setVisibility(View.GONE);

        binding.ivGrade.setVisibility(View.VISIBLE);
        refreshUserInfo();

        binding.etOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing the text programmatically also fires this watcher. The visibility check
                // limits updates to when the custom field is actually in use.
                if (binding.etOtherAmount.getVisibility() == View.VISIBLE){
                    updateAmountText();
                }
            }
        });

        //充值选项
        binding.recyclerViewOptions.setHasFixedSize(false);
        //不支持多选
        denominationAdapter = new RechargeOptionAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects the adapter to tag each item view with its position, and the cast fails
                // if the tag is not an Integer.
                int position = (int) v.getTag();
                selectedDenomination = denominationAdapter.getItem(position);
                denominationAdapter.setSelectedId(selectedDenomination.getId());
                denominationAdapter.notifyDataSetChanged();

                // Choosing a fixed amount closes the custom field and hides the keyboard, so only
                // one amount source stays active.
                setOtherAmountSelected(false);
                updateAmountText();
            }
        });
        binding.recyclerViewOptions.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerViewOptions.setAdapter(denominationAdapter);
        denominations = new ArrayList<>();
        for (int i = 0; i < rechargeDenominations.length; i++) {
            RechargeOptionInfo info = new RechargeOptionInfo();
            // Ids start at 1 because setOtherAmountSelected passes 0 to clear the highlight, and
            // no built option can match it.
            info.setId(i + 1);
            info.setDenomination(rechargeDenominations[i]);
            info.setUnit("饺子币");
            denominations.add(info);
        }
        denominationAdapter.setData(denominations);
        //默认选中第一个
        if (denominations.size() > 0) {
            selectedDenomination = denominationAdapter.getItem(0);
            denominationAdapter.setSelectedId(selectedDenomination.getId());
            updateAmountText();
        }
        denominationAdapter.notifyDataSetChanged();

        //支付方式
        payWays = new ArrayList<>();
        // Only enabled channels are listed. Each id equals its position plus one, so Alipay gets
        // id 1 when WeChat is off and id 2 when it is on.
        if (PayChannels.isWeixinPayEnabled()) {
            RechargeWayInfo wx = new RechargeWayInfo();
            wx.setWayType(33);
            wx.setId(payWays.size() + 1);
            wx.setName("微信支付");
            wx.setDrawableId(R.drawable.app_img_pay_weixin);
            payWays.add(wx);
        }
        if (PayChannels.isAlipayEnabled()) {
            RechargeWayInfo ali = new RechargeWayInfo();
            ali.setWayType(32);
            ali.setId(payWays.size() + 1);
            ali.setName("支付宝支付");
            ali.setDrawableId(R.drawable.app_img_pay_alipay);
            payWays.add(ali);
        }
        binding.recyclerViewPayWays.setHasFixedSize(false);
        binding.recyclerViewPayWays.setLayoutManager(new LinearLayoutManager(this));
        payWayAdapter = new PayWayAdapter();
        payWayAdapter.setData(payWays);
        binding.recyclerViewPayWays.setAdapter(payWayAdapter);

        binding.layoutTitle.ivTitleService.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.layoutOtherAmount.setOnClickListener(this);
        binding.layoutRebate.setOnClickListener(this);
    }

    /**
     * Toggles custom-amount mode. Turning it on clears the fixed selection and the field, focuses
     * the field, and opens the keyboard. Turning it off only hides the keyboard and leaves the
     * typed text in place.
     */
    private void setOtherAmountSelected(boolean selected) {
        binding.layoutOtherAmount.setSelected(selected);
        // Visibility is set before the text is cleared, so the watcher's setText("") event runs
        // updateAmountText and the display resets to "0饺子币" and "0元".
        binding.etOtherAmount.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.viewOtherAmountLine.setVisibility(binding.etOtherAmount.getVisibility());
        if (selected) {
            selectedDenomination = null;
            denominationAdapter.setSelectedId(0);
            denominationAdapter.notifyDataSetChanged();

            binding.etOtherAmount.setText("");
            binding.etOtherAmount.setFocusable(true);
            binding.etOtherAmount.setFocusableInTouchMode(true);
            binding.etOtherAmount.requestFocus();
            AppUtils.showKeyboard(this, binding.etOtherAmount);
        } else {
            AppUtils.hideKeyboard(this);
        }
    }

    private void refreshUserInfo() {
        UserInfo info = UserSession.getCurrentUser();
        if (info == null) {
            return;
        }
        binding.tvAccount.setText("充值账号：" + info.getUserName());

        if (AppState.brandInfo != null && !TextUtils.isEmpty(AppState.brandInfo.getCoinName())) {
            // The balance passes through BigDecimal so that trailing zeros are dropped without
            // scientific notation. For example, 100.0 becomes "100" rather than "1E+2", and 12.50
            // becomes "12.5".
            binding.tvBalance.setText(String.format("%s余额：%s", AppState.brandInfo.getCoinName(), new BigDecimal(String.valueOf(info.getCoin())).stripTrailingZeros().toPlainString()));
            binding.tvExchangeRate.setText(String.format("1元=1%s", AppState.brandInfo.getCoinName()));
        } else {
            binding.tvBalance.setText(String.format("平台币余额：%s", new BigDecimal(String.valueOf(info.getCoin())).stripTrailingZeros().toPlainString()));
            binding.tvExchangeRate.setText("1元=1平台币");
        }

        // Grades 0 to 5 map to their own icons, and any other value keeps the grade6 icon set as
        // the default.
        int level = UserSession.getGrade();
        int levelResId = R.drawable.jiaozi_ic_grade6;
        switch (level) {
            case 5:
                levelResId = R.drawable.jiaozi_ic_grade5;
                break;
            case 4:
                levelResId = R.drawable.jiaozi_ic_grade4;
                break;
            case 3:
                levelResId = R.drawable.jiaozi_ic_grade3;
                break;
            case 2:
                levelResId = R.drawable.jiaozi_ic_grade2;
                break;
            case 1:
                levelResId = R.drawable.jiaozi_ic_grade1;
                break;
            case 0:
                levelResId = R.drawable.jiaozi_ic_grade0;
                break;
        }
        binding.ivGrade.setImageResource(levelResId);
    }

    private void submitPay() {
        // The custom field is parsed even when a fixed amount is chosen, but its value only counts
        // when selectedDenomination is null. Empty or non-numeric text leaves amount at 0.
        String amountText = binding.etOtherAmount.getText().toString();
        int amount = 0;
        try {
            amount = Integer.valueOf(amountText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The checks apply only to a custom amount and run in order. Zero or unparsable input asks
        // the user to choose, a negative value such as -5 fails the minimum, and anything above
        // Integer.MAX_VALUE / 100 is refused.
        if (selectedDenomination == null && amount == 0) {
            showToast3("请选择或填入金额");
            return;
        }
        if (selectedDenomination == null && amount < 1) {
            showToast3("充值最低不少于1元");
            return;
        }
        if (selectedDenomination == null && amount > Integer.MAX_VALUE / 100) {
            showToast3("充值金额过大");
            return;
        }
        // With no enabled channel there is no item to read a way type from, so the request is
        // stopped before the adapter is queried.
        if (payWays.size() == 0) {
            showToast3("登录信息过期或数据错误，请重新登录");
            return;
        }

        PayRequest request = new PayRequest();
        // Converts yuan to the hundredth unit: 50 becomes 5000. Custom amounts that would
        // overflow the int product are rejected above.
        request.setAmount(100 * (selectedDenomination != null ? selectedDenomination.getDenomination() : amount));
        Log.e("ChargeLog", "money=" + request.getAmount());
        // The way type comes from the adapter's selected row, which is 33 for the WeChat entry and
        // 32 for the Alipay entry as built in initView.
        Log.e("ChargeLog", "getWayType=" + payWayAdapter.getItem(payWayAdapter.getSelectedPosition()).getWayType());

        PaymentLauncher.launch(this, payWayAdapter.getItem(payWayAdapter.getSelectedPosition()).getWayType(), 2, request);
    }

    /**
     * A fixed option wins over the field. An empty field shows zero, and text that does not parse
     * as an int leaves the previous labels unchanged. One yuan is displayed as one coin.
     */
    private void updateAmountText() {
        if (selectedDenomination != null) {
            binding.tvCoinAmount.setText(selectedDenomination.getDenomination() + "饺子币");
            setPayButtonText(selectedDenomination.getDenomination() + "元");
        } else {
            String amount = binding.etOtherAmount.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                binding.tvCoinAmount.setText("0饺子币");
                setPayButtonText("0元");
            } else {
                try {
                    int rebate = Integer.parseInt(amount);
                    setPayButtonText(rebate + "元");
                    binding.tvCoinAmount.setText(rebate + "饺子币");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setPayButtonText(String deno) {
        binding.tvSubmit.setText("确认支付：" + deno);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            submitPay();
        } else if (id == R.id.iv_title_service) {
            AppRouter.openService();
        } else if (id == R.id.layout_rebate) {
            // The rebate row is hidden in initView, so this branch only repaints the current
            // amount.
            updateAmountText();
        } else if (id == R.id.layout_other_amount) {
            setOtherAmountSelected(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 16 is handled. A pay_result of 1 opens a
        // non-cancelable result dialog with the returned order number, 2 shows the returned
        // message when there is one, and 3 reports a cancellation.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                int payResult = data.getIntExtra("pay_result", -1);
                String payMsg = data.getStringExtra("pay_msg");
                String outTradeNo = data.getStringExtra("pay_outorderid");
                data.getIntExtra("pay_type", -1);
                if (payResult == 1) {
                    PayResultDialog dialog = new PayResultDialog(this, outTradeNo, 2);
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (payResult == 2) {
                    if (!TextUtils.isEmpty(payMsg)) {
                        ToastUtils.show(payMsg);
                    }
                } else if (payResult == 3) {
                    showToast3("已取消支付");
                }
            }
        }
    }

    @Override
    public RechargePresenter createPresenter() {
        return new RechargePresenter(this);
    }
}
