/*
 * Holds the ten views of app_activity_identity_collect2: two text inputs, four constraint
 * sections, a submit view and three text labels, set once by the protected constructor. Every
 * static inflate or bind overload resolves through ViewDataBinding with that layout, using
 * DataBindingUtil's default component when none is passed.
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
 * Views of app_activity_identity_collect2 that the code looks up.
 */
public abstract class ActivityIdentityCollectBinding extends ViewDataBinding {

  /**
   * Declared as TextView, not Button, so only TextView and View methods are available on it
   * without a cast.
   */
  public final TextView btnSubmit;

  public final EditText etIdNumber;

  public final EditText etName;

  public final ConstraintLayout layoutContent;

  public final ConstraintLayout layoutForm;

  public final ConstraintLayout layoutInput;

  public final ConstraintLayout layoutVerified;

  public final TextView tvAccount;

  public final TextView tvIdNumber;

  public final TextView tvName;

  /**
   * Parameter order is the contract with the subclass; each view is stored without a null check.
   */
  protected ActivityIdentityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etIdNumber, EditText etName, ConstraintLayout layoutContent,
      ConstraintLayout layoutForm, ConstraintLayout layoutInput, ConstraintLayout layoutVerified,
      TextView tvAccount, TextView tvIdNumber, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etIdNumber = etIdNumber;
    this.etName = etName;
    this.layoutContent = layoutContent;
    this.layoutForm = layoutForm;
    this.layoutInput = layoutInput;
    this.layoutVerified = layoutVerified;
    this.tvAccount = tvAccount;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
  }

  public static ActivityIdentityCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only takes layout parameters from it.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIdentityCollectBinding inflate(LayoutInflater inflater) {
    // Parent is null, so the tree is detached.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityCollectBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_identity_collect2, null, false, bindingComponent);
  }

  public static ActivityIdentityCollectBinding bind(View view) {
    // Requires the root view of an inflated tree of this layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityCollectBinding bindInternal(View view, Object bindingComponent) {
    // The cast relies on the base lookup returning a subclass of this type.
    return (ActivityIdentityCollectBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_identity_collect2);
  }

  @Deprecated
  public static ActivityIdentityCollectBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_identity_collect2, root, attachToRoot, bindingComponent);
  }
}
