/*
 * Bottom sheet with a payment amount and two channel buttons. The setters return the dialog so
 * calls can be chained, and the amount and listener must be set before show because onCreate reads
 * them once. A channel tap closes the sheet first and then reports the channel constant, so the
 * listener runs after the dialog is gone.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtero.android.R;

/**
 * 支付方式弹窗: shows the amount and lets the user pick Alipay (2) or WeChat (3); callers map 2 to pay type 32, else 33.
 */
public class PayChannelDialog extends Dialog {
    public static final int CHANNEL_ALIPAY = 2;
    public static final int CHANNEL_WECHAT = 3;

    private String amount;
    private PayChannelListener listener;

    public PayChannelDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    public PayChannelDialog setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * Converts the integer to its decimal text, so 30 becomes "30", and stores it like the string
     * form.
     */
    public PayChannelDialog setAmount(int amount) {
        return setAmount(String.valueOf(amount));
    }

    public PayChannelDialog setListener(PayChannelListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_pay_channel);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        ((TextView) findViewById(R.id.tv_amount)).setText(amount);
        findViewById(R.id.tv_alipay).setOnClickListener(v -> onChannelClick(CHANNEL_ALIPAY));
        findViewById(R.id.tv_wechat).setOnClickListener(v -> onChannelClick(CHANNEL_WECHAT));
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismissing first means a listener that opens another screen does not find this sheet still
     * on top. Without a listener, the tap only closes the sheet.
     */
    private void onChannelClick(int payType) {
        dismiss();
        if (listener != null) {
            listener.onChannelSelected(payType);
        }
    }

    public interface PayChannelListener {
        void onChannelSelected(int payType);
    }
}
