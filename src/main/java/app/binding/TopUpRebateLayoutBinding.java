/*
 * Declares the two looked-up views of app_view_top_up_rebate, a plain View and a TopUpRebateView,
 * as a data-binding base type. Its static methods inflate or bind the layout through
 * ViewDataBinding, which constructs the concrete binding that fills these fields. Every public
 * method uses DataBindingUtil's default component and delegates to the deprecated Internal
 * variants.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.container.TopUpRebateView;

/**
 * Views of app_view_top_up_rebate that the code looks up.
 */
public abstract class TopUpRebateLayoutBinding extends ViewDataBinding {

  public final View moreView;

  public final TopUpRebateView rebateView;

  /**
   * The subclass passes views it has already found. _localFieldCount is how many observed fields
   * the subclass tracks.
   */
  protected TopUpRebateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View moreView, TopUpRebateView rebateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreView = moreView;
    this.rebateView = rebateView;
  }

  /**
   * When attachToRoot is true, the inflated layout becomes a child of root, which must then be
   * non-null.
   */
  public static TopUpRebateLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TopUpRebateLayoutBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopUpRebateLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflated without a parent or attachment, so the root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_top_up_rebate, null, false, bindingComponent);
  }

  public static TopUpRebateLayoutBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopUpRebateLayoutBinding bindInternal(View view, Object bindingComponent) {
    // The cast holds only for a view inflated from app_view_top_up_rebate. For a view from any
    // other layout, the result is not a TopUpRebateLayoutBinding.
    return (TopUpRebateLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_top_up_rebate);
  }

  @Deprecated
  public static TopUpRebateLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_top_up_rebate, root, attachToRoot, bindingComponent);
  }
}
