/*
 * Holds the header layout, header view, record and rule layouts and confirm text of
 * app_activity_sell_role_home_page for a subclass that supplies them. The static factories all
 * pass that layout id to the data binding library, which picks the concrete subclass. Inflating
 * without a parent gives a root with no layout params from any parent.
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
 * Views of app_activity_sell_role_home_page that the code looks up.
 */
public abstract class SellRoleHomeBinding extends ViewDataBinding {

  public final ConstraintLayout headerLayout;

  public final View headerView;

  public final ConstraintLayout recordLayout;

  public final ConstraintLayout ruleLayout;

  public final TextView sureButton;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the subclass shown for this layout
   * passes 0, as it watches no observables.
   */
  protected SellRoleHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, View headerView, ConstraintLayout recordLayout,
      ConstraintLayout ruleLayout, TextView sureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.recordLayout = recordLayout;
    this.ruleLayout = ruleLayout;
    this.sureButton = sureButton;
  }

  public static SellRoleHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any component set there applies to this
    // binding.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SellRoleHomeBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellRoleHomeBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_sell_role_home_page, null, false, bindingComponent);
  }

  public static SellRoleHomeBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellRoleHomeBinding bindInternal(View view, Object bindingComponent) {
    // The cast fails with ClassCastException if the library returns another binding type for this
    // view.
    return (SellRoleHomeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_sell_role_home_page);
  }

  @Deprecated
  public static SellRoleHomeBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_sell_role_home_page, root, attachToRoot, bindingComponent);
  }
}
