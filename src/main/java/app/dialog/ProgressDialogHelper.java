/*
 * Lazily created singleton that shows a spinning, non-cancellable progress HUD over the activity
 * ActivityStack reports on top.
 */
package app.dialog;

import app.config.ActivityStack;

public class ProgressDialogHelper {
    /**
     * Only the latest dialog is kept. Calling show again before dismiss closes the earlier dialog
     * and replaces the reference.
     */
    private com.ixtero.android.ui.widget.progressdialog.ProgressHud dialog;
    private static ProgressDialogHelper instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized ProgressDialogHelper getInstance() {
        if (instance == null) {
            instance = new ProgressDialogHelper();
        }
        return instance;
    }

    public void dismiss() {
        if (dialog != null) {
            // The reference is kept after dismiss, so later calls dismiss the same HUD again until
            // show replaces it.
            dialog.dismiss();
        }
    }

    public void show(String message) {
        dismiss();
        dialog = com.ixtero.android.ui.widget.progressdialog.ProgressHud.create(ActivityStack.getInstance().getTopActivity())
                .setStyle(com.ixtero.android.ui.widget.progressdialog.ProgressHud.Style.SPIN_INDETERMINATE)
                .setLabel(message)
                .setCancellable(false);
        dialog.show();
    }
}
