/*
 * Data binding base class for app_dialog_seller_notice_only, exposing its knownButton and
 * tipButton views. Its static factories inflate or bind that layout through ViewDataBinding, using
 * the default DataBindingComponent unless one is passed. The two overrides report no variables and
 * no observable fields. Setting a variable therefore stores nothing, and field changes never
 * request a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

/**
 * A notice dialog with a title and a button that closes it.
 */
public abstract class KnownTipBaseBinding extends ViewDataBinding {

  public final AlphaTextView knownButton;

  public final TextView tipButton;

  protected KnownTipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView knownButton, TextView tipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knownButton = knownButton;
    this.tipButton = tipButton;
  }

  /**
   * Returns true for every variableId and discards variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  /**
   * Returning false tells the library that no observed field change needs a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static KnownTipBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static KnownTipBaseBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KnownTipBaseBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // With no parent and no attach, the returned root is unattached and its XML layout params are
    // ignored.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_seller_notice_only, null, false, bindingComponent);
  }

  public static KnownTipBaseBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KnownTipBaseBinding bindInternal(View view, Object bindingComponent) {
    // Binds an already inflated root instead of inflating a new one, and casts the library's
    // result to this type.
    return (KnownTipBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_seller_notice_only);
  }

  @Deprecated
  public static KnownTipBaseBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_seller_notice_only, root, attachToRoot, bindingComponent);
  }
}
