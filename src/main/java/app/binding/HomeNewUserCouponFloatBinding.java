/*
 * Declares the icon and countdown views of app_view_home_new_user_coupon_float and static
 * factories that inflate or bind that layout through the data binding library. The public
 * factories pass the default component. The class is abstract, and the library builds a concrete
 * subclass that hands both views to the protected constructor.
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
 * Views of app_view_home_new_user_coupon_float that the code looks up.
 */
public abstract class HomeNewUserCouponFloatBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final TextView tvCountdown;

  /**
   * Stores the two views after ViewDataBinding takes the component, the root and the
   * observed-field count.
   */
  protected HomeNewUserCouponFloatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCountdown = tvCountdown;
  }

  public static HomeNewUserCouponFloatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static HomeNewUserCouponFloatBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the component registered on
    // DataBindingUtil.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewUserCouponFloatBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_home_new_user_coupon_float, null, false, bindingComponent);
  }

  public static HomeNewUserCouponFloatBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNewUserCouponFloatBinding bindInternal(View view, Object bindingComponent) {
    // Casts the library's binding for this layout id to this type, so the view must come from this
    // layout.
    return (HomeNewUserCouponFloatBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_home_new_user_coupon_float);
  }

  @Deprecated
  public static HomeNewUserCouponFloatBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root gives layout params, and attachToRoot decides whether the view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_home_new_user_coupon_float, root, attachToRoot, bindingComponent);
  }
}
