/*
 * Holds the six looked-up views of app_activity_find_pwd2 (three text inputs and three text views)
 * as public final fields. Static factories inflate the layout or bind an existing root through
 * ViewDataBinding. Each public factory uses the default component from DataBindingUtil and
 * forwards to a deprecated variant that passes the layout resource id. The result comes back cast
 * to this class, and a subclass supplies the cast views through the protected constructor.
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
 * Views of app_activity_find_pwd2 that the code looks up.
 */
public abstract class FindPwdBinding extends ViewDataBinding {

  public final EditText etCode;

  public final EditText etPassword;

  public final EditText etPhone;

  public final TextView tvContact;

  public final TextView tvGetCode;

  public final TextView tvNext;

  /**
   * _localFieldCount is passed on to ViewDataBinding. The subclass shown passes 0 because it
   * watches nothing.
   */
  protected FindPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPassword, EditText etPhone, TextView tvContact, TextView tvGetCode,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvContact = tvContact;
    this.tvGetCode = tvGetCode;
    this.tvNext = tvNext;
  }

  public static FindPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflate(inflater, null, false): no parent, no attaching.
   */
  public static FindPwdBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindPwdBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_pwd2, null, false, bindingComponent);
  }

  /**
   * Expects a root inflated from app_activity_find_pwd2. The generic binding is cast to this
   * class.
   */
  public static FindPwdBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindPwdBinding bindInternal(View view, Object bindingComponent) {
    // Looks up the binding for the view with the given component and the layout id of
    // app_activity_find_pwd2.
    return (FindPwdBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_find_pwd2);
  }

  @Deprecated
  public static FindPwdBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root and attachToRoot go to the inflater unchanged. root may be null only when attachToRoot
    // is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_pwd2, root, attachToRoot, bindingComponent);
  }
}
