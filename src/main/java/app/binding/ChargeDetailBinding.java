/*
 * Declares the TabLayout and ViewPager of app_activity_charge_detail as public final fields, with
 * static factories to inflate or bind that layout. Public factories pass DataBindingUtil's default
 * component to deprecated internal methods that name the layout id and delegate to
 * ViewDataBinding. A concrete subclass supplies the two views through the protected constructor.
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
 * Views of app_activity_charge_detail that the code looks up.
 */
public abstract class ChargeDetailBinding extends ViewDataBinding {

  /**
   * The material TabLayout.
   */
  public final TabLayout tabLayout;

  /**
   * A ViewPager, not ViewPager2, so it takes a PagerAdapter.
   */
  public final ViewPager vpContent;

  protected ChargeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager vpContent) {
    // The fields are final and assigned once from views the subclass found.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpContent = vpContent;
  }

  public static ChargeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with root and attachToRoot unchanged.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ChargeDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with a null parent, so the result is detached.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeDetailBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_charge_detail, null, false, bindingComponent);
  }

  public static ChargeDetailBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeDetailBinding bindInternal(View view, Object bindingComponent) {
    // Binds an existing view of the layout instead of inflating a new one.
    return (ChargeDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_charge_detail);
  }

  @Deprecated
  public static ChargeDetailBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Here the caller chooses the binding component rather than using the default.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_charge_detail, root, attachToRoot, bindingComponent);
  }
}
