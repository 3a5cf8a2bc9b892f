/*
 * Lets a logged-in user pick a preset recharge amount or type a custom one, choose one of the
 * available payment channels, start a payment, and react to the result returned in
 * onActivityResult. initViews builds the six-option amount grid and the channel list, and shows
 * the account and balance. The selected grid option (selectedOption) and the custom-amount field
 * exclude each other: picking an option hides the field, and opening the field clears the option.
 * updateAmountDisplay and submitRecharge both read whichever of the two is active, the first to
 * fill the labels and the second to build a PayOrder whose amount is 100 times the chosen value.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.RechargeOptionAdapter;
import adapter.RechargeWayAdapter;

import dialog.PayDialog;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.RechargeOptionInfo;
import com.ixtero.android.data.entity.RechargeWayInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.ChargeBinding;

import callback.ResultCallback;

import app.config.ServerConfig;
import app.config.UserSession;

import app.dialog.JumpHelper;

import app.presenter.UserInfoPresenter2;

import order.PayOrder;

import pay.PayChannelUtils;
import payment.PaymentLauncher;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;

public class ChargeActivity extends BaseBindingTitleActivity<ChargeBinding, UserInfoPresenter2>
        implements View.OnClickListener, UserInfoPresenter2.UserInfoView {

    /**
     * Built in initViews from denominations, one entry per value, in the same order.
     */
    private List<RechargeOptionInfo> rechargeOptions;
    private RechargeOptionAdapter optionAdapter;
    /**
     * Null while the custom-amount field is in use; updateAmountDisplay and submitRecharge fall
     * back to the typed text only in that case.
     */
    private RechargeOptionInfo selectedOption;  // 选中的充值面额

    private RechargeWayAdapter wayAdapter;
    /**
     * Holds only the channels PayChannelUtils reported at setup; if it is empty, submitRecharge
     * refuses to pay.
     */
    private List<RechargeWayInfo> payWays;
    /**
     * Each value becomes one grid option with id index + 1, so 10 gets id 1 and 2000 gets id 6,
     * which leaves id 0 free to mean no selection in toggleCustomAmount.
     */
    private final int[] denominations = new int[]{10,50,100,500,1000,2000};

    @Override
    protected ChargeBinding createBinding() {
        return ChargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish keeps initViews from running, so no views or adapters are
        // set up for a logged-out user.
        if (!UserSession.isLoggedIn()) {
            // 如果用户没登录就没必要进这个界面
            finish();
            return;
        }
        setTitleTextWithGravity("充值", Gravity.LEFT);

        // 明细按钮
        addTitleBarRightTextWithCallback("明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到明细页面
                JumpHelper.openChargeDetail();
            }
        }, new ResultCallback<View>() {
            @Override
            public void onResult(View view) {
                // 修改一下样式
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(getResources().getColor(R.color.common_w3));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.getPaint().setFakeBoldText(false);
                }
            }
        });
        initViews();
    }

    /**
     * Order matters here: the balance is shown first, then the grid is filled and item 0
     * preselected, then the channel list is built, and only at the end are the click listeners
     * attached.
     */
    private void initViews() {
        binding.layoutRebate.setVisibility(View.GONE);
        binding.scrollViewContent.setVisibility(View.VISIBLE);

        binding.layoutBalance.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF6565),
                DimenUtils.dpToPx(10)));
        // 提交按钮
        binding.tvSubmit.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828),
                DimenUtils.dpToPx(22.5f)));

        refreshUserInfo2();

        // 自定义输入的金额变化
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits are ignored while the field is hidden. Because toggleCustomAmount makes
                // the field visible before clearing it, that clear triggers this and resets the
                // labels to 0.
                if (binding.etAmount.getVisibility() == View.VISIBLE) {
                    updateAmountDisplay();
                }
            }
        });

        binding.rvOption.setHasFixedSize(false);
        optionAdapter = new RechargeOptionAdapter(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is read as the adapter position of the option.
                int position = (int) v.getTag();
                selectedOption = optionAdapter.getItem(position);
                optionAdapter.setSelectedId(selectedOption.getId());
                // Rebinding every cell lets each one compare itself against the new selected id,
                // so the old highlight goes away.
                optionAdapter.notifyDataSetChanged();

                // 不使用自定义金额
                toggleCustomAmount(false);
                // Runs after the toggle because selectedOption is now set, so the labels show the
                // chosen denomination rather than the typed text.
                updateAmountDisplay();
            }
        });

        // Three columns, so the six denominations fill two rows.
        binding.rvOption.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvOption.setAdapter(optionAdapter);
        rechargeOptions = new ArrayList<>();
        for (int i = 0; i < denominations.length; i++) {
            RechargeOptionInfo info = new RechargeOptionInfo();
            info.setId(i + 1);
            info.setDenomination(denominations[i]);
            info.setUnit("饺子币");
            rechargeOptions.add(info);
        }
        optionAdapter.setNewData(rechargeOptions);
        // Preselecting the first option gives the screen an amount with no user action; for
        // example, the button reads 确认支付：10元 right after opening.
        if (rechargeOptions.size() > 0) {
            selectedOption = optionAdapter.getItem(0);
            optionAdapter.setSelectedId(selectedOption.getId());
            updateAmountDisplay();  // 刷新一下显示
        }
        optionAdapter.notifyDataSetChanged();

        payWays = new ArrayList<>();
        if (PayChannelUtils.isAlipayAvailable()) {
            // 显示支付宝
            RechargeWayInfo way = new RechargeWayInfo();
            way.setWayType(32);
            // Ids count up from 1 in insertion order, so if only the second channel is available
            // it gets id 1.
            way.setId(payWays.size() + 1);
            way.setName("支付宝支付");
            way.setDrawableId(R.drawable.app_img_pay_alipay2);
            payWays.add(way);
        }
        if (PayChannelUtils.isWeixinAvailable()) {
            // 显示微信
            RechargeWayInfo way = new RechargeWayInfo();
            way.setWayType(33);
            way.setId(payWays.size() + 1);
            way.setName("微信支付");
            way.setDrawableId(R.drawable.app_img_pay_weixin2);
            payWays.add(way);
        }
        binding.rvPayWay.setHasFixedSize(false);
        binding.rvPayWay.setLayoutManager(new LinearLayoutManager(this));
        // submitRecharge later reads this adapter's selected position to pick the channel's
        // wayType.
        wayAdapter = new RechargeWayAdapter();
        wayAdapter.setNewData(payWays);
        binding.rvPayWay.setAdapter(wayAdapter);

        // All three listeners route to onClick, which dispatches on the view id.
        binding.tvSubmit.setOnClickListener(this);
        binding.layoutOtherAmount.setOnClickListener(this);
        binding.layoutRebate.setOnClickListener(this);
    }

    @Override
    public UserInfoPresenter2 createPresenter() {
        return new UserInfoPresenter2(this);
    }

    /**
     * 处理返回键点击
     */
    @Override
    protected void onBackClick() {
        // Hides the keyboard that the custom-amount field may have opened before the base class
        // handles leaving.
        hideKeyboard();
        super.onBackClick();
    }

    /**
     * 设置按钮的文字
     */
    public void setPayButtonText(String text) {
        // Callers pass the amount with its unit, for example 50元 from updateAmountDisplay.
        binding.tvSubmit.setText("确认支付：" + text);
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        // The field is read even when a preset option is selected. Empty or non-numeric text makes
        // valueOf throw, which leaves inputAmount at 0.
        String amountText = binding.etAmount.getText().toString();
        int inputAmount = 0;
        try {
            inputAmount = Integer.valueOf(amountText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These checks apply only without a preset option; with one, the typed value is ignored
        // entirely.
        if (selectedOption == null && inputAmount == 0) {
            showToast("请选择或填入金额");
            return;
        }

        // Zero was caught above, so this catches negative input such as -5.
        if (selectedOption == null && inputAmount < 1) {
            showToast("充值最低不少于1元");
            return;
        }

        // The amount is multiplied by 100 below, so it must stay within int range after that.
        if (selectedOption == null && inputAmount > Integer.MAX_VALUE / 100) {
            // With Integer.MAX_VALUE at 2147483647 the limit is 21474836, which becomes 2147483600
            // after the multiplication; 21474837 is refused here.
            showToast("充值金额过大");
            return;
        }

        // The list is empty when neither channel was available during initViews.
        if (payWays.size() == 0) {
            // 支付方式为空的话，直接提示出错
            showToast("登录信息过期或数据错误，请重新登录");
            return;
        }

        PayOrder payOrder = new PayOrder();
        // The amount sent is 100 times the chosen value: preset 50 gives 5000, custom 7 gives 700.
        payOrder.setAmount(100 * (selectedOption != null ? selectedOption.getDenomination() : inputAmount));
        Log.e("devlog", "money=" + payOrder.getAmount());

        // The selected position indexes wayAdapter's items, which are the entries of payWays in
        // insertion order.
        Log.e("devlog", "getWayType=" + wayAdapter.getItem(wayAdapter.getSelectedPosition()).getWayType());
        PaymentLauncher.startPay(this,
                wayAdapter.getItem(wayAdapter.getSelectedPosition()).getWayType(),
                2, payOrder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 16 is handled; every other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                int payResult = data.getIntExtra("pay_result", -1);
                String errorMsg = data.getStringExtra("pay_msg");
                String outOrderId = data.getStringExtra("pay_outorderid");
                data.getIntExtra("pay_type", -1);

                // Result 1 opens a PayDialog for the order id with cancel disabled, 2 shows the
                // error text only when it is non-empty, and 3 reports cancellation. Any other
                // value, including the default -1, does nothing.
                if (payResult == 1) {
                    // 支付成功
                    PayDialog dialog = new PayDialog(ChargeActivity.this,
                            outOrderId,
                            2);
                    dialog.setCancelEnabled(false);
                    dialog.show();
                }
                else if (payResult == 2) {
                    // 支付失败
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtils.showToast(errorMsg);
                    }
                }
                else if (payResult == 3) {
                    showToast("已取消支付");
                }
            }
        }
    }

    /**
     * 刷新用户余额
     */
    @Override
    public void refreshUserInfo() {
        // Presenter callback; it delegates so the first display and later refreshes share one
        // path.
        refreshUserInfo2();
    }

    /**
     * With no session user the views are left as they are.
     */
    private void refreshUserInfo2() {
        UserInfo userInfo = UserSession.getUser();
        if (userInfo == null) {
            return;
        }

        // 显示用户账号
        binding.tvUserInfo.setText(String.format("账号：%s", userInfo.getUserName()));

        // 显示余额
        if (ServerConfig.brandInfo != null && !TextUtils.isEmpty(ServerConfig.brandInfo.getCoinName())) {
            // The brand's coin name, when configured, appears in both the balance title and the
            // ratio text; otherwise fixed fallback text is used.
            binding.tvBalanceTitle.setText(String.format("%s余额", ServerConfig.brandInfo.getCoinName()));
            binding.tvRebate.setText(String.format("（充值比例：1元=1%s）", ServerConfig.brandInfo.getCoinName()));
        }
        else {
            binding.tvBalanceTitle.setText("平台币余额");
            binding.tvRebate.setText("（充值比例：1元=1平台币）");
        }
        // Going through String.valueOf and BigDecimal removes trailing zeros: a coin value of
        // 100.0 shows as 100 and 12.50 as 12.5. toPlainString stops the 1E+2 form that
        // stripTrailingZeros would otherwise give for 100.
        BigDecimal decimal = new BigDecimal(String.valueOf(userInfo.getCoin()));
        binding.tvCoinNum.setText(decimal.stripTrailingZeros().toPlainString());
        // The cached session user is shown first, and then UserSession is asked for a refresh.
        UserSession.requestRefresh();
    }

    /**
     * 显示或隐藏其它金额
     */
    private void toggleCustomAmount(boolean show) {
        // The selected state marks the other-amount row, and the underline follows the field's
        // visibility.
        binding.layoutOtherAmount.setSelected(show);
        binding.etAmount.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.viewAmountLine.setVisibility(binding.etAmount.getVisibility());
        if (show) {
            // Id 0 matches no option because option ids start at 1, so no cell stays highlighted.
            selectedOption = null;
            optionAdapter.setSelectedId(0);
            optionAdapter.notifyDataSetChanged();

            // 清空内容
            binding.etAmount.setText("");

            // 获取焦点
            binding.etAmount.setFocusable(true);
            binding.etAmount.setFocusableInTouchMode(true);
            binding.etAmount.requestFocus();
            DimenUtils.showSoftKeyboard(this, binding.etAmount);
        }
        else {
            // Switching back to a preset also closes any keyboard that the field opened.
            DimenUtils.hideSoftKeyboard(this);
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // 开始充值
                submitRecharge();
                break;
            case R.id.layout_other_amount:
                // 选择其它金额
                toggleCustomAmount(true);
                break;
            case R.id.layout_rebate:
                // 刷新金额显示
                updateAmountDisplay();
                break;
        }
    }

    /**
     * 刷新金额的显示
     */
    private void updateAmountDisplay() {
        // A selected preset takes priority over any typed text.
        if (selectedOption != null) {
            // 使用选中的面额
            binding.tvReceiveCoin.setText(selectedOption.getDenomination() + "饺子币");
            setPayButtonText(selectedOption.getDenomination() + "元");
        }
        else {
            // 使用自定义金额
            String amountText = binding.etAmount.getText().toString();
            if (TextUtils.isEmpty(amountText)) {
                binding.tvReceiveCoin.setText("0饺子币");
                setPayButtonText("0元");
            }
            else {
                try {
                    // Text beyond int range, such as 3000000000, or non-digits throws before
                    // either label changes, so both keep their previous values.
                    int amount = Integer.parseInt(amountText);
                    setPayButtonText(amount + "元");
                    binding.tvReceiveCoin.setText(amount + "饺子币");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
