/*
 * Declares the three views of the app_activity_rebind_phone layout that code reads, and the static
 * entry points that inflate or bind that layout through the data binding library. Each public
 * factory fills in the default binding component from DataBindingUtil and hands off to a
 * deprecated internal variant, which passes the layout id to ViewDataBinding. A concrete subclass
 * locates the view instances and supplies them through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_rebind_phone that the code looks up.
 */
public abstract class ReBindPhoneBinding extends ViewDataBinding {

  public final ConstraintLayout cardLayout;

  public final TextView submitButton;

  public final TextView tipsText;

  /**
   * Receives views a subclass has already located; _localFieldCount goes to ViewDataBinding as the
   * number of observed local fields.
   */
  protected ReBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, TextView submitButton, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.submitButton = submitButton;
    this.tipsText = tipsText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  public static ReBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument internal variant.
   */
  public static ReBindPhoneBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReBindPhoneBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_rebind_phone, null, false, bindingComponent);
  }

  public static ReBindPhoneBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReBindPhoneBinding bindInternal(View view, Object bindingComponent) {
    // The cast relies on the binding registered for this layout being a ReBindPhoneBinding
    // subclass.
    return (ReBindPhoneBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_rebind_phone);
  }

  @Deprecated
  public static ReBindPhoneBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_rebind_phone, root, attachToRoot, bindingComponent);
  }
}
