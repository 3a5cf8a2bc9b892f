/*
 * A Dialog whose content, window size, gravity, animation, cancel behaviour and click handling all
 * come from a builder. create() makes the dialog and applies the cancel and dismiss settings,
 * while the content view is made in onCreate, when the dialog is first created or shown.
 * BaseBuilder holds the shared settings and hooks; Builder supplies a layout or a ready view, and
 * GeneralDialogBuilder a view binding. The dialog keeps the builder, so onCreate reads size,
 * gravity, animation and click ids as they stand at that moment, not at create().
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

/**
 * 通用弹窗: a dialog around a layout, a view or a view binding, with its window size, gravity and
 * animation, and listeners for the clicks on the given view ids.
 */
public class CustomDialog extends Dialog {
    private final BaseBuilder<?> builder;
    private View contentView;

    CustomDialog(Context context, BaseBuilder<?> builder) {
        // A styleRes of 0, the default, lets Dialog use the context's default dialog theme.
        super(context, builder.styleRes);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is asked for here, not in create(), so the builder must have its layout, view
        // or binding by the time the dialog is shown.
        contentView = builder.createView(getContext());
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width and height default to WRAP_CONTENT and are applied to the window after
            // setContentView, so the window size comes from the builder.
            lp.width = builder.width;
            lp.height = builder.height;
            lp.gravity = builder.gravity;
            window.setAttributes(lp);
            // 0 keeps the theme's window animation.
            if (builder.animationRes != 0) {
                window.setWindowAnimations(builder.animationRes);
            }
        }
        // The builder's hook runs before the click listeners are set, so it sees the view not yet
        // wired.
        builder.onViewCreated(this, contentView);
        if (builder.clickIds != null) {
            for (int id : builder.clickIds) {
                View view = contentView.findViewById(id);
                // Ids not found in the content view are skipped silently.
                if (view != null) {
                    view.setOnClickListener(v -> builder.onViewClick(CustomDialog.this, v));
                }
            }
        }
    }

    public interface OnViewCreatedListener {
        void onViewCreated(DialogInterface dialog, View view);
    }

    /**
     * Told of a click on one of the click view ids; it dismisses the dialog itself when it wants to.
     */
    public interface OnDialogDismissListener {
        void onDialogDismiss(View view, DialogInterface dialog);
    }

    public interface OnDialogBindListener<VB extends ViewBinding> {
        void onBind(DialogInterface dialog, VB binding);
    }

    public interface OnDialogViewClickListener<VB extends ViewBinding> {
        void onViewClick(VB binding, View view, DialogInterface dialog);
    }

    @SuppressWarnings("unchecked")
    abstract static class BaseBuilder<T extends BaseBuilder<T>> {
        int styleRes;
        int animationRes;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.CENTER;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        int[] clickIds;
        OnDialogDismissListener dialogDismissListener;
        DialogInterface.OnDismissListener dismissListener;

        abstract View createView(Context context);

        void onViewCreated(DialogInterface dialog, View view) {
        }

        /**
         * The base handling only forwards the click to dialogDismissListener; nothing here
         * dismisses the dialog.
         */
        void onViewClick(DialogInterface dialog, View view) {
            if (dialogDismissListener != null) {
                dialogDismissListener.onDialogDismiss(view, dialog);
            }
        }

        public T setStyle(int styleRes) {
            this.styleRes = styleRes;
            return (T) this;
        }

        public T setAnimationResId(int animationRes) {
            this.animationRes = animationRes;
            return (T) this;
        }

        public T setWidth(int width) {
            this.width = width;
            return (T) this;
        }

        public T setHeight(int height) {
            this.height = height;
            return (T) this;
        }

        public T setGravity(int gravity) {
            this.gravity = gravity;
            return (T) this;
        }

        public T setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (T) this;
        }

        public T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (T) this;
        }

        public T setOnDialogDismissListener(OnDialogDismissListener listener) {
            this.dialogDismissListener = listener;
            return (T) this;
        }

        public T setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return (T) this;
        }

        public CustomDialog create(Context context) {
            // Cancelable, canceled-on-touch-outside and the dismiss listener are fixed here;
            // changing them on the builder afterwards doesn't reach this dialog.
            CustomDialog dialog = new CustomDialog(context, this);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }
    }

    /**
     * Dialog of a layout resource or of a ready view.
     */
    public static class Builder extends BaseBuilder<Builder> {
        private int layoutResId;
        private View customView;
        private OnViewCreatedListener viewCreatedListener;

        public Builder setLayoutResId(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setOnViewCreatedListener(OnViewCreatedListener listener) {
            this.viewCreatedListener = listener;
            return this;
        }

        public Builder setDismissViewId(int id) {
            // Replaces any earlier click ids with this single one; clicks on it reach only the
            // dismiss listener.
            this.clickIds = new int[]{id};
            return this;
        }

        @Override
        View createView(Context context) {
            // A set custom view wins over the layout id. The layout is inflated with no root, so
            // its root's layout_ attributes are dropped and the builder's width and height size
            // the window.
            return customView != null ? customView : LayoutInflater.from(context).inflate(layoutResId, null);
        }

        @Override
        void onViewCreated(DialogInterface dialog, View view) {
            if (viewCreatedListener != null) {
                viewCreatedListener.onViewCreated(dialog, view);
            }
        }
    }

    /**
     * Dialog of a view binding.
     */
    public static class GeneralDialogBuilder<VB extends ViewBinding> extends BaseBuilder<GeneralDialogBuilder<VB>> {
        private VB binding;
        private OnDialogBindListener<VB> bindListener;
        private OnDialogViewClickListener<VB> viewClickListener;

        public GeneralDialogBuilder<VB> setContentView(VB binding) {
            this.binding = binding;
            return this;
        }

        public GeneralDialogBuilder<VB> setOnBindListener(OnDialogBindListener<VB> listener) {
            this.bindListener = listener;
            return this;
        }

        public GeneralDialogBuilder<VB> setClickIds(int... ids) {
            this.clickIds = ids;
            return this;
        }

        public GeneralDialogBuilder<VB> setOnViewClickListener(OnDialogViewClickListener<VB> listener) {
            this.viewClickListener = listener;
            return this;
        }

        @Override
        View createView(Context context) {
            // The binding's root is used as is; the bind listener later gets the same binding, so
            // its views are the dialog's views.
            return binding.getRoot();
        }

        @Override
        void onViewCreated(DialogInterface dialog, View view) {
            if (bindListener != null) {
                bindListener.onBind(dialog, binding);
            }
        }

        @Override
        void onViewClick(DialogInterface dialog, View view) {
            // The binding listener is told first, then the base dismiss listener, so both can act
            // on one click.
            if (viewClickListener != null) {
                viewClickListener.onViewClick(binding, view, dialog);
            }
            super.onViewClick(dialog, view);
        }
    }
}
