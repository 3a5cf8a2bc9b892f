/*
 * Shows a single-button message with an optional title and a text body, laid out from
 * app_dialog_message2. onCreate inflates the layout, setupViews finds the views and wires the
 * confirm click, and setupWindow sizes the window; the setters write into those views and so only
 * work after that. The nested Builder stores its options and applies them in an onCreate override
 * of the dialog it returns. With no confirm listener the button just dismisses.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.banma.android.R;

import listener.ConfirmDialogListener;
import util.DimenUtils;
import util.DrawableUtils;

/**
 * 交互弹窗
 * */
public class MessageDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private View.OnClickListener confirmListener;

    public MessageDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    private void setupViews() {
        View layoutContent = findViewById(R.id.layout_content);
        confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        layoutContent.setBackground(DrawableUtils.createRoundDrawable(getContext().getResources().getColor(R.color.common_white),
                DimenUtils.dp(10.0F)));
        // The panel uses 10 dp corners and the lone button 20 dp.
        confirmView.setBackground(DrawableUtils.createRoundDrawable(getContext().getResources().getColor(R.color.color_F04141),
                DimenUtils.dp(20.0F)));

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ConfirmDialogListener gets the dialog through onConfirm and other listeners
                // get the clicked view; either way, closing the dialog is left to the listener.
                if (confirmListener != null) {
                    if (confirmListener instanceof ConfirmDialogListener) {
                        ((ConfirmDialogListener) confirmListener).onConfirm(MessageDialog.this);
                    } else {
                        confirmListener.onClick(v);
                    }
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * There is no null check on titleView, so call this only after onCreate; null or empty text
     * hides the title with GONE.
     */
    public void setTitleText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText("");
            titleView.setVisibility(View.GONE);
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            Resources resources = getContext().getResources();
            DisplayMetrics outMetrics = resources.getDisplayMetrics();
            // The window takes 80% of the screen width in portrait and 50% otherwise: a 1080 px
            // wide portrait screen gives 864 px, and a 2400 px wide landscape screen gives 1200
            // px.
            if (outMetrics.widthPixels < outMetrics.heightPixels) {
                lp.width = (int) (outMetrics.widthPixels * 0.8);
            } else {
                lp.width = (int) (outMetrics.widthPixels * 0.5);
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public void setConfirmText(String text) {
        // Null or empty text keeps the layout's label; the call is ignored before onCreate.
        if (confirmView != null && !TextUtils.isEmpty(text)) {
            confirmView.setText(text);
        }
    }

    /**
     * A null CharSequence becomes an empty body.
     */
    public void setContent(CharSequence text) {
        if (contentView != null) {
            contentView.setText(text == null ? "" : text);
        }
    }

    public void setContent(String text) {
        if (contentView != null) {
            contentView.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Takes Gravity flags for the text inside the body view; the call is ignored before onCreate.
     */
    public void setContentGravity(int gravity) {
        if (contentView != null) {
            contentView.setGravity(gravity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_message2);
        setupViews();
        setupWindow();
    }

    /**
     * Holds options until the dialog is created. gravity is boxed so that null means the layout's
     * own alignment is kept.
     */
    public static class Builder {
        public final Context context;
        private boolean cancelable;
        private boolean cancelOnTouchOutside;
        private String title;
        private String content;
        private Integer gravity;
        private CharSequence contentSequence;
        private String confirmText;
        private View.OnClickListener confirmListener;

        public Builder(Context context) {
            this.context = context;
            this.cancelable = true;
            this.cancelOnTouchOutside = true;
        }

        public Builder setTitle(String v) {
            title = v;
            return this;
        }

        /**
         * Each content setter clears the other field, so the later call decides the body.
         */
        public Builder setContent(String v) {
            contentSequence = null;
            content = v;
            return this;
        }

        public Builder setContent(CharSequence v) {
            content = null;
            contentSequence = v;
            return this;
        }

        public Builder setConfirmText(String v) {
            confirmText = v;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public MessageDialog build() {
            // The anonymous subclass reads the Builder's fields in onCreate, at first show, so
            // Builder changes made after build() still apply.
            return new MessageDialog(context) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    // Must run first so the views exist for the setters that follow.
                    super.onCreate(savedInstanceState);
                    setTitleText(title);
                    // A non-empty String wins; otherwise the CharSequence is used, and a null one
                    // shows an empty body.
                    if (!TextUtils.isEmpty(content)) {
                        setContent(content);
                    } else {
                        setContent(contentSequence);
                    }
                    if (gravity != null) {
                        setContentGravity(gravity);
                    }
                    setConfirmText(confirmText);
                    // A null listener leaves the button dismissing the dialog.
                    setConfirmListener(confirmListener);
                    setCancelable(cancelable);
                    setCanceledOnTouchOutside(cancelOnTouchOutside);
                }
            };
        }
    }
}
