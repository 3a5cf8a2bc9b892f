/*
 * Base data-binding type for app_dialog_modify_price_for_role_trade, holding two EditText fields,
 * a plain View header and two TextViews. Its inflate and bind methods supply DataBindingUtil's
 * default component and route through the deprecated *Internal methods, which give ViewDataBinding
 * the layout id. The resulting concrete binding is returned as this type with the fields already
 * filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_dialog_modify_price_for_role_trade that the code looks up.
 */
public abstract class PriceDialogBinding extends ViewDataBinding {

  public final EditText etInput;

  /**
   * Typed as View, so callers need a cast for any subclass-specific method.
   */
  public final View headerView;

  public final EditText priceInput;

  public final TextView tvTips;

  public final TextView tvTitle;

  /**
   * A subclass passes the views it found in the layout. This constructor only stores them after
   * ViewDataBinding records the root and field count.
   */
  protected PriceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, View headerView, EditText priceInput, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.headerView = headerView;
    this.priceInput = priceInput;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the view is added to root. With a non-null root, its layout parameters
   * apply either way.
   */
  public static PriceDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PriceDialogBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, and the public ones above call them with
   * the default one.
   */
  @Deprecated
  public static PriceDialogBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_modify_price_for_role_trade, null, false, bindingComponent);
  }

  public static PriceDialogBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceDialogBinding bindInternal(View view, Object bindingComponent) {
    // Builds a binding from an existing view tree of this layout; the cast narrows the generic
    // result.
    return (PriceDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_modify_price_for_role_trade);
  }

  @Deprecated
  public static PriceDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_modify_price_for_role_trade, root, attachToRoot, bindingComponent);
  }
}
