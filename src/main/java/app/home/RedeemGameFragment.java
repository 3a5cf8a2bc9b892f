/*
 * Lists games whose sub-accounts can be redeemed and runs the paid redeem flow for one of them.
 * Tapping the option button of an item in status 0 shows a confirmation dialog with the amount,
 * then a pay-channel dialog, and startPayment builds a PayOrder with the amount multiplied by 100
 * and hands it to PaymentLauncher. An OK result for request code 16 whose pay_result is 1 starts
 * queryPayResult, which gives the returned order id to a LoginPresenter4 whose view callbacks show
 * progress, a toast, the redeem result screen or a retry dialog. The single payQueryHelper field
 * is shared by these steps: it is destroyed before each replacement and again in onDestroy.
 */
package app.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.RecycleOrRansomAltInfo;
import com.ixtero.android.data.entity.RecycleOrRansomGameAltInfo;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.framework.base.BaseApplication;

import java.math.BigDecimal;

import app.adapter.RecycleGameAdapter;
import util.DimenUtils;
import util.DrawableUtils;
import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;
import app.dialog2.InquireDialog;
import order.PayOrder;
import listener.ConfirmDialogListener;
import app.listener.ViewItemClickListener;
import payment.PaymentLauncher;
import app.presenter.LoginPresenter4;
import app.presenter.RansomGamePresenter;
import util.ToastUtils;
import dialog.PayChannelDialog;
import dialog.PayChannelDialog.PayChannelListener;

