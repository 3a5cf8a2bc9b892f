/*
 * Shows a centered prompt with an optional title, a text body and two rounded buttons, laid out
 * from app_dialog_inquire2. onCreate first inflates the layout. setupViews then finds the views
 * and wires the button clicks, and setupWindow sizes the window. The text setters write straight
 * into those views, so they only take effect after onCreate has run; the nested Builder handles
 * this by storing its values and applying them inside an onCreate override. Each button click goes
 * to its stored listener, or dismisses the dialog when none is set.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spanned;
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
 * 询问弹窗
 * */
public class InquireDialog extends Dialog {
    /**
     * Assigned in setupViews, so these view fields stay null until onCreate has run.
     */
    private TextView titleView;
    private TextView contentView;
    private TextView confirmView;
    private TextView cancelView;
    /**
     * Read at click time rather than when the click handlers are wired, so setting a listener
     * after the dialog is shown still takes effect.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public InquireDialog(Context context) {
        super(context, R.style.AppTheme_GeneralDialog);
    }

    private void setupViews() {
        View layoutContent = findViewById(R.id.layout_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        // Corner radii are given in dp: 10 for the panel and 16 for both buttons.
        layoutContent.setBackground(DrawableUtils.createRoundDrawable(getContext().getResources().getColor(R.color.common_white),
                DimenUtils.dp(10.0F)));
        cancelView.setBackground(DrawableUtils.createRoundDrawable(getContext().getResources().getColor(R.color.color_C9C9C9),
                DimenUtils.dp(16.0F)));
        confirmView.setBackground(DrawableUtils.createRoundDrawable(getContext().getResources().getColor(R.color.color_F04141),
                DimenUtils.dp(16.0F)));

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A ConfirmDialogListener receives the dialog itself through onConfirm, while any
                // other listener gets the clicked view. Either way the dialog stays open unless
                // the listener closes it; only the no-listener branch dismisses here.
                if (confirmListener != null) {
                    if (confirmListener instanceof ConfirmDialogListener) {
                        ((ConfirmDialogListener) confirmListener).onConfirm(InquireDialog.this);
                    } else {
                        confirmListener.onClick(v);
                    }
                }else{
                    dismiss();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    // Same dispatch as the confirm button, so a ConfirmDialogListener passed as
                    // the cancel listener also has onConfirm called.
                    if (cancelListener instanceof ConfirmDialogListener) {
                        ((ConfirmDialogListener) cancelListener).onConfirm(InquireDialog.this);
                    } else {
                        cancelListener.onClick(v);
                    }
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Unlike the other setters this has no null check on the view, so it must be called after
     * onCreate. Null or empty text hides the title with GONE, so it takes no space.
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
            // Portrait screens get 80% of the width and landscape or square ones 50%: a 1080x2400
            // screen gives 864 px and a 2400x1080 screen gives 1200 px.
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

    public void setCancelText(String text) {
        // Null or empty text keeps the layout's label, and a call made before onCreate is dropped
        // because the view is still null.
        if (cancelView != null && !TextUtils.isEmpty(text)) {
            cancelView.setText(text);
        }
    }

    public void setConfirmText(String text) {
        if (confirmView != null && !TextUtils.isEmpty(text)) {
            confirmView.setText(text);
        }
    }

    public void setContent(Spanned text) {
        if (contentView != null) {
            contentView.setText(text == null ? "" : text);
        }
    }

    /**
     * Spanned and String arguments bind to their own overloads at compile time, so only other
     * CharSequence types arrive here; null shows an empty body.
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


    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    /**
     * setContentView must run before setupViews, whose findViewById calls need the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_inquire2);
        setupViews();
        setupWindow();
    }

    /**
     * Holds options until the dialog is created; cancelable and cancel-on-outside-touch both start
     * as true.
     */
    public static class Builder {
        public final Context context;
        private boolean cancelable;
        private String title;
        private String contentText;
        private Spanned contentSpanned;
        private CharSequence contentSequence;
        private String confirmText;
        private View.OnClickListener confirmListener;
        private String cancelText;
        private View.OnClickListener cancelListener;
        private boolean cancelOnTouchOutside;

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
         * Clears both other content fields, so this Spanned is shown unless setContent(String) is
         * called afterwards with non-empty text.
         */
        public Builder setContent(Spanned v) {
            contentText = null;
            contentSequence = null;
            contentSpanned = v;
            return this;
        }

        /**
         * If text is not empty, content set by setContent(Spanned v) is ignored.
         */
        public Builder setContent(String v) {
            // Leaves any Spanned value in place as the fallback shown when this string is null or
            // empty.
            contentSequence = null;
            contentText = v;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener v) {
            confirmListener = v;
            return this;
        }

        /**
         * Returns an anonymous subclass whose onCreate reads this Builder's fields when the dialog
         * is first shown, not when build() returns, so changes made to the Builder in between
         * still apply.
         */
        public InquireDialog build() {
            return new InquireDialog(context) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    // Runs first so the views exist before the setters below use them.
                    super.onCreate(savedInstanceState);
                    setTitleText(title);
                    // Content priority: a non-empty String, then a non-empty CharSequence, then
                    // the Spanned value, which shows an empty body if null.
                    if (!TextUtils.isEmpty(contentText)) {
                        setContent(contentText);
                    } else if (!TextUtils.isEmpty(contentSequence)) {
                        setContent(contentSequence);
                    } else {
                        setContent(contentSpanned);
                    }
                    // Null texts keep the layout's button labels, and null listeners leave each
                    // button simply dismissing.
                    setCancelText(cancelText);
                    setConfirmText(confirmText);
                    setCancelListener(cancelListener);
                    setConfirmListener(confirmListener);
                    setCancelable(cancelable);
                    setCanceledOnTouchOutside(cancelOnTouchOutside);
                }
            };
        }
    }
}
