/*
 * Typed view holder for app_activity_rebate_apply_detail: the layoutContent container and eleven
 * text views, tvCopy among them. A layout-specific subclass finds the views and passes them to the
 * protected constructor. The static inflate and bind methods route through ViewDataBinding with
 * this layout id and either the default component or one the caller supplies.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_rebate_apply_detail that the code looks up.
 */
public abstract class ActivityRebateApplyDetailBinding extends ViewDataBinding {

  public final ConstraintLayout layoutContent;

  public final TextView tvApplyRemark;

  public final TextView tvApplyTime;

  public final TextView tvCopy;

  public final TextView tvGameName;

  public final TextView tvInnerRemark;

  public final TextView tvMoney;

  public final TextView tvRechargeDate;

  public final TextView tvRole;

  public final TextView tvRoleName;

  public final TextView tvServerName;

  public final TextView tvUserName;

  /**
   * Views are matched to fields by position only. Eleven of them are TextViews, so swapping two
   * arguments still compiles but shows text in the wrong place.
   */
  protected ActivityRebateApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, TextView tvApplyRemark, TextView tvApplyTime, TextView tvCopy,
      TextView tvGameName, TextView tvInnerRemark, TextView tvMoney, TextView tvRechargeDate,
      TextView tvRole, TextView tvRoleName, TextView tvServerName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.tvApplyRemark = tvApplyRemark;
    this.tvApplyTime = tvApplyTime;
    this.tvCopy = tvCopy;
    this.tvGameName = tvGameName;
    this.tvInnerRemark = tvInnerRemark;
    this.tvMoney = tvMoney;
    this.tvRechargeDate = tvRechargeDate;
    this.tvRole = tvRole;
    this.tvRoleName = tvRoleName;
    this.tvServerName = tvServerName;
    this.tvUserName = tvUserName;
  }

  public static ActivityRebateApplyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRebateApplyDetailBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are dropped until the view is added to a
    // container.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRebateApplyDetailBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_rebate_apply_detail, null, false, bindingComponent);
  }

  public static ActivityRebateApplyDetailBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRebateApplyDetailBinding bindInternal(View view, Object bindingComponent) {
    // view must be a root inflated from this layout; the mapper chooses the binding by layout id
    // before the cast.
    return (ActivityRebateApplyDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_rebate_apply_detail);
  }

  @Deprecated
  public static ActivityRebateApplyDetailBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The public three-argument inflate calls this four-argument form; a caller may pass its own
    // binding component here instead of the default.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_rebate_apply_detail, root, attachToRoot, bindingComponent);
  }
}
