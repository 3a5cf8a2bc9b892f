package dialogqueue;

/**
 * The dialog of a DialogHolder and how the queue binds, shows and dismisses it.
 */
public abstract class DialogCallback<D> {
    final D dialog;

    public DialogCallback(D dialog) {
        this.dialog = dialog;
    }

    public abstract void bindListeners(DialogHolder<D> holder);

    public abstract void showDialog(DialogHolder<D> holder);

    public abstract void dismissDialog(DialogHolder<D> holder);
}
