/*
 * Finds three required views of app_game_comment_list (the sort image, the comment count text and
 * the sort text) under a ConstraintLayout root and holds them as fields. Both inflate overloads
 * inflate the layout, attach the root to the parent when asked, then call bind. bind returns a
 * binding only when all three views are found. Otherwise it throws NullPointerException naming the
 * first id that is missing. Unlike the ViewDataBinding classes, this one keeps no dirty state.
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
 * Views of app_game_comment_list that the code looks up.
 */
public final class GameCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private GameCommentListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSort,
      @NonNull TextView tvCommentCount, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.imgSort = imgSort;
    this.tvCommentCount = tvCommentCount;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so that bind receives the layout root itself and
    // not the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.app_game_comment_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCommentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.img_sort;
      // findChildViewById searches the root's children, not the root itself.
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new GameCommentListBinding((ConstraintLayout) rootView, imgSort, tvCommentCount, tvSort);
    }
    // Converts the numeric id to its resource name, for example the name of img_sort if that
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
