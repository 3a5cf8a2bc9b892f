/*
 * Settings may come before or after show: each setter stores its value and calls updateViews,
 * which waits until onCreate has found the views and then applies everything. The middle part
 * comes from createContentView, which subclasses can override. Each button routes through
 * onButtonClick.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtero.android.R;

/**
 * 通用提示弹窗: a title, a message, a cancel button and a confirm button. A button click closes
 * the dialog unless setAutoDismiss(false) was called.
 */
public class CommonDialog extends Dialog {
    private final String message;
    private String title;
    private String cancelText;
    private View.OnClickListener cancelListener;
    private String confirmText;
    private View.OnClickListener confirmListener;
    private boolean singleButton;
    private boolean autoDismiss = true;
    /**
     * -1 keeps the gravity from the layout; any other value is applied to the message.
     */
    private int messageGravity = -1;
    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;

    public CommonDialog(Context context, String message) {
        super(context, R.style.AppTheme_GeneralDialog);
        this.message = message;
    }

    /**
     * The view put in the middle of the dialog; it holds tv_dialog_message.
     */
    protected View createContentView() {
        // Inflated without a parent, so the root's layout_ attributes are not applied when it is
        // added to layout_addview.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.app_dialog_common_message, null);
        TextView messageView = contentView.findViewById(R.id.tv_dialog_message);
        messageView.setText(message);
        if (messageGravity != -1) {
            messageView.setGravity(messageGravity);
        }
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_common);
        titleView = findViewById(R.id.tv_dialog_title);
        cancelButton = findViewById(R.id.btn_cancel);
        confirmButton = findViewById(R.id.btn_confirm);
        ((ViewGroup) findViewById(R.id.layout_addview)).addView(createContentView());
        cancelButton.setOnClickListener(v -> onButtonClick(cancelListener, v));
        confirmButton.setOnClickListener(v -> onButtonClick(confirmListener, v));
        updateViews();
    }

    /**
     * The caller's listener runs first, then the dialog closes if autoDismiss is on; with it off,
     * the listener has to close the dialog itself.
     */
    private void onButtonClick(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    private void updateViews() {
        // Views are null until onCreate, so calls made before it only store values; onCreate calls
        // this again to show them.
        if (titleView == null) {
            return;
        }
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
        // An empty cancelText keeps the layout's own label. The confirm button shows only once
        // confirm text is set, so a plain dialog has just the cancel button.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
        cancelButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        confirmButton.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText);
    }

    public void setTitleText(String title) {
        this.title = title;
        updateViews();
    }

    /**
     * Read only when the content view is built in onCreate, so it takes effect only if set before
     * the dialog is first shown.
     */
    public void setMessageGravity(int gravity) {
        this.messageGravity = gravity;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
        updateViews();
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        updateViews();
    }

    /**
     * Also changes the button of a dialog already showing.
     */
    public void setConfirmButton(String text, View.OnClickListener listener) {
        this.confirmText = text;
        this.confirmListener = listener;
        updateViews();
    }

    /**
     * Only the confirm button, with this text and listener.
     */
    public void setSingleButton(String text, View.OnClickListener listener) {
        // singleButton is never cleared, so the cancel button stays hidden for the life of this
        // dialog.
        this.singleButton = true;
        setConfirmButton(text, listener);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }
}
