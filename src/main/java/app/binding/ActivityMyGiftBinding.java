/*
 * Holds the TabLayout and ViewPager of app_activity_my_gift, set once by the protected
 * constructor; nothing here connects the tabs to the pager, so callers must do that. Static
 * inflate and bind overloads reach ViewDataBinding with that layout, falling back to
 * DataBindingUtil's default component.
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
 * Views of app_activity_my_gift that the code looks up.
 */
public abstract class ActivityMyGiftBinding extends ViewDataBinding {

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * tabLayout comes before viewPager; both are stored as given, with no null check.
   */
  protected ActivityMyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivityMyGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only takes layout parameters from it.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyGiftBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGiftBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_my_gift, null, false, bindingComponent);
  }

  public static ActivityMyGiftBinding bind(View view) {
    // Requires the root view of an inflated tree of this layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyGiftBinding bindInternal(View view, Object bindingComponent) {
    // The cast holds only if the base lookup resolves this layout to a subclass of this type.
    return (ActivityMyGiftBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_my_gift);
  }

  @Deprecated
  public static ActivityMyGiftBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_my_gift, root, attachToRoot, bindingComponent);
  }
}
