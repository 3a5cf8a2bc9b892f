/*
 * Abstract data-binding base for app_activity_modify_nickname that holds the clear icon, the form
 * and loading containers, the nickname input and the submit button. A subclass supplies these
 * views through the protected constructor. All static inflate and bind methods pass this layout id
 * and DataBindingUtil's default component to ViewDataBinding. ViewDataBinding then returns the
 * binding registered for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_modify_nickname that the code looks up.
 */
public abstract class ModifyNicknameBinding extends ViewDataBinding {

  public final ImageView clearIcon;

  /**
   * Both containers are ConstraintLayouts held as separate fields, so code can reach the form area
   * and the loading area apart.
   */
  public final ConstraintLayout formContainer;

  public final ConstraintLayout loadingContainer;

  public final EditText nicknameInput;

  public final TextView submitButton;

  /**
   * The views are stored in the order given, with no null checks, so a subclass must pass them in
   * parameter order.
   */
  protected ModifyNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearIcon, ConstraintLayout formContainer, ConstraintLayout loadingContainer,
      EditText nicknameInput, TextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIcon = clearIcon;
    this.formContainer = formContainer;
    this.loadingContainer = loadingContainer;
    this.nicknameInput = nicknameInput;
    this.submitButton = submitButton;
  }

  /**
   * The attachToRoot flag decides whether the inflated layout is added under root. The default
   * component is filled in so that callers never supply one.
   */
  public static ModifyNicknameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching to one.
   */
  public static ModifyNicknameBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyNicknameBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // The null parent and false attach flag are fixed here for the parentless overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_modify_nickname, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ModifyNicknameBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyNicknameBinding bindInternal(View view, Object bindingComponent) {
    // ViewDataBinding returns the binding under its general type for this layout id, so the result
    // is cast to this class.
    return (ModifyNicknameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_modify_nickname);
  }

  @Deprecated
  public static ModifyNicknameBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_modify_nickname, root, attachToRoot, bindingComponent);
  }
}
