/*
 * Base for the new-user coupon view's data binding, holding its coupon image and countdown text.
 * The static factories supply the default binding component and pass
 * R.layout.app_view_home_new_user_coupon to ViewDataBinding. ViewDataBinding creates the concrete
 * binding for that layout and fills these fields through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_view_home_new_user_coupon that the code looks up.
 */
public abstract class CouponLayoutBinding extends ViewDataBinding {

  public final ImageView ivCoupon;

  public final TextView tvCountdown;

  /**
   * _localFieldCount tells the base how many observable fields to track, and subclasses pass it
   * through.
   */
  protected CouponLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoupon, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
    this.tvCountdown = tvCountdown;
  }

  public static CouponLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent here, so the root is neither attached nor given layout params by a container.
   */
  public static CouponLayoutBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_home_new_user_coupon, null, false, bindingComponent);
  }

  public static CouponLayoutBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponLayoutBinding bindInternal(View view, Object bindingComponent) {
    // ViewDataBinding.bind returns the base type. Narrowing it throws ClassCastException if the
    // view's binding is not a CouponLayoutBinding.
    return (CouponLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_home_new_user_coupon);
  }

  @Deprecated
  public static CouponLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_home_new_user_coupon, root, attachToRoot, bindingComponent);
  }
}
