/*
 * Holds the eight child views of app_item_buy_role_collect, one ImageView and seven TextViews,
 * together with its ConstraintLayout root. Callers either inflate the layout, which always
 * finishes in bind, or pass an existing root straight to bind. bind checks the views one at a time
 * in a fixed order and stops at the first absent one, so a holder is only built when every field
 * is non-null.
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

/**
 * Views of app_item_buy_role_collect that the code looks up.
 */
public final class ItemBuyRoleCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvCancelCollect;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvModifyRemark;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  private ItemBuyRoleCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvCancelCollect, @NonNull TextView tvDetail,
      @NonNull TextView tvGameName, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvModifyRemark, @NonNull TextView tvPrice, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvCancelCollect = tvCancelCollect;
    this.tvDetail = tvDetail;
    this.tvGameName = tvGameName;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvModifyRemark = tvModifyRemark;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyRoleCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyRoleCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build layout params. Passing false and calling
    // addView afterwards means the returned view is the inflated item and not the parent. A null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.app_item_buy_role_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyRoleCollectBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_game_icon, tv_cancel_collect, tv_detail, tv_game_name,
    // tv_goods_title, tv_modify_remark, tv_price, tv_remark. If tv_detail and tv_price were both
    // absent, id would still hold tv_detail when the block is left, so only that one is reported.
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel_collect;
      TextView tvCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCollect == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_modify_remark;
      TextView tvModifyRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyRemark == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ItemBuyRoleCollectBinding((ConstraintLayout) rootView, ivGameIcon, tvCancelCollect,
          tvDetail, tvGameName, tvGoodsTitle, tvModifyRemark, tvPrice, tvRemark);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
