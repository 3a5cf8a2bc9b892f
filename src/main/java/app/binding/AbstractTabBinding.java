/*
 * Holds the service icon, tab strip and pager of the tab screen, found in
 * app_activity_recycle_sub_account, and offers static inflate and bind factories that go through
 * the default binding component. The class is abstract, so each instance comes from a concrete
 * subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.banma.android.R;
import com.google.android.material.tabs.TabLayout;
import com.ixtero.android.ui.widget.button.AlphaImageView;

/**
 * Views of the tab screen: a tab strip over a pager, with a customer service icon.
 */
public abstract class AbstractTabBinding extends ViewDataBinding {

  public final AlphaImageView ivService;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected AbstractTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivService, TabLayout tabLayout, ViewPager viewPager) {
    // The views arrive already looked up; this constructor only stores them in the public final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivService = ivService;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns true for any variable id without storing anything.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, so nothing here requests a rebind.
    return false;
  }

  public static AbstractTabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AbstractTabBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractTabBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_recycle_sub_account, null, false, bindingComponent);
  }

  public static AbstractTabBinding bind(View view) {
    // Expects a view inflated from the same layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractTabBinding bindInternal(View view, Object bindingComponent) {
    return (AbstractTabBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_recycle_sub_account);
  }

  @Deprecated
  public static AbstractTabBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The root and attachToRoot are passed straight through to the layout inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_recycle_sub_account, root, attachToRoot, bindingComponent);
  }
}
