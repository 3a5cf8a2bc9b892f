package dialogqueue;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows queued dialogs one at a time: the highest priority one whose condition holds, and the
 * next one when it is released.
 */
public class DialogQueue {
    private static final DialogQueue INSTANCE = new DialogQueue();
    private final List<DialogHolder<?>> holders = new ArrayList<>();
    private DialogHolder<?> current;

    public static DialogQueue getInstance() {
        return INSTANCE;
    }

    private DialogQueue() {
    }

    /**
     * Binds the holder's listeners and queues it; with showNow the queue tries to show a dialog
     * at once.
     */
    public <D> void enqueue(DialogHolder<D> holder, boolean showNow) {
        if (holder == null || holder.getDialogRef().get() == null) {
            return;
        }
        holder.callback.bindListeners(holder);
        if (!holders.contains(holder)) {
            holders.add(holder);
        }
        if (showNow) {
            showNext();
        }
    }

    public <D> void remove(DialogHolder<D> holder) {
        holders.remove(holder);
        if (current == holder) {
            current = null;
            if (holder.getDialogRef().get() != null) {
                holder.callback.dismissDialog(holder);
            }
        }
    }

    /**
     * Dismisses the dialog showing now when a waiting one can show; its release lets the next one
     * show. With none waiting, the dialog stays until the user closes it.
     */
    public void dismissCurrent() {
        DialogHolder<?> holder = current;
        if (holder != null && next() != null) {
            dismiss(holder);
        }
    }

    /**
     * The dialog the queue shows now, or null.
     */
    public Object getCurrentDialog() {
        return current != null ? current.getDialogRef().get() : null;
    }

    <D> void onReleased(DialogHolder<D> holder) {
        holders.remove(holder);
        if (current == holder) {
            current = null;
        }
        showNext();
    }

    private void showNext() {
        if (current != null) {
            return;
        }
        DialogHolder<?> next = next();
        if (next != null) {
            current = next;
            show(next);
        }
    }

    /**
     * The waiting dialog of the highest priority that can show, or null.
     */
    private DialogHolder<?> next() {
        DialogHolder<?> next = null;
        for (DialogHolder<?> holder : holders) {
            if (holder != current && holder.canShow() && (next == null || holder.priority > next.priority)) {
                next = holder;
            }
        }
        return next;
    }

    private <D> void show(DialogHolder<D> holder) {
        holder.callback.showDialog(holder);
    }

    private <D> void dismiss(DialogHolder<D> holder) {
        if (holder.getDialogRef().get() != null) {
            holder.callback.dismissDialog(holder);
        }
    }
}
