/*
 * Holds the TabLayout and ViewPager of app_activity_my_coupon, set once by the protected
 * constructor; this class does not link them, so any pairing of tabs to pages is left to callers.
 * Static inflate and bind overloads reach ViewDataBinding with that layout, using
 * DataBindingUtil's default component when none is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.banma.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of app_activity_my_coupon that the code looks up.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * tabLayout comes before viewPager; both are stored as given, unchecked.
   */
  protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivityMyCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses it for layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyCouponBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouponBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_my_coupon, null, false, bindingComponent);
  }

  public static ActivityMyCouponBinding bind(View view) {
    // Expects the root of an inflated tree of this layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCouponBinding bindInternal(View view, Object bindingComponent) {
    // The cast needs the base lookup to map this layout to a subclass of this type.
    return (ActivityMyCouponBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_my_coupon);
  }

  @Deprecated
  public static ActivityMyCouponBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_my_coupon, root, attachToRoot, bindingComponent);
  }
}
