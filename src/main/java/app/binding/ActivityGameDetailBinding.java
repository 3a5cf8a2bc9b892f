/*
 * Holds 21 views of app_activity_game_detail3, most of them custom widget types, plus two flexbox
 * rows, image, text and constraint views. The protected constructor stores them once in a fixed
 * order, and callers read them as public final fields after inflate or bind. All static overloads
 * reach ViewDataBinding with this one layout and fall back to DataBindingUtil's default component.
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

import com.banma.android.R;
import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.ui.widget.button.MagicButton;
import com.ixtero.android.ui.widget.game.CommentLayout;
import com.ixtero.android.ui.widget.game.ExclusiveActivityLayout;
import com.ixtero.android.ui.widget.game.OthersPlayingLayout;
import com.ixtero.android.ui.widget.game.TopUpRebateLayout;
import com.ixtero.android.ui.widget.game.TradingLayout;
import com.ixtero.android.ui2.widget.GameDetailBannerLayout;
import com.ixtero.android.ui2.widget.GameDetailDiscountLayout;
import com.ixtero.android.ui2.widget.GameDetailPageEntryView;
import com.ixtero.android.ui2.widget.button.BigMagicButton;

/**
 * Views of app_activity_game_detail3 that the code looks up.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {

  public final ExclusiveActivityLayout activityList;

  public final OthersPlayingLayout appRecyclerView;

  /**
   * Declared as BigMagicButton, a different type from btnH5Play's MagicButton.
   */
  public final BigMagicButton btnDownload;

  public final MagicButton btnH5Play;

  public final ConstraintLayout clServer;

  public final CommentLayout commentList;

  /**
   * Declared as GameDetailPageEntryView; calls on it follow that type, not the field name.
   */
  public final GameDetailPageEntryView discountLayout;

  public final FlexboxLayout flexClass;

  public final FlexboxLayout flexTags;

  public final GameDetailBannerLayout galleryView;

  /**
   * Typed as plain View, so any widget-specific call needs a cast to the class actually inflated
   * there.
   */
  public final View itemTagActivity;

  public final ImageView ivFavor;

  public final ImageView ivGameIcon;

  public final ConstraintLayout layoutCard;

  /**
   * Declared as GameDetailDiscountLayout, so its API is that type's, whatever the name suggests.
   */
  public final GameDetailDiscountLayout pageEntryView;

  public final TopUpRebateLayout rebateList;

  public final TradingLayout tradingLayout;

  public final TextView tvGameName;

  public final TextView tvReserve;

  public final TextView tvServerName;

  public final TextView tvServerTime;

  /**
   * Twenty-one views arrive in this order and are stored unchecked; a subclass that swaps two
   * arguments of the same type would wire the wrong view silently.
   */
  protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExclusiveActivityLayout activityList, OthersPlayingLayout appRecyclerView,
      BigMagicButton btnDownload, MagicButton btnH5Play, ConstraintLayout clServer,
      CommentLayout commentList, GameDetailPageEntryView discountLayout, FlexboxLayout flexClass,
      FlexboxLayout flexTags, GameDetailBannerLayout galleryView, View itemTagActivity,
      ImageView ivFavor, ImageView ivGameIcon, ConstraintLayout layoutCard,
      GameDetailDiscountLayout pageEntryView, TopUpRebateLayout rebateList,
      TradingLayout tradingLayout, TextView tvGameName, TextView tvReserve, TextView tvServerName,
      TextView tvServerTime) {
    // _localFieldCount sets how many observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityList = activityList;
    this.appRecyclerView = appRecyclerView;
    this.btnDownload = btnDownload;
    this.btnH5Play = btnH5Play;
    this.clServer = clServer;
    this.commentList = commentList;
    this.discountLayout = discountLayout;
    this.flexClass = flexClass;
    this.flexTags = flexTags;
    this.galleryView = galleryView;
    this.itemTagActivity = itemTagActivity;
    this.ivFavor = ivFavor;
    this.ivGameIcon = ivGameIcon;
    this.layoutCard = layoutCard;
    this.pageEntryView = pageEntryView;
    this.rebateList = rebateList;
    this.tradingLayout = tradingLayout;
    this.tvGameName = tvGameName;
    this.tvReserve = tvReserve;
    this.tvServerName = tvServerName;
    this.tvServerTime = tvServerTime;
  }

  public static ActivityGameDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root; root also supplies layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameDetailBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_detail3, null, false, bindingComponent);
  }

  public static ActivityGameDetailBinding bind(View view) {
    // Needs the root view of an inflated app_activity_game_detail3 tree.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailBinding bindInternal(View view, Object bindingComponent) {
    // The cast depends on the base lookup resolving this layout to a subclass of this type.
    return (ActivityGameDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_game_detail3);
  }

  @Deprecated
  public static ActivityGameDetailBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_detail3, root, attachToRoot, bindingComponent);
  }
}
