/*
 * Typed view holder for app_activity_ransom_result that exposes its finish text view. Every
 * factory funnels into ViewDataBinding's inflate or bind with this layout id and a binding
 * component. Callers get back whatever subclass the data-binding mapper registers for that layout.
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
 * Views of app_activity_ransom_result that the code looks up.
 */
public abstract class ActivityRansomResultBinding extends ViewDataBinding {

  public final TextView tvFinish;

  /**
   * Subclasses hand in the view they found; the local field count tells the base class how many
   * observable fields it watches.
   */
  protected ActivityRansomResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFinish = tvFinish;
  }

  public static ActivityRansomResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRansomResultBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRansomResultBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_ransom_result, null, false, bindingComponent);
  }

  public static ActivityRansomResultBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRansomResultBinding bindInternal(View view, Object bindingComponent) {
    // view must be a root inflated from this layout, because the mapper picks the binding by
    // layout id and the result is cast to this type.
    return (ActivityRansomResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_ransom_result);
  }

  @Deprecated
  public static ActivityRansomResultBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_ransom_result, root, attachToRoot, bindingComponent);
  }
}
