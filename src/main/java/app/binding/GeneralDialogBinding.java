/*
 * Gives static factories that inflate app_dialog_login_help2 or bind an already inflated root of
 * that layout. The binding exposes no view fields. Each public factory supplies DataBindingUtil's
 * default component, and ViewDataBinding builds the concrete subclass from the layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_dialog_login_help2 that the code looks up.
 */
public abstract class GeneralDialogBinding extends ViewDataBinding {

  /**
   * Takes only the binding component, root and local field count, so callers reach the dialog's
   * views through the root.
   */
  protected GeneralDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static GeneralDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GeneralDialogBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root to a view tree itself.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralDialogBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_login_help2, null, false, bindingComponent);
  }

  public static GeneralDialogBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GeneralDialogBinding bindInternal(View view, Object bindingComponent) {
    // The view must be a root inflated from app_dialog_login_help2, because this layout id decides
    // which binding is built.
    return (GeneralDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_login_help2);
  }

  @Deprecated
  public static GeneralDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_login_help2, root, attachToRoot, bindingComponent);
  }
}
