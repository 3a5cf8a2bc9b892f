/*
 * Exposes the two ConstraintLayouts of app_activity_bind_phone as public fields and offers static
 * factories that inflate or bind that layout. Each public factory passes DataBindingUtil's default
 * component to the matching deprecated internal method, which names the layout id and delegates to
 * ViewDataBinding. The concrete subclass looks the views up and fills the fields through the
 * protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_bind_phone that the code looks up.
 */
public abstract class BindPhoneBinding extends ViewDataBinding {

  public final ConstraintLayout bindButtonLayout;

  public final ConstraintLayout contentLayout;

  protected BindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bindButtonLayout, ConstraintLayout contentLayout) {
    // The fields are final and set once, from views the subclass has already found by id.
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButtonLayout = bindButtonLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * With attachToRoot true the new root joins root; with false, root only supplies layout
   * parameters.
   */
  public static BindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, because the two-argument inflateInternal passes
   * null and false.
   */
  public static BindPhoneBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_bind_phone, null, false, bindingComponent);
  }

  public static BindPhoneBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindPhoneBinding bindInternal(View view, Object bindingComponent) {
    // Binds a view that is already inflated instead of inflating a new copy of the layout.
    return (BindPhoneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_bind_phone);
  }

  @Deprecated
  public static BindPhoneBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_bind_phone, root, attachToRoot, bindingComponent);
  }
}
