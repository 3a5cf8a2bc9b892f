/*
 * Holds the three TextViews of one row from app_recycle_alt_item: an action label, an amount and a
 * name. bind looks them up in the order tv_option, money, name under the root and builds the
 * holder only if all three exist. Otherwise the first id not found is reported in a
 * NullPointerException. Both inflate overloads inflate the row unattached, optionally add it to
 * the parent, and route through bind.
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
 * Views of app_recycle_alt_item that the code looks up.
 */
public final class RecycleAltItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id tv_option, not by an id matching the field name.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  private RecycleAltItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull TextView money, @NonNull TextView name) {
    this.rootView = rootView;
    this.action = action;
    this.money = money;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleAltItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleAltItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the row; it is added afterwards only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_recycle_alt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleAltItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block to the throw with id still naming it; e.g. if
    // money is absent, name is never searched.
    missingId: {
      id = R.id.tv_option;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout.
      return new RecycleAltItemBinding((ConstraintLayout) rootView, action, money, name);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
