/*
 * Shows a share dialog for the task's activity and share data when clicked, doing nothing if the
 * share data is null.
 */
package com.ixtero.android.ui.activity;

import android.view.View;

import dialog.ShareDialog;

class ShareClickListener implements View.OnClickListener {
    final ShareDialogTask d;

    ShareClickListener(ShareDialogTask d) {
        this.d = d;
    }

    @Override
    public void onClick(View v) {
        if (d.info != null) {
            final ShareDialog s = new ShareDialog(d.activity, d.info);
            s.show();
        }
    }
}
