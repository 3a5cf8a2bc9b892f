package listener;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm/cancel listener of InquireDialog and MessageDialog: they hand it the dialog instead of
 * the clicked view.
 */
public abstract class ConfirmDialogListener implements View.OnClickListener {

    public abstract void onConfirm(DialogInterface dialog);

    @Override
    public void onClick(View v) {
    }
}
