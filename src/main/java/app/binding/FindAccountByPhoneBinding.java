/*
 * Declares the three views of app_activity_find_account_by_phone that callers use and the static
 * entry points that create a binding for the layout. Each entry point hands the layout id and a
 * binding component to ViewDataBinding, which builds the concrete subclass that fills the fields.
 * The overloads without a component use the default one from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_find_account_by_phone that the code looks up.
 */
public abstract class FindAccountByPhoneBinding extends ViewDataBinding {

  /**
   * FindAccountByPhoneActivityBinding fills this from the tv_submit view, so the field name and
   * the layout id differ.
   */
  public final TextView btnSubmit;

  public final EditText etPhone;

  public final ConstraintLayout layoutInput;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FindAccountByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etPhone, ConstraintLayout layoutInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.layoutInput = layoutInput;
  }

  public static FindAccountByPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FindAccountByPhoneBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountByPhoneBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Null parent and no attach give a detached tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account_by_phone, null, false, bindingComponent);
  }

  public static FindAccountByPhoneBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountByPhoneBinding bindInternal(View view, Object bindingComponent) {
    // The library picks the binding class registered for this layout id; the cast narrows its
    // result to this type.
    return (FindAccountByPhoneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_find_account_by_phone);
  }

  @Deprecated
  public static FindAccountByPhoneBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The caller's parent and attach flag pass straight through with the layout id fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account_by_phone, root, attachToRoot, bindingComponent);
  }
}
