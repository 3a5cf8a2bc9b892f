/*
 * Typed view holder for app_activity_game_welfare_detail2: an icon, two ConstraintLayout sections,
 * a RecyclerView, seven TextViews (btnApply among them) and one plain View. A layout-specific
 * subclass looks these views up and passes them to the protected constructor. The static methods
 * inflate or bind through ViewDataBinding with this layout id and either the default component or
 * a given one.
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

/**
 * Views of app_activity_game_welfare_detail2 that the code looks up.
 */
public abstract class ActivityWelfareDetailBinding extends ViewDataBinding {

  public final TextView btnApply;

  public final ImageView ivIcon;

  public final ConstraintLayout layoutFanLiList;

  public final ConstraintLayout layoutTable;

  public final RecyclerView rvFanLi;

  public final TextView tvFanLiName;

  public final TextView tvInsertTime;

  public final TextView tvRemark;

  public final TextView tvSendTime;

  public final TextView tvSendType;

  public final TextView tvTime;

  /**
   * Typed only as View, so callers can change visibility or background but must cast for anything
   * type-specific.
   */
  public final View viewTitleMark;

  /**
   * Twelve views arrive by position; the order here is the contract a subclass must follow.
   */
  protected ActivityWelfareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView ivIcon, ConstraintLayout layoutFanLiList,
      ConstraintLayout layoutTable, RecyclerView rvFanLi, TextView tvFanLiName,
      TextView tvInsertTime, TextView tvRemark, TextView tvSendTime, TextView tvSendType,
      TextView tvTime, View viewTitleMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.ivIcon = ivIcon;
    this.layoutFanLiList = layoutFanLiList;
    this.layoutTable = layoutTable;
    this.rvFanLi = rvFanLi;
    this.tvFanLiName = tvFanLiName;
    this.tvInsertTime = tvInsertTime;
    this.tvRemark = tvRemark;
    this.tvSendTime = tvSendTime;
    this.tvSendType = tvSendType;
    this.tvTime = tvTime;
    this.viewTitleMark = viewTitleMark;
  }

  public static ActivityWelfareDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWelfareDetailBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and without the root's XML layout
    // params.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareDetailBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_welfare_detail2, null, false, bindingComponent);
  }

  public static ActivityWelfareDetailBinding bind(View view) {
    // view must have been inflated from app_activity_game_welfare_detail2; this call uses the
    // default component.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareDetailBinding bindInternal(View view, Object bindingComponent) {
    // The mapper builds the binding for this layout id, and the cast then narrows it to this type.
    return (ActivityWelfareDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_game_welfare_detail2);
  }

  @Deprecated
  public static ActivityWelfareDetailBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The three-argument inflate shares this method; it accepts a binding component chosen by the
    // caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_welfare_detail2, root, attachToRoot, bindingComponent);
  }
}
