/*
 * Finds the fourteen views of app_goods_item that the code uses under a root ConstraintLayout and
 * keeps them in final fields. The views are three images and eleven text views. Both inflate
 * methods end in bind, which resolves the ids in a fixed order. bind returns the binding only
 * after every lookup succeeds, and throws a NullPointerException naming the first missing id
 * otherwise.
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
 * Views of app_goods_item that the code looks up.
 */
public final class GoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view with id apply_time.
   */
  @NonNull
  public final TextView applyTime;

  /**
   * Image with id icon; ivIcon below is a separate view with id iv_icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Image with id iv_app_icon, shown beside tvAppName in field order.
   */
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Text view with id name; tvTitle and tvGoodsTitle are separate views.
   */
  @NonNull
  public final TextView name;

  /**
   * Text view with id price, separate from tvPrice with id tv_price.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView serverName;

  /**
   * Text view with id state.
   */
  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Text view with id tv_pay_info.
   */
  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order follows the field order and the order of the bind lookups; a new view has to
   * be added in all three places.
   */
  private GoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyTime,
      @NonNull ImageView icon, @NonNull ImageView ivAppIcon, @NonNull ImageView ivIcon,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView serverName,
      @NonNull TextView state, @NonNull TextView tvAppName, @NonNull TextView tvDesc,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvPayInfo, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.applyTime = applyTime;
    this.icon = icon;
    this.ivAppIcon = ivAppIcon;
    this.ivIcon = ivIcon;
    this.name = name;
    this.price = price;
    this.serverName = serverName;
    this.state = state;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPayInfo = tvPayInfo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent. The
    // parent, when given, only supplies layout parameters, and attachToParent true requires it to
    // be non-null.
    View root = inflater.inflate(R.layout.app_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so leaving the block at any break reports
    // the id that failed. For example, if apply_time through state are found and tv_app_name is
    // missing, the error names tv_app_name, and the five later ids are not looked up.
    missingId: {
      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.icon;
      // Matched by id alone, so the view with id icon must be an ImageView for this assignment to
      // hold.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Looked up separately from tv_price below; both ids must be present.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.server_name;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_info;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all fourteen children are known to be non-null here.
      return new GoodsItemBinding((ConstraintLayout) rootView, applyTime, icon, ivAppIcon, ivIcon,
          name, price, serverName, state, tvAppName, tvDesc, tvGoodsTitle, tvPayInfo, tvPrice,
          tvTitle);
    }
    // Converts the id of the failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
