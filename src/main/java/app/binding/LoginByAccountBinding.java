/*
 * Abstract data binding for app_activity_login_by_account2 that holds its nine looked-up views:
 * two EditTexts, a CheckBox, a LinearLayout and five TextViews. The constructor receives them
 * already resolved, as LoginByAccountActivityBinding passes them from its mapped array. The static
 * factories inflate or bind the layout through ViewDataBinding, using the default
 * DataBindingComponent unless one is supplied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_login_by_account2 that the code looks up.
 */
public abstract class LoginByAccountBinding extends ViewDataBinding {

  public final EditText accountInput;

  public final CheckBox agreementCheckBox;

  public final TextView agreementText;

  public final LinearLayout dividerLayout;

  public final TextView helpButton;

  public final TextView loginButton;

  public final TextView loginByPhoneButton;

  public final EditText passwordInput;

  public final TextView registerButton;

  /**
   * Parameter order must match the slots the subclass passes. For example, helpButton comes from
   * slot 5 (tv_help) and registerButton from slot 9 (tv_register).
   */
  protected LoginByAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountInput, CheckBox agreementCheckBox, TextView agreementText,
      LinearLayout dividerLayout, TextView helpButton, TextView loginButton,
      TextView loginByPhoneButton, EditText passwordInput, TextView registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementText = agreementText;
    this.dividerLayout = dividerLayout;
    this.helpButton = helpButton;
    this.loginButton = loginButton;
    this.loginByPhoneButton = loginByPhoneButton;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
  }

  /**
   * Passing root lets the inflater apply the layout's root params, and attachToRoot decides
   * whether the view is also added.
   */
  public static LoginByAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the root's XML layout params are dropped and nothing is attached.
   */
  public static LoginByAccountBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginByAccountBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_login_by_account2, null, false, bindingComponent);
  }

  /**
   * Works on a root that is already inflated, without inflating again.
   */
  public static LoginByAccountBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginByAccountBinding bindInternal(View view, Object bindingComponent) {
    return (LoginByAccountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_login_by_account2);
  }

  @Deprecated
  public static LoginByAccountBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_login_by_account2, root, attachToRoot, bindingComponent);
  }
}
