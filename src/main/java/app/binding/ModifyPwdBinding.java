/*
 * Abstract data-binding base for app_activity_modify_pwd that holds two views, the form background
 * and the submit background. A subclass supplies them through the protected constructor. Each
 * static inflate or bind method passes this layout id and DataBindingUtil's default component to
 * ViewDataBinding, which returns the binding for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_modify_pwd that the code looks up.
 */
public abstract class ModifyPwdBinding extends ViewDataBinding {

  public final View formBackground;

  public final View submitBackground;

  /**
   * Both views are stored as passed in, first the form background and then the submit background,
   * without null checks.
   */
  protected ModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View formBackground, View submitBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formBackground = formBackground;
    this.submitBackground = submitBackground;
  }

  /**
   * The attachToRoot flag decides whether the inflated layout joins root. The default component is
   * supplied for the caller.
   */
  public static ModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching.
   */
  public static ModifyPwdBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPwdBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // The null parent and false attach flag are hard-wired for the parentless overload.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_modify_pwd, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ModifyPwdBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPwdBinding bindInternal(View view, Object bindingComponent) {
    // The layout id selects the binding, and the general result is cast to this class.
    return (ModifyPwdBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_modify_pwd);
  }

  @Deprecated
  public static ModifyPwdBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Every inflate path ends here or in the two-argument overload, and both use the same fixed
    // layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_modify_pwd, root, attachToRoot, bindingComponent);
  }
}
