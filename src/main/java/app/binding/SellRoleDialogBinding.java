/*
 * Holds the header view, reminder check box and confirm text of app_dialog_seller_notice for a
 * subclass that supplies them. It also offers static factories that inflate or bind that layout
 * through the data binding library. Each factory passes the same layout id, and the library picks
 * the concrete subclass for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_dialog_seller_notice that the code looks up.
 */
public abstract class SellRoleDialogBinding extends ViewDataBinding {

  public final View headerView;

  public final CheckBox remindCheck;

  public final TextView sureButton;

  /**
   * The three views are passed in by the subclass and stored as given; this class does no lookup
   * of its own.
   */
  protected SellRoleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, CheckBox remindCheck, TextView sureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.remindCheck = remindCheck;
    this.sureButton = sureButton;
  }

  public static SellRoleDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SellRoleDialogBinding inflate(LayoutInflater inflater) {
    // Goes through the two-argument inflateInternal, which passes a null parent and false for
    // attaching.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellRoleDialogBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_seller_notice, null, false, bindingComponent);
  }

  public static SellRoleDialogBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SellRoleDialogBinding bindInternal(View view, Object bindingComponent) {
    // Throws ClassCastException when the binding the library builds for view is of another type.
    return (SellRoleDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_seller_notice);
  }

  @Deprecated
  public static SellRoleDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_seller_notice, root, attachToRoot, bindingComponent);
  }
}
