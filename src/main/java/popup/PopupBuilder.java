/*
 * Builds a PopupWindow in two steps. A Builder collects the size, the focus, touch and clipping
 * flags, a view binding and the listeners, and build hands them to the private constructor, which
 * applies them to the window. The binding's root becomes the content view. Showing goes through
 * the two overridden show methods, so the update listener can refresh the binding before the
 * window appears and the show listener can act on it once shown.
 */
package popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

/**
 * PopupWindow around a view binding; the inflate listener runs once when it is built, the update
 * listener before and the show listener after each showing.
 */
public class PopupBuilder<B, VB extends ViewBinding> extends PopupWindow {
    private final VB binding;
    private final OnPopupUpdate<VB> updateListener;
    private final OnPopupShow<VB> showListener;

    /**
     * builder.binding must be set, since its root is read first; width and height stay 0 if they
     * were never set. The inflate listener runs last, after every property is applied, so it sees
     * the configured window.
     */
    private PopupBuilder(Context context, Builder<VB> builder) {
        super(context);
        setContentView(builder.binding.getRoot());
        setWidth(builder.width);
        setHeight(builder.height);
        setFocusable(builder.focusable);
        this.binding = builder.binding;
        this.updateListener = builder.updateListener;
        this.showListener = builder.showListener;
        setOutsideTouchable(builder.outsideTouchable);
        setTouchable(builder.touchable);
        setClippingEnabled(builder.clippingEnabled);
        setOnDismissListener(builder.dismissListener);
        if (builder.inflateListener != null) {
            builder.inflateListener.onInflate(this, binding);
        }
    }

    public VB getBinding() {
        return binding;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The one-argument form is sent to the four-argument override with zero offsets and
        // TOP|START gravity, so the listeners run for it too.
        showAsDropDown(anchor, 0, 0, Gravity.TOP | Gravity.START);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Update runs before the window is shown, so the binding's content is current when it
        // becomes visible; show runs afterwards, once the window is attached.
        if (updateListener != null) {
            updateListener.onUpdate(this, binding);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (showListener != null) {
            showListener.onShow(this, binding);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The same order as the drop-down path: refresh, show, then notify.
        if (updateListener != null) {
            updateListener.onUpdate(this, binding);
        }
        super.showAtLocation(parent, gravity, x, y);
        if (showListener != null) {
            showListener.onShow(this, binding);
        }
    }

    public interface OnPopupInflate<VB extends ViewBinding> {
        void onInflate(PopupBuilder<?, ?> builder, VB binding);
    }

    public interface OnPopupUpdate<VB extends ViewBinding> {
        void onUpdate(PopupBuilder<?, ?> builder, VB binding);
    }

    public interface OnPopupShow<VB extends ViewBinding> {
        void onShow(PopupBuilder<?, ?> builder, VB binding);
    }

    public static class Builder<VB extends ViewBinding> {
        private int width;
        private int height;
        private boolean focusable;
        private boolean outsideTouchable;
        /**
         * Touch and clipping default to true; focus and outside touch default to false.
         */
        private boolean touchable = true;
        private boolean clippingEnabled = true;
        private VB binding;
        private OnPopupInflate<VB> inflateListener;
        private OnPopupUpdate<VB> updateListener;
        private OnPopupShow<VB> showListener;
        private PopupWindow.OnDismissListener dismissListener;

        public Builder<VB> setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder<VB> setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder<VB> setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder<VB> setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder<VB> setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder<VB> setClippingEnabled(boolean clippingEnabled) {
            this.clippingEnabled = clippingEnabled;
            return this;
        }

        /**
         * Also gives the builder the binding's type, so a chain begun with new Builder<>() takes
         * the listeners of that binding.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewBinding> Builder<T> setBinding(T binding) {
            // The cast changes only the static type. The same Builder object is returned, so
            // fields set earlier are kept; set the listeners after setBinding so they take the
            // binding's type.
            Builder<T> self = (Builder<T>) this;
            self.binding = binding;
            return self;
        }

        public Builder<VB> setOnInflateListener(OnPopupInflate<VB> listener) {
            this.inflateListener = listener;
            return this;
        }

        public Builder<VB> setOnUpdateListener(OnPopupUpdate<VB> listener) {
            this.updateListener = listener;
            return this;
        }

        public Builder<VB> setOnShowListener(OnPopupShow<VB> listener) {
            this.showListener = listener;
            return this;
        }

        public Builder<VB> setOnDismissListener(PopupWindow.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Each call creates a new window from the builder's fields as they are at that moment.
         */
        public PopupBuilder<Builder<VB>, VB> build(Context context) {
            return new PopupBuilder<>(context, this);
        }
    }
}
