/*
 * Finds the fourteen required views of the user info layout under a root and keeps them with the
 * root. inflate builds the layout, attaches it to the parent only when asked, and passes it to
 * bind. bind looks each id up in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Several fields take ids with an app_
 * prefix, such as layoutPwd from app_layout_pwd, so field and id names do not always match.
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
 * Views of app_user_info that the code looks up.
 */
public final class UserInfoBinding implements ViewBinding {
  /**
   * The layout's root view, cast from the view bind received. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ConstraintLayout layoutAccountCancellation;

  @NonNull
  public final ConstraintLayout layoutBindPhone;

  @NonNull
  public final ConstraintLayout layoutIdentity;

  @NonNull
  public final ConstraintLayout layoutLicence;

  @NonNull
  public final ConstraintLayout layoutNickname;

  @NonNull
  public final ConstraintLayout layoutPrivacy;

  @NonNull
  public final ConstraintLayout layoutPwd;

  @NonNull
  public final ConstraintLayout layoutUserhead;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind after every view was found, which is what lets the
   * NonNull marks hold.
   */
  private UserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogout,
      @NonNull ImageView ivUserHead, @NonNull ConstraintLayout layoutAccountCancellation,
      @NonNull ConstraintLayout layoutBindPhone, @NonNull ConstraintLayout layoutIdentity,
      @NonNull ConstraintLayout layoutLicence, @NonNull ConstraintLayout layoutNickname,
      @NonNull ConstraintLayout layoutPrivacy, @NonNull ConstraintLayout layoutPwd,
      @NonNull ConstraintLayout layoutUserhead, @NonNull TextView tvBindPhone,
      @NonNull TextView tvIdentity, @NonNull TextView tvNickname, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivUserHead = ivUserHead;
    this.layoutAccountCancellation = layoutAccountCancellation;
    this.layoutBindPhone = layoutBindPhone;
    this.layoutIdentity = layoutIdentity;
    this.layoutLicence = layoutLicence;
    this.layoutNickname = layoutNickname;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutPwd = layoutPwd;
    this.layoutUserhead = layoutUserhead;
    this.tvBindPhone = tvBindPhone;
    this.tvIdentity = tvIdentity;
    this.tvNickname = tvNickname;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root. addView then attaches it
    // when asked, and bind runs on that same root.
    View root = inflater.inflate(R.layout.app_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_logout;
      // Lookups search only the root's descendants, so an id placed on the root itself would count
      // as missing.
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      // The id carries an app_ prefix that the field name drops. Renaming one side alone makes
      // this lookup fail at runtime.
      id = R.id.app_layout_account_cancellation;
      ConstraintLayout layoutAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountCancellation == null) {
        break missingId;
      }

      id = R.id.app_layout_bind_phone;
      ConstraintLayout layoutBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutBindPhone == null) {
        break missingId;
      }

      id = R.id.app_layout_identity;
      ConstraintLayout layoutIdentity = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentity == null) {
        break missingId;
      }

      id = R.id.app_layout_licence;
      ConstraintLayout layoutLicence = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicence == null) {
        break missingId;
      }

      id = R.id.app_layout_nickname;
      ConstraintLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.app_layout_privacy;
      ConstraintLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.app_layout_pwd;
      ConstraintLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.app_layout_userhead;
      ConstraintLayout layoutUserhead = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserhead == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The root cast fails unless the
      // layout's root is a ConstraintLayout.
      return new UserInfoBinding((ConstraintLayout) rootView, btnLogout, ivUserHead,
          layoutAccountCancellation, layoutBindPhone, layoutIdentity, layoutLicence, layoutNickname,
          layoutPrivacy, layoutPwd, layoutUserhead, tvBindPhone, tvIdentity, tvNickname, tvUserName);
    }
    // Example: if app_layout_pwd is missing, id still holds R.id.app_layout_pwd, so the message
    // names package:id/app_layout_pwd. The views checked before it were found, and the later ones
    // were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
