/*
 * Declares the views of app_activity_buy_role_home_page as public final fields: four
 * ConstraintLayouts, a ScrollTabLayout and a ViewPager2. Static inflate and bind factories obtain
 * a concrete binding through ViewDataBinding, passing the layout id and, from the public entry
 * points, DataBindingUtil's default component. The subclass that maps views by id supplies the
 * values through the protected constructor in the order the parameters list them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.banma.android.R;
import com.ixtero.android.ui2.widget.ScrollTabLayout;

/**
 * Views of app_activity_buy_role_home_page that the code looks up.
 */
public abstract class BuyRoleHomePageBinding extends ViewDataBinding {

  public final ConstraintLayout clRecord;

  public final ConstraintLayout clRule;

  public final ConstraintLayout clSearch;

  public final ConstraintLayout layoutTabBar;

  /**
   * Declared as ScrollTabLayout, so the layout must use that widget for tab_layout or the subclass
   * cast fails.
   */
  public final ScrollTabLayout tabLayout;

  /**
   * ViewPager2 rather than the older ViewPager used by other screens.
   */
  public final ViewPager2 viewPager;

  protected BuyRoleHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecord, ConstraintLayout clRule, ConstraintLayout clSearch,
      ConstraintLayout layoutTabBar, ScrollTabLayout tabLayout,
      ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's tracking of observable fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecord = clRecord;
    this.clRule = clRule;
    this.clSearch = clSearch;
    this.layoutTabBar = layoutTabBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static BuyRoleHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument inflateInternal, which passes root and attachToRoot
    // unchanged.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BuyRoleHomePageBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the result is detached and sized without parent layout parameters.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyRoleHomePageBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_buy_role_home_page, null, false, bindingComponent);
  }

  public static BuyRoleHomePageBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BuyRoleHomePageBinding bindInternal(View view, Object bindingComponent) {
    // Reuses an inflated view of this layout instead of creating a new one.
    return (BuyRoleHomePageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_buy_role_home_page);
  }

  @Deprecated
  public static BuyRoleHomePageBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The layout id fixes which generated binding ViewDataBinding builds for the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_buy_role_home_page, root, attachToRoot, bindingComponent);
  }
}
