// Stand-in for the Ipaynow plugin's loading dialog (com.ipaynow.plugin.view.IpaynowLoading; the Ipaynow plugin is a vendor download, not on Maven Central): only the members the app calls.
package com.ipaynow.plugin.view;

import android.app.ProgressDialog;
import android.content.Context;

public class IpaynowLoading {

    private final ProgressDialog dialog;

    public IpaynowLoading(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void setLoadingMsg(String msg) {
        dialog.setMessage(msg);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
