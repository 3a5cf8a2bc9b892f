/*
 * Holds the root ConstraintLayout of app_app_list_item and five of its children: an icon, a
 * last-login text view and three views typed only as View. bind looks them up in a fixed order:
 * icon, last_login_view, price_view, status_view, tag_view. It stops at the first missing one and
 * throws with that resource name; both inflate overloads finish by calling bind.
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
 * Views of app_app_list_item that the code looks up.
 */
public final class AppListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lastLoginView;

  /**
   * priceView, statusView and tagView are plain Views, so any type-specific call needs a cast that
   * the caller must get right.
   */
  @NonNull
  public final View priceView;

  @NonNull
  public final View statusView;

  @NonNull
  public final View tagView;

  private AppListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView lastLoginView, @NonNull View priceView, @NonNull View statusView,
      @NonNull View tagView) {
    this.rootView = rootView;
    this.icon = icon;
    this.lastLoginView = lastLoginView;
    this.priceView = priceView;
    this.statusView = statusView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the item root comes back. When attachToParent is true the root
    // is added manually, so parent must be non-null then.
    View root = inflater.inflate(R.layout.app_app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. If both price_view and tag_view are absent, only price_view is
    // reported, because lookup stops at the first gap.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.last_login_view;
      TextView lastLoginView = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginView == null) {
        break missingId;
      }

      id = R.id.price_view;
      View priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new AppListItemBinding((ConstraintLayout) rootView, icon, lastLoginView, priceView,
          statusView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
