/*
 * Exposes the single action text view of app_activity_trade_result. The inflate overloads create
 * the layout and bind attaches to an existing root. Both pass DataBindingUtil's default component
 * unless one is given.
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
 * Views of app_activity_trade_result that the code looks up.
 */
public abstract class TradeResultBinding extends ViewDataBinding {

  public final TextView btnAction;

  /**
   * Subclasses supply btnAction after finding it in the tree; being final, it cannot change
   * afterwards.
   */
  protected TradeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  public static TradeResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TradeResultBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeResultBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflates without a parent; the caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_trade_result, null, false, bindingComponent);
  }

  public static TradeResultBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeResultBinding bindInternal(View view, Object bindingComponent) {
    // The cast assumes view is the root of an inflated app_activity_trade_result.
    return (TradeResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_trade_result);
  }

  @Deprecated
  public static TradeResultBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // With attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_trade_result, root, attachToRoot, bindingComponent);
  }
}
