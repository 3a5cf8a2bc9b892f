/*
 * Typed view holder for app_activity_recycle_result that exposes only its back button text view.
 * Each static factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. It passes either the default binding component or one the caller supplies.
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
 * Views of app_activity_recycle_result that the code looks up.
 */
public abstract class ActivityRecycleResultBinding extends ViewDataBinding {

  public final TextView btnBack;

  /**
   * The single view argument comes from the subclass that scanned the layout; the base constructor
   * records the root and the local field count.
   */
  protected ActivityRecycleResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  public static ActivityRecycleResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecycleResultBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument internal form with the default component, so the tree is
    // neither parented nor attached.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleResultBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_recycle_result, null, false, bindingComponent);
  }

  public static ActivityRecycleResultBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleResultBinding bindInternal(View view, Object bindingComponent) {
    // Casts the mapper's result, which is only valid when view was inflated from
    // app_activity_recycle_result.
    return (ActivityRecycleResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_recycle_result);
  }

  @Deprecated
  public static ActivityRecycleResultBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_recycle_result, root, attachToRoot, bindingComponent);
  }
}
