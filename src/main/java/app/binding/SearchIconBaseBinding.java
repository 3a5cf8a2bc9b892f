/*
 * Holds the search icon and text views of the app_view_search layout for a subclass that supplies
 * them, and offers static factories that inflate or bind that layout through the data binding
 * library. Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id,
 * and bind ends in ViewDataBinding.bind. The library picks the concrete subclass for the layout,
 * and the result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * A search bar: an icon and the text in it.
 */
public abstract class SearchIconBaseBinding extends ViewDataBinding {

  public final AppCompatImageView ivSearch;

  public final TextView searchInput;

  protected SearchIconBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSearch, TextView searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.searchInput = searchInput;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is watched, so a field change never triggers a rebind.
    return false;
  }

  public static SearchIconBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchIconBaseBinding inflate(LayoutInflater inflater) {
    // Goes through the two-argument inflateInternal, which inflates with no parent and without
    // attaching, so the root gets no layout params from a parent.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchIconBaseBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_search, null, false, bindingComponent);
  }

  public static SearchIconBaseBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchIconBaseBinding bindInternal(View view, Object bindingComponent) {
    // Throws ClassCastException if the binding the library returns for the view is not a
    // SearchIconBaseBinding.
    return (SearchIconBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_search);
  }

  @Deprecated
  public static SearchIconBaseBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_search, root, attachToRoot, bindingComponent);
  }
}
