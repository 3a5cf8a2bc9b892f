/*
 * Gives a coupon entry typed access to its ConstraintLayout root and five TextViews: btnOption,
 * the coupon name, description, end time and money. Inflation always ends in bind, which returns a
 * binding only when all five ids are present. The first missing id ends the search and is named in
 * a NullPointerException.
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
 * Views of app_coupon_item that the code looks up.
 */
public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView, so code reaches btnOption through TextView methods. A view under
   * btn_option that is not a TextView fails with ClassCastException in bind.
   */
  @NonNull
  public final TextView btnOption;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMoney;

  private CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOption,
      @NonNull TextView tvCouponName, @NonNull TextView tvDesc, @NonNull TextView tvEndTime,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.tvCouponName = tvCouponName;
    this.tvDesc = tvDesc;
    this.tvEndTime = tvEndTime;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params from that parent.
    // The addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With both tv_desc and tv_money
      // missing, the break happens at tv_desc and the message names it.
      id = R.id.btn_option;
      TextView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      return new CouponItemBinding((ConstraintLayout) rootView, btnOption, tvCouponName, tvDesc,
          tvEndTime, tvMoney);
    }
    // Turns the stored numeric id into its resource name, so the message shows the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
