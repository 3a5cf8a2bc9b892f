/*
 * Gives typed, direct access to the views of the app_game_detail_b layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up thirty-three child
 * views by id in a fixed order, then hands them and the root, cast to ConstraintLayout, to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so an instance exists only when every view was
 * found. All fields are final and are set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;
import com.ixtero.android.ui.widget.TagInfosLayout;
import com.ixtero.android.ui.widget.button.BigMagicButton;
import com.ixtero.android.ui.widget.button.MagicButton;
import com.ixtero.android.ui.widget.game.CommentLayout;
import com.ixtero.android.ui.widget.game.ExclusiveActivityLayout;
import com.ixtero.android.ui.widget.game.GameDetailLayout;
import com.ixtero.android.ui.widget.game.OthersPlayingLayout;
import com.ixtero.android.ui.widget.game.TopUpRebateLayout;
import com.ixtero.android.ui.widget.game.TradingLayout;
import com.ixtero.android.ui.widget.player.VideoPlayerView;

/**
 * Views of app_game_detail_b that the code looks up.
 */
public final class GameDetailBinding2 implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view object that was passed to
   * bind, so every public field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the public ones after it refer to the live views inside rootView, the same
   * objects findChildViewById returned. Changing one changes what the screen shows.
   */
  @NonNull
  public final ExclusiveActivityLayout activityView;

  @NonNull
  public final ConstraintLayout clGiftCode;

  @NonNull
  public final ConstraintLayout clVoucher;

  @NonNull
  public final CommentLayout commentView;

  @NonNull
  public final GameDetailLayout detailInfoView;

  @NonNull
  public final BigMagicButton downloadButton;

  @NonNull
  public final TradingLayout goodsView;

  @NonNull
  public final MagicButton h5Button;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivPublic;

  @NonNull
  public final ImageView ivSaveMoney;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutSecondClass;

  @NonNull
  public final ConstraintLayout layoutServer;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final TopUpRebateLayout rebateView;

  @NonNull
  public final OthersPlayingLayout relatedView;

  @NonNull
  public final TagInfosLayout tagView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountDesc;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvMoneyCard;

  @NonNull
  public final TextView tvReportDiscount;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvSecondClassName;

  @NonNull
  public final TextView tvServerDesc;

  @NonNull
  public final TextView tvServerTime;

  /**
   * This is the last field and also the last view bind looks up, so a layout missing only this
   * view still runs all thirty-two earlier lookups before failing.
   */
  @NonNull
  public final VideoPlayerView videoPlayer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share a type, so the order of the arguments at the single call in bind
   * must match this list exactly; a swap would still compile.
   */
  private GameDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull ExclusiveActivityLayout activityView,
      @NonNull ConstraintLayout clGiftCode, @NonNull ConstraintLayout clVoucher,
      @NonNull CommentLayout commentView, @NonNull GameDetailLayout detailInfoView,
      @NonNull BigMagicButton downloadButton, @NonNull TradingLayout goodsView,
      @NonNull MagicButton h5Button, @NonNull ImageView ivDownload, @NonNull ImageView ivFavor,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNotice, @NonNull ImageView ivPublic,
      @NonNull ImageView ivSaveMoney, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout layoutSecondClass, @NonNull ConstraintLayout layoutServer,
      @NonNull ConstraintLayout layoutVideo, @NonNull TopUpRebateLayout rebateView,
      @NonNull OthersPlayingLayout relatedView, @NonNull TagInfosLayout tagView, @NonNull TextView tvAppName,
      @NonNull TextView tvClassName, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountDesc,
      @NonNull TextView tvDownloadCount, @NonNull TextView tvMoneyCard,
      @NonNull TextView tvReportDiscount, @NonNull TextView tvReserve,
      @NonNull TextView tvSecondClassName, @NonNull TextView tvServerDesc,
      @NonNull TextView tvServerTime, @NonNull VideoPlayerView videoPlayer) {
    this.rootView = rootView;
    this.activityView = activityView;
    this.clGiftCode = clGiftCode;
    this.clVoucher = clVoucher;
    this.commentView = commentView;
    this.detailInfoView = detailInfoView;
    this.downloadButton = downloadButton;
    this.goodsView = goodsView;
    this.h5Button = h5Button;
    this.ivDownload = ivDownload;
    this.ivFavor = ivFavor;
    this.ivIcon = ivIcon;
    this.ivNotice = ivNotice;
    this.ivPublic = ivPublic;
    this.ivSaveMoney = ivSaveMoney;
    this.ivShare = ivShare;
    this.layoutSecondClass = layoutSecondClass;
    this.layoutServer = layoutServer;
    this.layoutVideo = layoutVideo;
    this.rebateView = rebateView;
    this.relatedView = relatedView;
    this.tagView = tagView;
    this.tvAppName = tvAppName;
    this.tvClassName = tvClassName;
    this.tvDiscount = tvDiscount;
    this.tvDiscountDesc = tvDiscountDesc;
    this.tvDownloadCount = tvDownloadCount;
    this.tvMoneyCard = tvMoneyCard;
    this.tvReportDiscount = tvReportDiscount;
    this.tvReserve = tvReserve;
    this.tvSecondClassName = tvSecondClassName;
    this.tvServerDesc = tvServerDesc;
    this.tvServerTime = tvServerTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, which bind guarantees by its cast. This meets
    // the ViewBinding interface, so generic code can reach the whole tree.
    return rootView;
  }

  @NonNull
  public static GameDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from that parent, while attaching is left to the next step. A null parent gives no such
    // params.
    View root = inflater.inflate(R.layout.app_game_detail_b, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    // Attaching happens before bind, so if bind then throws, the view is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBinding2 bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block knows which view
    // was absent.
    int id;
    // Each break leaves this block at the first view not found. Only a run in which every lookup
    // succeeds reaches the return inside it.
    missingId: {
      // The id is assigned before the lookup rather than after, so on failure it still names the
      // view that was not found.
      id = R.id.activity_view;
      // findChildViewById returns null when no view with the id exists below rootView. The result
      // takes the type of the variable it is assigned to, so a view of another class under that id
      // fails with a ClassCastException.
      ExclusiveActivityLayout activityView = ViewBindings.findChildViewById(rootView, id);
      if (activityView == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the id names, and that order decides which id is
      // reported when several are absent. With both cl_voucher and tv_reserve gone, cl_voucher is
      // named.
      id = R.id.cl_gift_code;
      ConstraintLayout clGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (clGiftCode == null) {
        break missingId;
      }

      id = R.id.cl_voucher;
      ConstraintLayout clVoucher = ViewBindings.findChildViewById(rootView, id);
      if (clVoucher == null) {
        break missingId;
      }

      id = R.id.comment_view;
      CommentLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.detail_info_view;
      GameDetailLayout detailInfoView = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoView == null) {
        break missingId;
      }

      id = R.id.download_button;
      BigMagicButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.goods_view;
      TradingLayout goodsView = ViewBindings.findChildViewById(rootView, id);
      if (goodsView == null) {
        break missingId;
      }

      id = R.id.h5_button;
      MagicButton h5Button = ViewBindings.findChildViewById(rootView, id);
      if (h5Button == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_favor;
      ImageView ivFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivFavor == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_public;
      ImageView ivPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.iv_save_money;
      ImageView ivSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveMoney == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The three layout_ containers are required just like the leaf views. A layout that removes
      // one of them must also change this lookup and the constructor.
      id = R.id.layout_second_class;
      ConstraintLayout layoutSecondClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondClass == null) {
        break missingId;
      }

      id = R.id.layout_server;
      ConstraintLayout layoutServer = ViewBindings.findChildViewById(rootView, id);
      if (layoutServer == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rebate_view;
      TopUpRebateLayout rebateView = ViewBindings.findChildViewById(rootView, id);
      if (rebateView == null) {
        break missingId;
      }

      id = R.id.related_view;
      OthersPlayingLayout relatedView = ViewBindings.findChildViewById(rootView, id);
      if (relatedView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagInfosLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Text views come after all container and image lookups, so a missing tv_ id is reported
      // only once every earlier id has been found.
      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_desc;
      TextView tvDiscountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDesc == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_money_card;
      TextView tvMoneyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyCard == null) {
        break missingId;
      }

      id = R.id.tv_report_discount;
      TextView tvReportDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportDiscount == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_second_class_name;
      TextView tvSecondClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondClassName == null) {
        break missingId;
      }

      id = R.id.tv_server_desc;
      TextView tvServerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServerDesc == null) {
        break missingId;
      }

      id = R.id.tv_server_time;
      TextView tvServerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another class throws
      // a ClassCastException here even though every child was found.
      return new GameDetailBinding2((ConstraintLayout) rootView, activityView, clGiftCode,
          clVoucher, commentView, detailInfoView, downloadButton, goodsView, h5Button, ivDownload,
          ivFavor, ivIcon, ivNotice, ivPublic, ivSaveMoney, ivShare, layoutSecondClass,
          layoutServer, layoutVideo, rebateView, relatedView, tagView, tvAppName, tvClassName,
          tvDiscount, tvDiscountDesc, tvDownloadCount, tvMoneyCard, tvReportDiscount, tvReserve,
          tvSecondClassName, tvServerDesc, tvServerTime, videoPlayer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, ending in id/tv_reserve when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat. The exception is a NullPointerException, so callers see a
    // missing view as a null failure at bind time rather than later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
