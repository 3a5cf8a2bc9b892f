/*
 * Binding for app_activity_common_list2 that exposes no views of its own, only what
 * ViewDataBinding offers such as the root. Its static overloads inflate or bind that layout
 * through ViewDataBinding, with DataBindingUtil's default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_common_list2 that the code looks up.
 */
public abstract class ActivityListBinding extends ViewDataBinding {

  /**
   * Takes no view arguments, so a subclass passes only the base values.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityListBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_common_list2, null, false, bindingComponent);
  }

  public static ActivityListBinding bind(View view) {
    // The view must be the root of an inflated app_activity_common_list2 tree.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bindInternal(View view, Object bindingComponent) {
    return (ActivityListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_common_list2);
  }

  @Deprecated
  public static ActivityListBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_common_list2, root, attachToRoot, bindingComponent);
  }
}
