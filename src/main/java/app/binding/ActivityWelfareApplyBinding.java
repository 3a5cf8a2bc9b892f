/*
 * Typed view holder for app_activity_game_welfare_apply2 with thirteen views: the apply button,
 * five ConstraintLayout cards and selectors, three EditText inputs for content, role and server,
 * three ImageViews and the recharge time text. A layout-specific subclass looks these views up and
 * passes them in. The static methods inflate or bind through ViewDataBinding using this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_game_welfare_apply2 that the code looks up.
 */
public abstract class ActivityWelfareApplyBinding extends ViewDataBinding {

  public final TextView btnApply;

  public final ConstraintLayout clBottomCard;

  public final ConstraintLayout clRechargeTimeSelect;

  public final ConstraintLayout clRoleSelect;

  public final ConstraintLayout clServerSelect;

  public final ConstraintLayout clTopCard;

  public final EditText etContent;

  public final EditText etRole;

  public final EditText etServer;

  public final ImageView ivRechargeTimeArrow;

  public final ImageView ivRoleSelect;

  public final ImageView ivServerSelect;

  public final TextView tvRechargeTime;

  /**
   * Thirteen views are passed by position, and several share a type. A subclass call with the
   * arguments out of order still compiles and wires the wrong view to a field.
   */
  protected ActivityWelfareApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ConstraintLayout clBottomCard, ConstraintLayout clRechargeTimeSelect,
      ConstraintLayout clRoleSelect, ConstraintLayout clServerSelect, ConstraintLayout clTopCard,
      EditText etContent, EditText etRole, EditText etServer, ImageView ivRechargeTimeArrow,
      ImageView ivRoleSelect, ImageView ivServerSelect, TextView tvRechargeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.clBottomCard = clBottomCard;
    this.clRechargeTimeSelect = clRechargeTimeSelect;
    this.clRoleSelect = clRoleSelect;
    this.clServerSelect = clServerSelect;
    this.clTopCard = clTopCard;
    this.etContent = etContent;
    this.etRole = etRole;
    this.etServer = etServer;
    this.ivRechargeTimeArrow = ivRechargeTimeArrow;
    this.ivRoleSelect = ivRoleSelect;
    this.ivServerSelect = ivServerSelect;
    this.tvRechargeTime = tvRechargeTime;
  }

  public static ActivityWelfareApplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Public inflate with a parent; it uses the default component and passes attachToRoot through
    // unchanged.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWelfareApplyBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareApplyBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Uses the same layout id as the bind path, app_activity_game_welfare_apply2, so inflated and
    // bound instances match.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_welfare_apply2, null, false, bindingComponent);
  }

  public static ActivityWelfareApplyBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareApplyBinding bindInternal(View view, Object bindingComponent) {
    // Requires a view whose layout is app_activity_game_welfare_apply2; the mapper's binding is
    // cast here.
    return (ActivityWelfareApplyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_game_welfare_apply2);
  }

  @Deprecated
  public static ActivityWelfareApplyBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // attachToRoot has effect only when root is non-null. With a root given, its layout params
    // apply to the new tree even when it is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_welfare_apply2, root, attachToRoot, bindingComponent);
  }
}