public class RedeemGameFragment extends BaseListFragment<RansomGamePresenter, RecycleOrRansomGameAltInfo>
        implements RansomGamePresenter.RansomGameView {
    /**
     * Holds at most one live payment-result query; it is reassigned on each queryPayResult call
     * and released in onDestroy.
     */
    private LoginPresenter4 payQueryHelper;

    private void queryPayResult(final String orderId) {
        // The previous query is destroyed before a new one is made so callbacks of an older query
        // cannot fire alongside the new one.
        if (payQueryHelper != null) {
            payQueryHelper.onDestroy();
        }
        payQueryHelper = new LoginPresenter4(new LoginPresenter4.LoginView() {
            @Override
            public void showMessage(String s) {
                // Every callback first checks that the fragment is still active, so no dialog or
                // toast is shown after it has gone.
                if (DimenUtils.isFragmentActive(RedeemGameFragment.this)) {
                    ProgressDialogHelper.getInstance().dismiss();
                    showToast(s);
                }
            }

            @Override
            public void showResult(int code, int state, String name, String message) {
                if (DimenUtils.isFragmentActive(RedeemGameFragment.this)) {
                    ProgressDialogHelper.getInstance().dismiss();
                    // Only showResult leads to the redeem result screen; showMessage just
                    // dismisses the progress dialog and shows the text.
                    showToast("赎回成功");
                    JumpHelper.openRansomResult();
                }
            }

            @Override
            public void showProgress() {
                if (DimenUtils.isFragmentActive(RedeemGameFragment.this)) {
                    ProgressDialogHelper.getInstance().show("正在查询支付结果...");
                }
            }

            @Override
            public void showRetry() {
                if (DimenUtils.isFragmentActive(RedeemGameFragment.this)) {
                    ProgressDialogHelper.getInstance().dismiss();
                    // The retry dialog can outlive the fragment, so onConfirm checks again before
                    // resubmitting the same orderId on the current payQueryHelper.
                    new InquireDialog.Builder(getActivity()).setTitle("查询超时")
                            .setContent("查询支付结果超时，是否重新查询？")
                            .setConfirmListener(new ConfirmDialogListener() {
                                @Override
                                public void onConfirm(DialogInterface dialog) {
                                    dialog.dismiss();
                                    if (DimenUtils.isFragmentActive(RedeemGameFragment.this)) {
                                        payQueryHelper.submitToken(orderId);
                                    }
                                }
                            }).build().show();
                }
            }
        });
        // The query starts only after the helper and its callbacks are in place.
        payQueryHelper.submitToken(orderId);
    }

    @Override
    public String getHeaderText() {
        return "您暂无可赎回的游戏~";
    }

    public static RedeemGameFragment newInstance() {
        return new RedeemGameFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public RansomGamePresenter createPresenter() {
        return new RansomGamePresenter(this);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int spacing = DimenUtils.dp(15f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // only the first item also gets spacing on top
                if (position == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        };
    }

    @Override
    protected RecycleGameAdapter createAdapter() {
        // Same adapter class as for recycling, but in mode 2 and with RedeemItemClickListener
        // driving the paid redeem flow.
        return new RecycleGameAdapter(false).setMode(2).setListener(new RedeemItemClickListener());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshLayout != null) {
            refreshLayout.setBackgroundResource(R.color.common_transparent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, request code 16 and an active fragment is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 16 && DimenUtils.isFragmentActive(RedeemGameFragment.this)) {
            // The default of -1 matches no branch, so a missing pay_result does nothing; a failure
            // with empty pay_msg shows no toast either.
            int result = data.getIntExtra("pay_result", -1);
            String msg = data.getStringExtra("pay_msg");
            String orderId = data.getStringExtra("pay_outorderid");
            // pay_result: 1 = paid, 2 = failed, 3 = cancelled
            if (result == 1) {
                // Only result 1 goes on to queryPayResult, and the order id comes from
                // pay_outorderid rather than from the item.
                queryPayResult(orderId);
            } else if (result == 2) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(msg);
                }
            } else if (result == 3) {
                showToast("已取消支付");
            }
        }
    }

    @Override
    public View getEmptyView() {
        // Root is inflated against recyclerView without attaching and cast to LinearLayout, so the
        // layout's root has to stay a LinearLayout.
        LinearLayout parent =
                (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(
                        R.layout.app_view_load_empty2, recyclerView, false);
        TextView textView = (TextView) parent.findViewById(R.id.tv_tips);
        textView.setTextColor(getResources().getColor(R.color.color_797878));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // The tip is overwritten only when getHeaderText is non-empty.
        String msg = getHeaderText();
        if (!TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = DimenUtils.dp(6.5f);
        textView.setLayoutParams(params);

        // The outlined button is added in code below the tip and opens the main screen with 1 and
        // null.
        TextView button = new AlphaTextView(getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER_HORIZONTAL;
        params2.topMargin = DimenUtils.dp(13f);
        button.setBackground(
                DrawableUtils.createRoundStroke(getResources().getColor(R.color.common_transparent),
                        DimenUtils.dp(15), DimenUtils.dp(1),
                        getResources().getColor(R.color.color_F04141)));
        button.setMinWidth(DimenUtils.dp(100));
        button.setMinHeight(DimenUtils.dp(30));
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.color_F04141));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setText("去玩游戏");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openMain(1, null);
            }
        });
        parent.addView(button, params2);
        return parent;
    }

    /**
     * First step of the redeem flow: a tap on tv_option of a non-null item in status 0 opens the
     * confirmation dialog, and every other click is ignored.
     */
    class RedeemItemClickListener implements ViewItemClickListener<RecycleOrRansomAltInfo> {

        @Override
        public void onItemClick(View clickView, RecycleOrRansomAltInfo info) {
            switch (clickView.getId()) {
                case R.id.tv_option:
                    if (info != null && info.getStatus() == 0) {
                        // Going through String.valueOf and stripTrailingZeros keeps the shown
                        // amount short: redeemMoney 10.0 becomes "10.0", then 1E+1, and
                        // toPlainString prints "10"; 12.5 stays "12.5".
                        String amount =
                                new BigDecimal(String.valueOf(info.getRedeemMoney())).stripTrailingZeros()
                                        .toPlainString();
                        // Html.fromHtml is needed so the amount in the font tag is drawn in red
                        // inside the dialog text.
                        new InquireDialog.Builder(getActivity()).setTitle("赎回小号")
                                .setContent(Html.fromHtml(String.format("赎回该小号需支付<font " +
                                        "color='#F04141'>%s</font>元，是否确认赎回", amount)))
                                .setConfirmListener(
                                        new RedeemConfirmDialogListener(amount, info)).build().show();
                    }
                    break;
                default:
                    break;
            }
        }


        /**
         * Carries the formatted price for the pay-channel dialog and the item for the payment
         * itself, so both dialogs work on the same item.
         */
        class RedeemConfirmDialogListener extends ConfirmDialogListener {
            private final String price;
            private final RecycleOrRansomAltInfo info;

            RedeemConfirmDialogListener(String price, RecycleOrRansomAltInfo info) {
                this.price = price;
                this.info = info;
            }


            @Override
            public void onConfirm(DialogInterface dialog) {
                // The confirm dialog is closed first, and the chain stops if the fragment is no
                // longer attached to an activity.
                dialog.dismiss();
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                new PayChannelDialog(activity).setAmount(price)
                        .setListener(new PayChannelListener() {
                            @Override
                            public void onChannelSelected(int payType) {
                                // The raw redeemMoney double, not the formatted price, goes to
                                // startPayment, with altId passed in as the order id.
                                startPayment(payType, info.getRedeemMoney(), info.getAltId());
                            }
                        }).show();
            }
        }
    }

    /**
     * Returns without paying when there is no activity, and shows a toast and returns when the
     * amount is zero or negative.
     */
    final void startPayment(int payType, double redeemMoney, String orderId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (redeemMoney <= 0) {
            showToast("支付金额异常");
            return;
        }
        PayOrder payOrder = new PayOrder();
        // The amount goes through its decimal string before multiplying so the product is exact:
        // 0.29 * 100 as a double is 28.999999999999996 and would truncate to 28, while "0.29"
        // times 100 gives 29; intValue drops any remaining fraction.
        payOrder.setAmount(
                new BigDecimal(String.valueOf(redeemMoney)).multiply(new BigDecimal(100))
                        .intValue());
        payOrder.setGoodsId(orderId);
        // payType 2 selects 32 and every other payType selects 33; 11 is passed unchanged.
        PaymentLauncher.startPay(activity, payType == 2 ? 32 : 33, 11, payOrder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending payment-result query is released with the fragment so its callbacks do not
        // keep running after it is destroyed.
        if (payQueryHelper != null) {
            payQueryHelper.onDestroy();
        }
    }
}
