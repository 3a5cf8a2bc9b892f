/*
 * Exposes the role-name and server-name TextViews of app_item_recycle_or_ransom_sub_account_list
 * through the data binding library rather than a hand-written lookup. Every factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Each passes the
 * default DataBindingComponent unless a component is supplied. The class is abstract, and the
 * concrete subclass returned comes from the library's mapping for that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_item_recycle_or_ransom_sub_account_list that the code looks up.
 */
public abstract class ItemRecycleRoleBinding extends ViewDataBinding {

  public final TextView tvRoleName;

  public final TextView tvServerName;

  protected ItemRecycleRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRoleName, TextView tvServerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoleName = tvRoleName;
    this.tvServerName = tvServerName;
  }

  public static ItemRecycleRoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleRoleBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleRoleBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // With no parent and no attach, the root's XML layout params are dropped. Callers that need
    // them use the three-argument inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_recycle_or_ransom_sub_account_list, null, false, bindingComponent);
  }

  public static ItemRecycleRoleBinding bind(View view) {
    // bind works on a root that is already inflated, so an existing view gets a binding without a
    // second inflation.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleRoleBinding bindInternal(View view, Object bindingComponent) {
    return (ItemRecycleRoleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_item_recycle_or_ransom_sub_account_list);
  }

  @Deprecated
  public static ItemRecycleRoleBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_recycle_or_ransom_sub_account_list, root, attachToRoot, bindingComponent);
  }
}
