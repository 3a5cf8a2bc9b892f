/*
 * Resolves the name and content TextViews of app_item_top_up_rebate under a LinearLayout root and
 * keeps them in a holder. inflate always goes through bind, so a row made either way gets the same
 * check. Both views must exist, or construction ends in a NullPointerException naming the first
 * missing one.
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
 * Views of app_item_top_up_rebate (a rebate row of TopUpRebateView).
 */
public final class ItemTopUpRebateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  private ItemTopUpRebateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopUpRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopUpRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_item_top_up_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopUpRebateBinding bind(@NonNull View rootView) {
    int id;
    // tv_name is checked before tv_content, so if both are missing only tv_name is reported.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ItemTopUpRebateBinding((LinearLayout) rootView, tvName, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
