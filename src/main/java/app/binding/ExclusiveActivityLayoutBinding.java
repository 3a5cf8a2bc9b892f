/*
 * Declares the three views of app_view_exclusive_activity that callers use and the static entry
 * points that create a binding for the layout. Each entry point hands the layout id and a binding
 * component to ViewDataBinding, which builds the concrete subclass that fills the fields. The
 * overloads without a component use the default one from DataBindingUtil.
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
 * Views of app_view_exclusive_activity that the code looks up.
 */
public abstract class ExclusiveActivityLayoutBinding extends ViewDataBinding {

  public final TextView contentView;

  /**
   * Typed as a plain View, so callers get only View methods here without a cast.
   */
  public final View moreView;

  public final TextView titleView;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ExclusiveActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, View moreView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.moreView = moreView;
    this.titleView = titleView;
  }

  public static ExclusiveActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ExclusiveActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExclusiveActivityLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Null parent and no attach give a detached tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_exclusive_activity, null, false, bindingComponent);
  }

  public static ExclusiveActivityLayoutBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExclusiveActivityLayoutBinding bindInternal(View view, Object bindingComponent) {
    // The library picks the binding class registered for this layout id; the cast narrows its
    // result to this type.
    return (ExclusiveActivityLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_exclusive_activity);
  }

  @Deprecated
  public static ExclusiveActivityLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The caller's parent and attach flag pass straight through to the library with the layout id
    // fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_exclusive_activity, root, attachToRoot, bindingComponent);
  }
}
