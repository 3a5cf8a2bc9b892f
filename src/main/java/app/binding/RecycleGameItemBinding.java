/*
 * Holds the views of one game row from app_recycle_game_item: a nested RecyclerView, an icon and a
 * name. Inflation creates the row without attaching it, adds it to the parent only when asked, and
 * then calls bind. bind requires alt_list, icon and name, checked in that order under the root,
 * and throws a NullPointerException naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_recycle_game_item that the code looks up.
 */
public final class RecycleGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List nested inside the row, found by id alt_list.
   */
  @NonNull
  public final RecyclerView altList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private RecycleGameItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView altList,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.altList = altList;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the bound view is the row itself; the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_recycle_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleGameItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the view that
    // was not found; later lookups are skipped.
    missingId: {
      id = R.id.alt_list;
      RecyclerView altList = ViewBindings.findChildViewById(rootView, id);
      if (altList == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three views are found; the root must be a ConstraintLayout.
      return new RecycleGameItemBinding((ConstraintLayout) rootView, altList, icon, name);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
