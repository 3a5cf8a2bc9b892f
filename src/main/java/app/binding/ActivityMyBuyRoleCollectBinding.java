/*
 * Holds one view of app_activity_my_buy_role_collect, the clSearch section, set once by the
 * protected constructor. Static inflate and bind overloads all reach ViewDataBinding with that
 * layout, with DataBindingUtil's default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_my_buy_role_collect that the code looks up.
 */
public abstract class ActivityMyBuyRoleCollectBinding extends ViewDataBinding {

  public final ConstraintLayout clSearch;

  /**
   * clSearch is stored as given, with no null check.
   */
  protected ActivityMyBuyRoleCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSearch = clSearch;
  }

  public static ActivityMyBuyRoleCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyBuyRoleCollectBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBuyRoleCollectBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_my_buy_role_collect, null, false, bindingComponent);
  }

  public static ActivityMyBuyRoleCollectBinding bind(View view) {
    // The view must be the root of an inflated tree of this layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBuyRoleCollectBinding bindInternal(View view, Object bindingComponent) {
    // The cast relies on the base lookup resolving this layout to a subclass of this type.
    return (ActivityMyBuyRoleCollectBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_my_buy_role_collect);
  }

  @Deprecated
  public static ActivityMyBuyRoleCollectBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_my_buy_role_collect, root, attachToRoot, bindingComponent);
  }
}
