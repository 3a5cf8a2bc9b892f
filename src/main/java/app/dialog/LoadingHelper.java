/*
 * Swaps a state view built by LoadingDialogBuilder into the target's parent at the target's index
 * and hides the target. It keeps that view in stateView so the next show or hide can take it out
 * again. Every show call builds a fresh view and goes through showView, which first removes any
 * earlier state view, so at most one is attached at a time. The target must already sit in a
 * parent when showing, or nothing changes. hide() undoes showView without needing that parent.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;
import com.ixtero.framework.base.BaseApplication;

/**
 * 加载状态Helper: puts a loading / empty / error view in the place of a target view, and puts the
 * target back on hide().
 */
public class LoadingHelper {
    /**
     * Passed to LoadingDialogBuilder.create; only TYPE_LOADING shows the progress bar, and only
     * TYPE_ERROR gets a default tip text.
     */
    public static final int TYPE_LOADING = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_ERROR = 2;

    private final View targetView;
    /**
     * The state view this helper last added, or null; showView and hide remove it from whatever
     * parent holds it.
     */
    private View stateView;
    private View.OnClickListener retryListener;

    public LoadingHelper(View targetView) {
        this.targetView = targetView;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void show() {
        show(null);
    }

    public void show(String text) {
        showView(LoadingDialogBuilder.create(TYPE_LOADING).attachTo(targetView).text(text).build());
    }

    public void showEmpty(String text) {
        showView(LoadingDialogBuilder.create(TYPE_EMPTY).attachTo(targetView).text(text).build());
    }

    /**
     * The listener given here wins; when it is null the one from setRetryListener is used, and
     * with neither the error view takes no clicks.
     */
    public void showError(String text, View.OnClickListener listener) {
        showView(LoadingDialogBuilder.create(TYPE_ERROR).attachTo(targetView).text(text)
                .onClick(listener != null ? listener : retryListener).build());
    }

    /**
     * Shows the given view where the target view was; a null view only hides the current one.
     */
    public void showView(View view) {
        // Without a parent there is nowhere to insert, so the call returns before touching
        // stateView or the target's visibility.
        ViewGroup parent = targetView == null ? null : (ViewGroup) targetView.getParent();
        if (parent == null) {
            return;
        }
        if (stateView != null) {
            parent.removeView(stateView);
            stateView = null;
        }
        if (view == null) {
            targetView.setVisibility(View.VISIBLE);
            return;
        }
        // A view still attached elsewhere can't be added again, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view's own params come from inflating against a ViewGroup target or from the
        // builder's height(); otherwise it takes the target's params object.
        ViewGroup.LayoutParams params = view.getLayoutParams() != null ? view.getLayoutParams() : targetView.getLayoutParams();
        // A ConstraintLayout child can't share another child's params: there it covers the target's place instead.
        boolean overTarget = parent instanceof ConstraintLayout && targetView.getId() != View.NO_ID;
        if (overTarget) {
            ConstraintLayout.LayoutParams pinned = new ConstraintLayout.LayoutParams(0, 0);
            // With width and height 0 (match constraints) and all four sides tied to the target,
            // the state view spans exactly the target's bounds.
            pinned.topToTop = pinned.bottomToBottom = pinned.startToStart = pinned.endToEnd = targetView.getId();
            params = pinned;
        }
        // Inserting at the target's index places the view just before the target, so in a linear
        // parent it takes the target's slot in order.
        parent.addView(view, parent.indexOfChild(targetView), params);
        // Over a ConstraintLayout the target must stay INVISIBLE: a GONE widget collapses to a
        // point, and the pinned view would shrink with it.
        targetView.setVisibility(overTarget ? View.INVISIBLE : View.GONE);
        stateView = view;
    }

    public void hide() {
        // The state view is removed from its own current parent, so this works even when the
        // target has since been detached.
        if (stateView != null && stateView.getParent() != null) {
            ((ViewGroup) stateView.getParent()).removeView(stateView);
        }
        stateView = null;
        if (targetView != null) {
            targetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a state view: type 0 loading, 1 empty, 2 error.
     */
    public static class LoadingDialogBuilder {
        private final int type;
        private ViewGroup parent;
        private String text;
        private Drawable background;
        private int backgroundColor;
        private boolean hasBackgroundColor;
        /**
         * -1 means leave the drawable's corners as they are; 0 and up are applied.
         */
        private int cornerRadius = -1;
        /**
         * Any negative value leaves the inflated height alone, and that includes MATCH_PARENT (-1)
         * and WRAP_CONTENT (-2).
         */
        private int height = -1;
        private View.OnClickListener clickListener;

        private LoadingDialogBuilder(int type) {
            this.type = type;
        }

        public static LoadingDialogBuilder create(int type) {
            return new LoadingDialogBuilder(type);
        }

        /**
         * The view whose layout params the state view takes (it is not added to it).
         */
        public LoadingDialogBuilder attachTo(View view) {
            this.parent = view instanceof ViewGroup ? (ViewGroup) view : null;
            return this;
        }

        public LoadingDialogBuilder text(String text) {
            this.text = text;
            return this;
        }

        public LoadingDialogBuilder background(Drawable background) {
            this.background = background;
            return this;
        }

        public LoadingDialogBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            this.hasBackgroundColor = true;
            return this;
        }

        public LoadingDialogBuilder cornerRadius(int radius) {
            this.cornerRadius = radius;
            return this;
        }

        public LoadingDialogBuilder height(int height) {
            this.height = height;
            return this;
        }

        public LoadingDialogBuilder onClick(View.OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public View build() {
            Context context = parent != null ? parent.getContext() : BaseApplication.getContext();
            // Inflating against the parent without attaching gives the view layout params
            // generated by that parent; with a null parent it has none until height() adds some.
            View view = LayoutInflater.from(context).inflate(R.layout.app_view_load_state, parent, false);
            view.findViewById(R.id.progress_bar).setVisibility(type == TYPE_LOADING ? View.VISIBLE : View.GONE);
            TextView tvTips = view.findViewById(R.id.tv_tips);
            // Empty or null text keeps the layout's own tip for loading and empty views, while the
            // error view falls back to the retry string.
            if (!TextUtils.isEmpty(text)) {
                tvTips.setText(text);
            } else if (type == TYPE_ERROR) {
                tvTips.setText(R.string.loadstate_error_retry);
            }
            if (background != null) {
                if (cornerRadius >= 0 && background instanceof GradientDrawable) {
                    // mutate() gives this drawable its own state, so the radius doesn't change
                    // other users of the same drawable resource.
                    background = background.mutate();
                    ((GradientDrawable) background).setCornerRadius(cornerRadius);
                }
                view.setBackground(background);
            } else if (hasBackgroundColor) {
                view.setBackgroundColor(backgroundColor);
            }
            if (height >= 0) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    // Example: height(120) with no inflated params yields MATCH_PARENT by 120.
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                }
                params.height = height;
                view.setLayoutParams(params);
            }
            if (clickListener != null) {
                view.setOnClickListener(clickListener);
            }
            return view;
        }
    }
}
