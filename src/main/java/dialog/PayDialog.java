/*
 * Shows the outcome of an order check. The constructor creates a LoginPresenter4 with this dialog
 * as its view, and onCreate starts the query with the order id. The presenter then calls back the
 * view methods, each of which sets the message text. Dismissing also calls the presenter's
 * onDestroy, which ties its lifetime to the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtero.android.R;

import app.presenter.LoginPresenter4;

/**
 * 支付结果弹窗: after the pay screen reports a payment, asks the server for the order's result
 * (LoginPresenter4) and shows it. productType is the kind of order paid (2 = recharge).
 */
public class PayDialog extends Dialog implements LoginPresenter4.LoginView {
    private final String orderId;
    private final int productType;
    private final LoginPresenter4 presenter;
    private TextView messageView;

    public PayDialog(Context context, String orderId, int productType) {
        super(context, R.style.AppTheme_GeneralDialog);
        this.orderId = orderId;
        this.productType = productType;
        this.presenter = new LoginPresenter4(this);
    }

    /**
     * Sets back-key cancel and outside-touch cancel together, so one call either locks the dialog
     * against both or allows both.
     */
    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
        setCanceledOnTouchOutside(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_pay_result);
        messageView = findViewById(R.id.tv_message);
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        // The query starts only after messageView is found, because the presenter's callbacks
        // write into it.
        presenter.submitToken(orderId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        presenter.onDestroy();
    }

    @Override
    public void showProgress() {
        messageView.setText("正在查询支付结果...");
    }

    @Override
    public void showMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void showResult(int code, int state, String name, String message) {
        // State 1 shows a fixed success text, and any other state shows the message passed in. The
        // code and name values are not displayed.
        messageView.setText(state == 1 ? "支付成功" : message);
    }

    @Override
    public void showRetry() {
        messageView.setText("支付结果查询失败，请稍后在充值记录中查看");
    }
}
