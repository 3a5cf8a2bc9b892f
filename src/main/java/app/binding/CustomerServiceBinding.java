/*
 * Gives the customer service panel typed access to its ConstraintLayout root, two images (head
 * portrait and QR code) and two texts (nickname and QR code tip). Both inflate overloads reach
 * bind, which searches for the four children in order. bind throws NullPointerException naming the
 * first one absent, so a returned binding is always complete.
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
 * Views of app_customer_service that the code looks up.
 */
public final class CustomerServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvQrCodeTip;

  /**
   * Private, so bind is the only caller, and it passes views already checked for null.
   */
  private CustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivQrCode, @NonNull TextView tvNickname,
      @NonNull TextView tvQrCodeTip) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivQrCode = ivQrCode;
    this.tvNickname = tvNickname;
    this.tvQrCodeTip = tvQrCodeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. Attaching happens below only
    // when requested, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.app_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every search, so after a break it still holds the failed id. With
      // iv_qr_code missing, the message names it and tv_nickname is never looked up.
      id = R.id.iv_head_portrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tip;
      TextView tvQrCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children are found.
      return new CustomerServiceBinding((ConstraintLayout) rootView, ivHeadPortrait, ivQrCode,
          tvNickname, tvQrCodeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
