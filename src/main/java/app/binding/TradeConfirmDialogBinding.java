/*
 * Holds typed references to three views of the app_dialog_buyer_notice layout: a check box, a
 * confirm text and a header. Static methods either inflate that layout or attach to a root that is
 * already inflated. Each public inflate and bind call supplies DataBindingUtil's default component
 * and forwards to an internal variant. That variant hands the layout id to ViewDataBinding, and
 * the subclass instance it returns has already filled the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_dialog_buyer_notice that the code looks up.
 */
public abstract class TradeConfirmDialogBinding extends ViewDataBinding {

  public final CheckBox cbAgree;

  public final TextView confirmView;

  public final View headerView;

  /**
   * A concrete subclass calls this once it has found the views; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected TradeConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, TextView confirmView, View headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.confirmView = confirmView;
    this.headerView = headerView;
  }

  public static TradeConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TradeConfirmDialogBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeConfirmDialogBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // With a null parent and attachToRoot false, the layout is inflated on its own, so the caller
    // must add the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_buyer_notice, null, false, bindingComponent);
  }

  public static TradeConfirmDialogBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeConfirmDialogBinding bindInternal(View view, Object bindingComponent) {
    // The cast assumes that view is the root of an inflated app_dialog_buyer_notice.
    return (TradeConfirmDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_buyer_notice);
  }

  @Deprecated
  public static TradeConfirmDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_buyer_notice, root, attachToRoot, bindingComponent);
  }
}
