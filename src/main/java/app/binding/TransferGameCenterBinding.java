/*
 * Holds the service icon, the TabLayout and the ViewPager of app_activity_transfer_game_center,
 * and supplies static inflate and bind methods. All of them route to ViewDataBinding with this
 * layout id, and calls without a component use DataBindingUtil's default. The object returned is a
 * subclass that has already located the three views and passed them to the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.banma.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of app_activity_transfer_game_center that the code looks up.
 */
public abstract class TransferGameCenterBinding extends ViewDataBinding {

  public final ImageView ivService;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Views arrive positionally in icon, tabs, pager order and stay fixed for the binding's
   * lifetime.
   */
  protected TransferGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivService, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivService = ivService;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static TransferGameCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component; inflateInternal takes an explicit one.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TransferGameCenterBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferGameCenterBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflated without a parent, so the caller must attach the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_transfer_game_center, null, false, bindingComponent);
  }

  public static TransferGameCenterBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferGameCenterBinding bindInternal(View view, Object bindingComponent) {
    // The cast assumes view is the root of an inflated app_activity_transfer_game_center.
    return (TransferGameCenterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_transfer_game_center);
  }

  @Deprecated
  public static TransferGameCenterBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root supplies layout params; with attachToRoot true, the new tree is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_transfer_game_center, root, attachToRoot, bindingComponent);
  }
}
