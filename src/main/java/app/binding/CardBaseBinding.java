/*
 * Abstract binding for app_view_common_popup_option_list, a layout whose code-visible content is a
 * single RecyclerView. Unlike the other abstract bindings here, it already answers setVariable and
 * onFieldChange, so a subclass need supply only the rebind and dirty-state methods. Static
 * factories inflate or bind the layout through ViewDataBinding with DataBindingUtil's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * A card holding one list, used for the option popups.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

  /**
   * Set once by the constructor and public for callers that fill the list.
   */
  public final RecyclerView recyclerView;

  protected CardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Ignores the value and returns true for any variable id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * No field change leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static CardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The parent's layout parameters apply to the new root whether or not it is attached.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardBaseBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, via the two-argument inflateInternal.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBaseBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_common_popup_option_list, null, false, bindingComponent);
  }

  public static CardBaseBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBaseBinding bindInternal(View view, Object bindingComponent) {
    // Wraps an already inflated view of this layout rather than creating a new one.
    return (CardBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_common_popup_option_list);
  }

  @Deprecated
  public static CardBaseBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_common_popup_option_list, root, attachToRoot, bindingComponent);
  }
}
