package dialogqueue;

import java.lang.ref.WeakReference;

/**
 * One dialog waiting in the DialogQueue, with its priority (higher shows first) and the condition
 * that lets it show.
 */
public class DialogHolder<D> {
    final DialogCallback<D> callback;
    final int priority;
    final DisplayCondition condition;
    private final WeakReference<D> dialogRef;

    private DialogHolder(Builder<D> builder) {
        this.callback = builder.callback;
        this.priority = builder.priority;
        this.condition = builder.condition;
        this.dialogRef = new WeakReference<>(builder.callback.dialog);
    }

    public WeakReference<D> getDialogRef() {
        return dialogRef;
    }

    boolean canShow() {
        return dialogRef.get() != null && (condition == null || condition.canShow());
    }

    /**
     * Called when the dialog is gone: it leaves the queue and the next one may show.
     */
    public void release() {
        DialogQueue.getInstance().onReleased(this);
    }

    public static class Builder<D> {
        private DialogCallback<D> callback;
        private int priority;
        private DisplayCondition condition;

        public Builder<D> setCallback(DialogCallback<D> callback) {
            this.callback = callback;
            return this;
        }

        public Builder<D> setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder<D> setCondition(DisplayCondition condition) {
            this.condition = condition;
            return this;
        }

        public DialogHolder<D> build() {
            return new DialogHolder<>(this);
        }
    }
}
