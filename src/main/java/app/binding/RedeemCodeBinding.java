/*
 * Holds the three looked-up views of app_activity_redeem_code and offers static ways to inflate or
 * bind that layout through the data-binding library. The public inflate and bind methods pass the
 * library's default component to the deprecated internal variants. Those variants name the layout
 * resource and return the binding the library builds for it.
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
 * Views of app_activity_redeem_code that the code looks up.
 */
public abstract class RedeemCodeBinding extends ViewDataBinding {

  public final TextView btnSubmit;

  public final EditText etCode;

  public final ConstraintLayout layoutContent;

  /**
   * _localFieldCount goes straight to the library; the screen binding passes 0 because nothing
   * observable is bound.
   */
  protected RedeemCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etCode, ConstraintLayout layoutContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.layoutContent = layoutContent;
  }

  public static RedeemCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RedeemCodeBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemCodeBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and no
    // parent layout params are applied to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_redeem_code, null, false, bindingComponent);
  }

  public static RedeemCodeBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemCodeBinding bindInternal(View view, Object bindingComponent) {
    // The view must be the root of an inflated app_activity_redeem_code, because the cast expects
    // the library's binding for that layout to be a RedeemCodeBinding.
    return (RedeemCodeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_redeem_code);
  }

  @Deprecated
  public static RedeemCodeBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_redeem_code, root, attachToRoot, bindingComponent);
  }
}
