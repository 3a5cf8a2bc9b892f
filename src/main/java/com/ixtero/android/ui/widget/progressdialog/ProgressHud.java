/*
 * Builds the dialog and finds its label when the object is made, so create, the chained setters
 * and show can be called in that order, e.g.
 * create(ctx).setLabel(text).setCancellable(false).show(); dismiss closes it later.
 */
package com.ixtero.android.ui.widget.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;

/**
 * 进度提示: a small dialog with a spinner and a label.
 */
public class ProgressHud {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView labelView;

    private ProgressHud(Context context) {
        dialog = new Dialog(context, R.style.AppTheme_GeneralDialog);
        dialog.setContentView(R.layout.app_view_progress_hud);
        labelView = dialog.findViewById(R.id.tv_label);
    }

    public static ProgressHud create(Context context) {
        return new ProgressHud(context);
    }

    public ProgressHud setStyle(Style style) {
        return this;
    }

    /**
     * An empty or null label hides the text view, leaving only the spinner.
     */
    public ProgressHud setLabel(String label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ProgressHud setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Checks isShowing first, so dismissing twice or before show does nothing.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
