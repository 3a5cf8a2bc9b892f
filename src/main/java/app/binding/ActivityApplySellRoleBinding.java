/*
 * Holds the 17 views of app_activity_apply_sell_role2 as public final fields: seven text inputs,
 * two images, four constraint sections, one RecyclerView and three text views. The protected
 * constructor fills them once in a fixed order, and every static inflate or bind overload reaches
 * ViewDataBinding with that layout, using DataBindingUtil's default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * Views of app_activity_apply_sell_role2 that the code looks up.
 */
public abstract class ActivityApplySellRoleBinding extends ViewDataBinding {

  public final EditText etPrice;

  public final EditText etReason;

  public final EditText etRemark;

  public final EditText etRoleName;

  public final EditText etSecretInfo;

  public final EditText etServerName;

  public final EditText etTitle;

  public final ImageView ivGameIcon;

  public final ImageView ivRoleSelect;

  public final ConstraintLayout layoutGame;

  public final ConstraintLayout layoutGoods;

  public final ConstraintLayout layoutRole;

  public final ConstraintLayout layoutRoleSelect;

  /**
   * The only list container among the fields; this class sets no adapter on it.
   */
  public final RecyclerView rvImages;

  /**
   * Declared as TextView, so only TextView and View methods are reachable without a cast.
   */
  public final TextView tvCommit;

  public final TextView tvGameName;

  public final TextView tvNickname;

  /**
   * Arguments must follow this order; each is stored as is, with no check beyond the declared
   * types.
   */
  protected ActivityApplySellRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, EditText etReason, EditText etRemark, EditText etRoleName,
      EditText etSecretInfo, EditText etServerName, EditText etTitle, ImageView ivGameIcon,
      ImageView ivRoleSelect, ConstraintLayout layoutGame, ConstraintLayout layoutGoods,
      ConstraintLayout layoutRole, ConstraintLayout layoutRoleSelect, RecyclerView rvImages,
      TextView tvCommit, TextView tvGameName, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.etReason = etReason;
    this.etRemark = etRemark;
    this.etRoleName = etRoleName;
    this.etSecretInfo = etSecretInfo;
    this.etServerName = etServerName;
    this.etTitle = etTitle;
    this.ivGameIcon = ivGameIcon;
    this.ivRoleSelect = ivRoleSelect;
    this.layoutGame = layoutGame;
    this.layoutGoods = layoutGoods;
    this.layoutRole = layoutRole;
    this.layoutRoleSelect = layoutRoleSelect;
    this.rvImages = rvImages;
    this.tvCommit = tvCommit;
    this.tvGameName = tvGameName;
    this.tvNickname = tvNickname;
  }

  public static ActivityApplySellRoleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityApplySellRoleBinding inflate(LayoutInflater inflater) {
    // No parent: the returned tree is detached and gets no parent layout parameters.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplySellRoleBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_apply_sell_role2, null, false, bindingComponent);
  }

  public static ActivityApplySellRoleBinding bind(View view) {
    // The view must be the root of an inflated tree of this layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplySellRoleBinding bindInternal(View view, Object bindingComponent) {
    // The cast holds only if the base lookup yields a subclass of this type for the layout.
    return (ActivityApplySellRoleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_apply_sell_role2);
  }

  @Deprecated
  public static ActivityApplySellRoleBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_apply_sell_role2, root, attachToRoot, bindingComponent);
  }
}
