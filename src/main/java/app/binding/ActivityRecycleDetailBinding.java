/*
 * Typed view holder for app_activity_recycle_sub_account_detail; note that the layout id does not
 * follow the class name. It exposes the apply button, the icon, three ConstraintLayout sections,
 * an outer LinearLayout container, the RecyclerView and four text views. A layout-specific
 * subclass finds these views and passes them in, and inflate and bind go through ViewDataBinding
 * with this layout id and a binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * Views of app_activity_recycle_sub_account_detail that the code looks up.
 */
public abstract class ActivityRecycleDetailBinding extends ViewDataBinding {

  public final TextView btnApply;

  public final ImageView ivIcon;

  public final ConstraintLayout layoutCoinInfo;

  public final LinearLayout layoutContainer;

  public final ConstraintLayout layoutGameInfo;

  public final ConstraintLayout layoutRoleList;

  public final RecyclerView recyclerView;

  public final TextView tvAltName;

  public final TextView tvAppName;

  public final TextView tvCoin;

  public final TextView tvMoney;

  /**
   * Parameter order must match the field order, since a subclass supplies views by position. The
   * compiler cannot tell the three ConstraintLayout arguments apart if they are swapped.
   */
  protected ActivityRecycleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView ivIcon, ConstraintLayout layoutCoinInfo,
      LinearLayout layoutContainer, ConstraintLayout layoutGameInfo, ConstraintLayout layoutRoleList,
      RecyclerView recyclerView, TextView tvAltName, TextView tvAppName, TextView tvCoin,
      TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.ivIcon = ivIcon;
    this.layoutCoinInfo = layoutCoinInfo;
    this.layoutContainer = layoutContainer;
    this.layoutGameInfo = layoutGameInfo;
    this.layoutRoleList = layoutRoleList;
    this.recyclerView = recyclerView;
    this.tvAltName = tvAltName;
    this.tvAppName = tvAppName;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
  }

  public static ActivityRecycleDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecycleDetailBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, the same as calling the four-argument form with null
    // and false.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleDetailBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_recycle_sub_account_detail, null, false, bindingComponent);
  }

  public static ActivityRecycleDetailBinding bind(View view) {
    // Goes through the default component; pass a view inflated from
    // app_activity_recycle_sub_account_detail, or the mapper lookup fails before the cast.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleDetailBinding bindInternal(View view, Object bindingComponent) {
    return (ActivityRecycleDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_recycle_sub_account_detail);
  }

  @Deprecated
  public static ActivityRecycleDetailBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Every inflate overload that takes a parent reaches this form. attachToRoot only takes effect
    // when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_recycle_sub_account_detail, root, attachToRoot, bindingComponent);
  }
}
