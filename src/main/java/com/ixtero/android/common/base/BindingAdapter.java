/*
 * Builds each row holder by finding the binding class among the subclass's type arguments and
 * calling its static inflate reflectively; binding a row hands the holder's binding and the item
 * to bindItem.
 */
package com.ixtero.android.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * List adapter whose rows are data bindings. The row binding class is the second type argument
 * (BindingAdapter<Item, ItemBinding>), inflated through its static inflate(LayoutInflater,
 * ViewGroup, boolean).
 */
public abstract class BindingAdapter<M, B extends ViewBinding> extends BaseListAdapter<M, BindingViewHolder<B>> {
    protected final boolean diffUtilEnable;

    public BindingAdapter() {
        this(false);
    }

    public BindingAdapter(boolean diffUtilEnable) {
        this.diffUtilEnable = diffUtilEnable;
    }

    public abstract void bindItem(B binding, M item, int position);

    @Override
    protected BindingViewHolder<B> createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(inflateBinding(LayoutInflater.from(context), parent));
    }

    @Override
    protected void onBindItem(BindingViewHolder<B> holder, M item, int position) {
        bindItem(holder.getBinding(), item, position);
    }

    @SuppressWarnings("unchecked")
    private B inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Class<?> clazz = getClass();
        // Walks up to the class that extends BindingAdapter directly, since only there are its
        // arguments written out: for ItemAdapter extends BaseItemAdapter, which extends
        // BindingAdapter<Item, ItemBinding>, the loop stops at BaseItemAdapter and yields
        // ItemBinding.
        while (clazz != null && clazz.getSuperclass() != BindingAdapter.class) {
            clazz = clazz.getSuperclass();
        }
        if (clazz == null) {
            throw new IllegalStateException("no BindingAdapter type arguments on " + getClass());
        }
        Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[1];
        // A parameterized binding type gives its raw class; the second argument must be a class at
        // that level, not a type variable.
        Class<?> bindingClass = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The method is static, so there is no receiver; false leaves attaching the row to
            // RecyclerView.
            return (B) inflate.invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }
}
