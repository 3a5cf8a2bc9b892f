/*
 * Holds two views of app_activity_modify_pwd_by_phone, an action TextView and the input container,
 * set once by the protected constructor. Static inflate and bind overloads reach ViewDataBinding
 * with that layout, using DataBindingUtil's default component if none is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_modify_pwd_by_phone that the code looks up.
 */
public abstract class ActivityModifyPwdBinding extends ViewDataBinding {

  /**
   * A TextView, so only TextView and View methods are reachable on it without a cast.
   */
  public final TextView actionButton;

  public final ConstraintLayout inputContainer;

  /**
   * actionButton comes first, then inputContainer; swapping them would not compile, since the
   * types differ.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, ConstraintLayout inputContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputContainer = inputContainer;
  }

  public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows its layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityModifyPwdBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPwdBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_modify_pwd_by_phone, null, false, bindingComponent);
  }

  public static ActivityModifyPwdBinding bind(View view) {
    // Expects the root of an inflated tree of this layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPwdBinding bindInternal(View view, Object bindingComponent) {
    // The cast needs the base lookup to map this layout to a subclass of this type.
    return (ActivityModifyPwdBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_modify_pwd_by_phone);
  }

  @Deprecated
  public static ActivityModifyPwdBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_modify_pwd_by_phone, root, attachToRoot, bindingComponent);
  }
}
