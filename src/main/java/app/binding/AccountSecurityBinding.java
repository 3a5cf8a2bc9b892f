/*
 * Holds the 13 views of the account security layout as public final fields, set once by the
 * protected constructor that a concrete subclass calls. Every static factory ends in
 * ViewDataBinding with the app_activity_account_security layout, and the overloads without a
 * component supply DataBindingUtil's default one.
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

import com.banma.android.R;

/**
 * Views of app_activity_account_security that the code looks up.
 */
public abstract class AccountSecurityBinding extends ViewDataBinding {

  public final ConstraintLayout clAccountCancellation;

  public final ConstraintLayout clBind;

  public final ConstraintLayout clHeadPortrait;

  public final ConstraintLayout clIdentityCollect;

  public final ConstraintLayout clNickname;

  public final ConstraintLayout clPwd;

  public final ImageView ivAvatar;

  public final LinearLayout llAccount;

  public final LinearLayout llSecurity;

  public final TextView tvIdentity;

  public final TextView tvNickname;

  public final TextView tvPhone;

  public final TextView tvUsername;

  /**
   * A subclass must pass views in exactly this order, since each parameter lands in the field of
   * the same name; no null check is made.
   */
  protected AccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccountCancellation, ConstraintLayout clBind,
      ConstraintLayout clHeadPortrait, ConstraintLayout clIdentityCollect,
      ConstraintLayout clNickname, ConstraintLayout clPwd, ImageView ivAvatar,
      LinearLayout llAccount, LinearLayout llSecurity, TextView tvIdentity, TextView tvNickname,
      TextView tvPhone, TextView tvUsername) {
    // _localFieldCount tells the base class how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountCancellation = clAccountCancellation;
    this.clBind = clBind;
    this.clHeadPortrait = clHeadPortrait;
    this.clIdentityCollect = clIdentityCollect;
    this.clNickname = clNickname;
    this.clPwd = clPwd;
    this.ivAvatar = ivAvatar;
    this.llAccount = llAccount;
    this.llSecurity = llSecurity;
    this.tvIdentity = tvIdentity;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvUsername = tvUsername;
  }

  public static AccountSecurityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false root only supplies layout
    // parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountSecurityBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSecurityBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_account_security, null, false, bindingComponent);
  }

  public static AccountSecurityBinding bind(View view) {
    // Expects the root view of an already inflated tree of this layout.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountSecurityBinding bindInternal(View view, Object bindingComponent) {
    // The cast relies on the base lookup returning a subclass of this type for that layout.
    return (AccountSecurityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_account_security);
  }

  @Deprecated
  public static AccountSecurityBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Used by inflate(inflater, root, attachToRoot) with the default component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_account_security, root, attachToRoot, bindingComponent);
  }
}
