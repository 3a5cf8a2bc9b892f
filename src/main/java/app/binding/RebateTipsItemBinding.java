/*
 * Holds the single TextView of one rebate tip row, inflated from app_item_rebate_tips. Every
 * inflation goes through bind, which requires tv_tips under the root LinearLayout and throws a
 * NullPointerException naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.banma.android.R;

/**
 * Views of app_item_rebate_tips (a tip row of RebateTipsCollectionView).
 */
public final class RebateTipsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  private RebateTipsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is the row itself; it is added afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_rebate_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateTipsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block, skipping construction and reaching the
    // throw with id set to the failed lookup.
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new RebateTipsItemBinding((LinearLayout) rootView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
