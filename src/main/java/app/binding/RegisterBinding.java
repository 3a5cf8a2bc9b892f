/*
 * Holds the six looked-up views of app_activity_register2 and offers static ways to inflate or
 * bind that layout through the data-binding library. The two public inflate methods and bind add
 * the library's default component and delegate to the deprecated internal variants. Those variants
 * name the layout resource and return the library's binding for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_register2 that the code looks up.
 */
public abstract class RegisterBinding extends ViewDataBinding {

  public final CheckBox cbAgreement;

  public final EditText etAccount;

  public final EditText etPassword;

  public final ImageView ivTogglePwd;

  public final TextView tvAgreement;

  public final TextView tvRegister;

  /**
   * Views are stored in parameter order. etAccount and etPassword are adjacent EditText
   * parameters, so swapping those two arguments would still compile but would cross the fields.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, EditText etAccount, EditText etPassword, ImageView ivTogglePwd,
      TextView tvAgreement, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivTogglePwd = ivTogglePwd;
    this.tvAgreement = tvAgreement;
    this.tvRegister = tvRegister;
  }

  public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RegisterBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Passes a null parent and false, so the result is a detached view without parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_register2, null, false, bindingComponent);
  }

  public static RegisterBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBinding bindInternal(View view, Object bindingComponent) {
    // The view must be the root of an inflated app_activity_register2, otherwise the cast or the
    // library lookup fails.
    return (RegisterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_register2);
  }

  @Deprecated
  public static RegisterBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_register2, root, attachToRoot, bindingComponent);
  }
}
