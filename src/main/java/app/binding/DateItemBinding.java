/*
 * Holds typed references to the four children of the app_date_item layout and to its
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id once, so callers read the public fields instead of searching the tree
 * again. If any child is missing, bind throws an exception that names the first id it could not
 * find.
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
 * Views of app_date_item that the code looks up.
 */
public final class DateItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to ConstraintLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvText;

  private DateItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameView,
      @NonNull View divider, @NonNull TextView tvDate, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.appNameView = appNameView;
    this.divider = divider;
    this.tvDate = tvDate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is built detached and nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view itself, so root stays the inflated view rather
    // than the parent. parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.app_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id holds the first id that was not
    // found. With both tv_date and tv_text absent, the message names tv_date because it is checked
    // first.
    int id;
    missingId: {
      id = R.id.app_name_view;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new DateItemBinding((ConstraintLayout) rootView, appNameView, divider, tvDate, tvText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
