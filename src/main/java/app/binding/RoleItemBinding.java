/*
 * Finds the five child views of a role list item, using view binding rather than data binding, so
 * no rebind or dirty state exists. inflate creates the item view and then calls bind. bind looks
 * the children up by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_role_item that the code looks up.
 */
public final class RoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView serverNameView;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvServerName;

  /**
   * Private constructor, reachable only through bind, which passes it five views that were already
   * checked for null.
   */
  private RoleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView roleNameView, @NonNull TextView serverNameView,
      @NonNull TextView tvRoleName, @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.divider = divider;
    this.roleNameView = roleNameView;
    this.serverNameView = serverNameView;
    this.tvRoleName = tvRoleName;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to parent afterwards. attachToParent true therefore
    // needs a non-null parent, or addView throws NullPointerException. When parent is given, it
    // still supplies layout params.
    View root = inflater.inflate(R.layout.app_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the missing
    // view. For example, if divider is found but role_name_view is absent, the second check breaks
    // and the message names role_name_view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.role_name_view;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.server_name_view;
      TextView serverNameView = ViewBindings.findChildViewById(rootView, id);
      if (serverNameView == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RoleItemBinding((ConstraintLayout) rootView, divider, roleNameView, serverNameView,
          tvRoleName, tvServerName);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
