/*
 * Shows a fixed message given at construction. onCreate writes it into the content view, and the
 * confirm button only dismisses the dialog, with no callback to the caller.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ixtero.android.R;

/**
 * 须知弹窗: a message with a button that closes it.
 */
public class NoticeDialog extends Dialog {
    private final String message;

    public NoticeDialog(Context context, String message) {
        super(context, R.style.AppTheme_GeneralDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_notice);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
