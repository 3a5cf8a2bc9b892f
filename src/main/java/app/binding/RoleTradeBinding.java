/*
 * Holds the tab strip and the pager of app_activity_role_trade_history and offers static ways to
 * inflate or bind that layout through the data-binding library. The public methods add the
 * library's default component and delegate to deprecated internal variants. Those variants pass
 * the layout resource to the library and return the binding it builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.banma.android.R;
import com.ixtero.android.ui2.widget.ScrollTabLayout;

/**
 * Views of app_activity_role_trade_history that the code looks up.
 */
public abstract class RoleTradeBinding extends ViewDataBinding {

  public final ScrollTabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Stores the two views in parameter order; _localFieldCount goes to the library unchanged.
   */
  protected RoleTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static RoleTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RoleTradeBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoleTradeBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and false, giving a detached root without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_role_trade_history, null, false, bindingComponent);
  }

  public static RoleTradeBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoleTradeBinding bindInternal(View view, Object bindingComponent) {
    // The view must be the root of an inflated app_activity_role_trade_history, because the cast
    // expects the library's binding for that layout.
    return (RoleTradeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_role_trade_history);
  }

  @Deprecated
  public static RoleTradeBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_role_trade_history, root, attachToRoot, bindingComponent);
  }
}
