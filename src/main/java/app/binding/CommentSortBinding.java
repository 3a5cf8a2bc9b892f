/*
 * Gives the comment sort control typed access to its ConstraintLayout root, the ivSort image and
 * the tvSort text. Inflation goes through bind, which locates both children under the root in that
 * order. bind either returns them together or throws NullPointerException naming the first one
 * missing.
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
 * Views of app_comment_sort that the code looks up.
 */
public final class CommentSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvSort;

  private CommentSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSort,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps that parent's layout params for the root.
    // When attachToParent is true, the root is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.app_comment_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the failure message below names the view that broke the
      // chain. If iv_sort is missing, tv_sort is never searched.
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new CommentSortBinding((ConstraintLayout) rootView, ivSort, tvSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
