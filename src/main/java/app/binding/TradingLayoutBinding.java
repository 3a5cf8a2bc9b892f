/*
 * Gives typed access to the goods list container and the more view of app_view_trading. The
 * inflate overloads and bind all resolve to ViewDataBinding calls with this layout id. They use
 * DataBindingUtil's default component when the caller passes none, and the returned subclass
 * instance has already located both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.container.TradingView;

/**
 * Views of app_view_trading that the code looks up.
 */
public abstract class TradingLayoutBinding extends ViewDataBinding {

  public final TradingView goodsListView;

  public final View moreView;

  /**
   * The subclass passes the two views positionally in this order, and goodsListView must be a
   * TradingView.
   */
  protected TradingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TradingView goodsListView, View moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsListView = goodsListView;
    this.moreView = moreView;
  }

  public static TradingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TradingLayoutBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradingLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // No parent is given, so the caller must place the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_trading, null, false, bindingComponent);
  }

  public static TradingLayoutBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradingLayoutBinding bindInternal(View view, Object bindingComponent) {
    // Expects the root of an inflated app_view_trading.
    return (TradingLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_trading);
  }

  @Deprecated
  public static TradingLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root may supply layout params; attachToRoot true also adds the tree to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_trading, root, attachToRoot, bindingComponent);
  }
}
