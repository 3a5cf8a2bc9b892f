/*
 * Dialog with two choices: contacting customer service dismisses the dialog and then opens the
 * service centre through JumpHelper, while cancel only dismisses it.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.ixtero.android.R;

import app.dialog.JumpHelper;

/**
 * 客服弹窗: offers the customer service centre.
 */
public class ServiceDialog extends Dialog {

    public ServiceDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_service);
        findViewById(R.id.tv_contact_customer_service).setOnClickListener(v -> {
            // The dialog is dismissed before the service centre opens, so it is not left showing
            // over the next screen.
            dismiss();
            JumpHelper.openServiceCenter();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
