/*
 * Tells whether the dialog the popup queue holds is both showing and attached to a given activity,
 * by unwrapping the dialog's context down to an activity and comparing identity.
 */
package manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import dialogqueue.DialogQueue;

/**
 * Whether the popup queue shows a dialog on a screen now.
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    private DialogManager() {
    }

    public boolean isDialogShowing(Activity activity) {
        Object current = DialogQueue.getInstance().getCurrentDialog();
        if (!(current instanceof Dialog) || !((Dialog) current).isShowing()) {
            return false;
        }
        Context context = ((Dialog) current).getContext();
        // A dialog's context is often a wrapper around the activity; peeling base contexts until
        // an Activity or a non-wrapper appears lets the identity check compare against the
        // activity itself.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }
}
