/*
 * Displays the gift code and usage text passed to the constructor. The copy button hands the code
 * to DimenUtils.copyText and then closes the dialog, while the close icon only closes it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtero.android.R;

import util.DimenUtils;

/**
 * 礼包码弹窗: the received gift code, how to use it, and a button that copies the code.
 */
public class GiftCodeDialog extends Dialog {
    private final String code;
    private final String method;

    public GiftCodeDialog(Context context, String code, String method) {
        super(context, R.style.AppTheme_GeneralDialog);
        this.code = code;
        this.method = method;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_gift_code);
        ((TextView) findViewById(R.id.tv_code)).setText(code);
        ((TextView) findViewById(R.id.tv_method)).setText(method);
        // Copying runs before dismiss, so one tap both copies the stored code and closes the
        // dialog.
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            DimenUtils.copyText(code);
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
