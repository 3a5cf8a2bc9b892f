/*
 * A ConstraintLayout base class that inflates the data-binding layout named by getLayoutId into
 * itself during construction and keeps the binding for subclasses. It also tracks whether the view
 * is currently attached to a window.
 */
package com.ixtero.android.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConstraintLayout<ContentBinding extends ViewDataBinding> extends ConstraintLayout {
    protected ContentBinding contentBinding;
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow; isAttached reports it.
     */
    private boolean attached;

    public BaseConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs from the constructor, so getLayoutId is called before subclass fields are
        // initialised and must not depend on them.
        contentBinding = inflateContentBinding();
    }

    private ContentBinding inflateContentBinding() {
        // With attachToParent set to true, the inflated layout becomes a child of this view.
        return DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
    }

    /**
     * 获取资源id
     */
    protected abstract int getLayoutId();

    protected ContentBinding getContentBinding() {
        return contentBinding;
    }

    public boolean isAttached() {
        return attached;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }
}
