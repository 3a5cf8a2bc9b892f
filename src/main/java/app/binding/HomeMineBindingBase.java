/*
 * Declares the views of app_fragment_home_mine2 for the mine tab as final fields and offers static
 * factories that create the binding through the data binding library. Each factory uses the same
 * layout id, and the public ones pass the default binding component. The library decides which
 * concrete subclass to build. The protected constructor, called by that subclass, is the only
 * place the fields are set. inflate and bind are the entry points, and the deprecated overloads
 * take an explicit component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.banma.android.R;
import com.ixtero.android.ui.widget.button.AlphaConstraintLayout;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui2.widget.container.HomeMineMyGameLayout;
import com.ixtero.android.ui2.widget.container.HomeMinePageEntryView;

/**
 * Views of the mine tab: the user header, wallet, coupon and gift entries, the service list
 * and my games, all under a pull-to-refresh root.
 */
public abstract class HomeMineBindingBase extends ViewDataBinding {

  public final ImageView avatarView;

  public final ConstraintLayout clFirstEntrance;

  public final ConstraintLayout clTopOption;

  public final TextView coinView;

  public final TextView couponCountView;

  public final AlphaConstraintLayout couponLayout;

  public final TextView giftCountView;

  public final AlphaConstraintLayout giftLayout;

  public final HomeMineMyGameLayout headerView;

  public final ImageView ivTop;

  public final View loginButton;

  public final ImageView monthCardIcon;

  public final TextView nicknameView;

  public final AlphaImageView notificationIcon;

  public final SwipeRefreshLayout refreshLayout;

  public final HomeMinePageEntryView serviceList;

  public final AlphaImageView settingIcon;

  public final TextView tvCouponTitle;

  public final TextView tvGiftTitle;

  public final TextView tvWalletTitle;

  public final ConstraintLayout userInfoLayout;

  public final AlphaConstraintLayout walletLayout;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores each view.
   * The parameter order differs from the field declaration order, so a subclass must pass views by
   * parameter position, for example couponLayout first and loginButton last.
   */
  protected HomeMineBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaConstraintLayout couponLayout, ConstraintLayout clFirstEntrance,
      AlphaConstraintLayout giftLayout, HomeMineMyGameLayout headerView,
      ConstraintLayout clTopOption, ConstraintLayout userInfoLayout,
      AlphaConstraintLayout walletLayout, ImageView avatarView, ImageView monthCardIcon,
      AlphaImageView notificationIcon, AlphaImageView settingIcon, ImageView ivTop,
      SwipeRefreshLayout refreshLayout, HomeMinePageEntryView serviceList, TextView couponCountView,
      TextView tvCouponTitle, TextView giftCountView, TextView tvGiftTitle, TextView nicknameView,
      TextView coinView, TextView tvWalletTitle, View loginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponLayout = couponLayout;
    this.clFirstEntrance = clFirstEntrance;
    this.giftLayout = giftLayout;
    this.headerView = headerView;
    this.clTopOption = clTopOption;
    this.userInfoLayout = userInfoLayout;
    this.walletLayout = walletLayout;
    this.avatarView = avatarView;
    this.monthCardIcon = monthCardIcon;
    this.notificationIcon = notificationIcon;
    this.settingIcon = settingIcon;
    this.ivTop = ivTop;
    this.refreshLayout = refreshLayout;
    this.serviceList = serviceList;
    this.couponCountView = couponCountView;
    this.tvCouponTitle = tvCouponTitle;
    this.giftCountView = giftCountView;
    this.tvGiftTitle = tvGiftTitle;
    this.nicknameView = nicknameView;
    this.coinView = coinView;
    this.tvWalletTitle = tvWalletTitle;
    this.loginButton = loginButton;
  }

  /**
   * Delegates to the four-argument inflateInternal with the component registered on
   * DataBindingUtil, which is null unless one was set.
   */
  public static HomeMineBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  public static HomeMineBindingBase inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMineBindingBase inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // The generic ViewDataBinding.inflateInternal infers this return type. If the library builds a
    // binding of another type for this layout id, the failure shows up as a ClassCastException at
    // this return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_fragment_home_mine2, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from app_fragment_home_mine2, using the default
   * component.
   */
  public static HomeMineBindingBase bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMineBindingBase bindInternal(View view, Object bindingComponent) {
    // The library builds the binding for this layout id, and the cast narrows it to this abstract
    // type. All factories share the same layout id, so inflate and bind yield the same kind of
    // binding.
    return (HomeMineBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.app_fragment_home_mine2);
  }

  @Deprecated
  public static HomeMineBindingBase inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The main inflate path: root supplies layout params, and attachToRoot decides whether the
    // inflated view is added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_fragment_home_mine2, root, attachToRoot, bindingComponent);
  }
}
