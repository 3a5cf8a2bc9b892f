/*
 * Abstract data-binding class for the transfer-game detail screen, exposing fifteen final views.
 * These are an action button, banner and discount layouts, the root ConstraintLayout, an icon, two
 * flexbox rows, and text views for name, price, size (plain and with a drawable), discount, time,
 * tag and description. Its static inflate and bind methods add the default binding component and
 * forward to deprecated internal methods that give the detail layout resource to ViewDataBinding.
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
import com.ixtero.android.ui.widget.button.AlphaButton;
import com.ixtero.android.ui2.widget.DrawableSizeTextView;
import com.ixtero.android.ui2.widget.GameDetailBannerLayout;
import com.ixtero.android.ui2.widget.TransferGameDetailDiscountLayout;

public abstract class TransferGameDetailBinding extends ViewDataBinding {

  public final AlphaButton btnAction;

  public final GameDetailBannerLayout bannerLayout;

  public final TransferGameDetailDiscountLayout discountLayout;

  public final FlexboxLayout labelsLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView ivIcon;

  public final FlexboxLayout tagsLayout;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvSize;

  public final DrawableSizeTextView tvSizeDrawable;

  public final TextView tvDiscount;

  public final TextView tvTime;

  public final TextView tvTag;

  public final TextView tvDesc;

  /**
   * Parameter order differs from field declaration order: tvSizeDrawable comes after tvDesc, and
   * tagsLayout comes before labelsLayout; both are FlexboxLayout, so swapping them would compile
   * yet wire the wrong rows.
   */
  protected TransferGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaButton btnAction, GameDetailBannerLayout bannerLayout,
      TransferGameDetailDiscountLayout discountLayout, ConstraintLayout rootLayout,
      ImageView ivIcon, TextView tvName, TextView tvPrice, TextView tvSize, TextView tvDiscount,
      TextView tvTime, TextView tvTag, TextView tvDesc, DrawableSizeTextView tvSizeDrawable,
      FlexboxLayout tagsLayout, FlexboxLayout labelsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.bannerLayout = bannerLayout;
    this.discountLayout = discountLayout;
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvDiscount = tvDiscount;
    this.tvTime = tvTime;
    this.tvTag = tvTag;
    this.tvDesc = tvDesc;
    this.tvSizeDrawable = tvSizeDrawable;
    this.tagsLayout = tagsLayout;
    this.labelsLayout = labelsLayout;
  }

  /**
   * root and attachToRoot are forwarded unchanged to the library inflater.
   */
  public static TransferGameDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TransferGameDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferGameDetailBinding inflateInternal(LayoutInflater inflater,
      Object bindingComponent) {
    // The single-argument path always inflates detached, with a null parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_transfer_game_detail, null, false, bindingComponent);
  }

  public static TransferGameDetailBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferGameDetailBinding bindInternal(View view, Object bindingComponent) {
    // Looks up the binding for a view inflated from the transfer-game detail layout and casts it
    // to this class.
    return (TransferGameDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_transfer_game_detail);
  }

  @Deprecated
  public static TransferGameDetailBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_transfer_game_detail, root, attachToRoot, bindingComponent);
  }
}
