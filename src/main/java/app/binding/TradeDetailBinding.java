/*
 * Declares typed, final references to twenty views of app_activity_trade_detail2: background
 * containers, a favourite button, two recycler views and a set of text labels. Screen code can
 * reach these views without looking them up. The static inflate and bind methods all end in
 * ViewDataBinding with this layout id, using DataBindingUtil's default component unless one is
 * passed. The object returned is a subclass that has found the views and called the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.ui.widget.button.MagicButton;

/**
 * Views of app_activity_trade_detail2 that the code looks up.
 */
public abstract class TradeDetailBinding extends ViewDataBinding {

  public final ConstraintLayout clDetailBg;

  public final ConstraintLayout clGoodsBg;

  public final ConstraintLayout clRecommendGoods;

  public final View confirmView;

  public final ImageView givAppIcon;

  public final View headerView;

  public final MagicButton loveView;

  public final RecyclerView rvImages;

  public final RecyclerView rvRecommendGoods;

  public final TextView tvAccountDesc;

  public final TextView tvAppName;

  public final TextView tvBuy;

  public final TextView tvCommentNum;

  public final TextView tvCreateDays;

  public final TextView tvFavor;

  public final TextView tvGoodsName;

  public final TextView tvGoodsPrice;

  public final TextView tvPaidAmt;

  public final TextView tvPostedOn;

  public final TextView tvServerName;

  /**
   * Views are passed positionally, so reordering these parameters would silently swap views of the
   * same type. The list holds eleven TextViews, three ConstraintLayouts and two RecyclerViews.
   */
  protected TradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDetailBg, ConstraintLayout clGoodsBg, ConstraintLayout clRecommendGoods,
      View confirmView, ImageView givAppIcon, View headerView, MagicButton loveView,
      RecyclerView rvImages, RecyclerView rvRecommendGoods, TextView tvAccountDesc,
      TextView tvAppName, TextView tvBuy, TextView tvCommentNum, TextView tvCreateDays,
      TextView tvFavor, TextView tvGoodsName, TextView tvGoodsPrice, TextView tvPaidAmt,
      TextView tvPostedOn, TextView tvServerName) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the concrete
    // subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDetailBg = clDetailBg;
    this.clGoodsBg = clGoodsBg;
    this.clRecommendGoods = clRecommendGoods;
    this.confirmView = confirmView;
    this.givAppIcon = givAppIcon;
    this.headerView = headerView;
    this.loveView = loveView;
    this.rvImages = rvImages;
    this.rvRecommendGoods = rvRecommendGoods;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAppName = tvAppName;
    this.tvBuy = tvBuy;
    this.tvCommentNum = tvCommentNum;
    this.tvCreateDays = tvCreateDays;
    this.tvFavor = tvFavor;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPaidAmt = tvPaidAmt;
    this.tvPostedOn = tvPostedOn;
    this.tvServerName = tvServerName;
  }

  public static TradeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default component; call inflateInternal to bind with a different one.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TradeDetailBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeDetailBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // No parent is given, so no container layout params are applied at inflate time and the caller
    // must attach the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_trade_detail2, null, false, bindingComponent);
  }

  public static TradeDetailBinding bind(View view) {
    // view must be the root of an inflated app_activity_trade_detail2.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TradeDetailBinding bindInternal(View view, Object bindingComponent) {
    // The cast holds only if the binding found for the view belongs to this layout.
    return (TradeDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_trade_detail2);
  }

  @Deprecated
  public static TradeDetailBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // root supplies layout params, and when attachToRoot is true the inflated tree is also added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_trade_detail2, root, attachToRoot, bindingComponent);
  }
}
