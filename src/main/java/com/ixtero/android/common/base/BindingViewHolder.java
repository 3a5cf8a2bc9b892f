/*
 * Pairs a row's view binding with its holder; the binding's root is the row view that RecyclerView
 * recycles, so the two stay together across rebinds.
 */
package com.ixtero.android.common.base;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's binding.
 */
public class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    private final B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
