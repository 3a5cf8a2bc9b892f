/*
 * Abstract data-binding base for the app_activity_login_by_phone2 layout that exposes its
 * agreement, input, button and divider views as final public fields. A subclass fills these fields
 * through the protected constructor. Callers get an instance from one of the static inflate or
 * bind methods. Each of these passes the layout id and DataBindingUtil's default component to
 * ViewDataBinding, and ViewDataBinding returns the binding for that layout.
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
 * Views of app_activity_login_by_phone2 that the code looks up.
 */
public abstract class LoginByPhoneBinding extends ViewDataBinding {

  public final CheckBox agreementCheckBox;

  public final TextView agreementText;

  public final EditText codeInput;

  public final TextView customerServiceText;

  public final LinearLayout dividerLayout;

  public final TextView getCodeButton;

  public final TextView loginButton;

  public final TextView loginByAccountButton;

  public final TextView oneClickButton;

  public final EditText phoneInput;

  /**
   * The root and local field count go to ViewDataBinding, and then each view is stored exactly as
   * passed in. Nothing here checks a view for null, so a missing view only shows up when a caller
   * uses its field.
   */
  protected LoginByPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheckBox, TextView agreementText, EditText codeInput,
      TextView customerServiceText, LinearLayout dividerLayout, TextView getCodeButton,
      TextView loginButton, TextView loginByAccountButton, TextView oneClickButton,
      EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheckBox = agreementCheckBox;
    this.agreementText = agreementText;
    this.codeInput = codeInput;
    this.customerServiceText = customerServiceText;
    this.dividerLayout = dividerLayout;
    this.getCodeButton = getCodeButton;
    this.loginButton = loginButton;
    this.loginByAccountButton = loginByAccountButton;
    this.oneClickButton = oneClickButton;
    this.phoneInput = phoneInput;
  }

  /**
   * The attachToRoot flag decides whether the inflated layout is added to root. The default
   * binding component is filled in here so that callers never handle it.
   */
  public static LoginByPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout is inflated without a parent, so no parent supplies layout parameters for its root.
   */
  public static LoginByPhoneBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginByPhoneBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // The null parent and false attach flag are hard-wired, which is why this overload takes no
    // ViewGroup.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_login_by_phone2, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from this layout, rather than inflating a new one.
   */
  public static LoginByPhoneBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginByPhoneBinding bindInternal(View view, Object bindingComponent) {
    // ViewDataBinding picks the binding from the layout id and returns it under the general type,
    // so the result is cast to this class.
    return (LoginByPhoneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_login_by_phone2);
  }

  @Deprecated
  public static LoginByPhoneBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The layout id is fixed here, so every path through this class inflates
    // app_activity_login_by_phone2.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_login_by_phone2, root, attachToRoot, bindingComponent);
  }
}
