/*
 * Gives a coupon row typed access to its ConstraintLayout root, a FlexboxLayout title area and the
 * description, money and time texts. inflate builds the row, optionally attaches it, and calls
 * bind. bind finds the four children in a fixed order and throws NullPointerException naming the
 * first absent one, instead of returning a partly filled binding.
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
import com.google.android.flexbox.FlexboxLayout;

/**
 * Views of app_coupon_item2 that the code looks up.
 */
public final class CouponItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FlexboxLayout, so the layout must hold that widget under layout_title, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout layoutTitle;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  private CouponItem2Binding(@NonNull ConstraintLayout rootView, @NonNull FlexboxLayout layoutTitle,
      @NonNull TextView tvDescribe, @NonNull TextView tvMoney, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvDescribe = tvDescribe;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the root being attached. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.app_coupon_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. A null result breaks out with id still naming that
      // view, and the remaining lookups are skipped.
      id = R.id.layout_title;
      FlexboxLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all four children were found.
      return new CouponItem2Binding((ConstraintLayout) rootView, layoutTitle, tvDescribe, tvMoney,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
