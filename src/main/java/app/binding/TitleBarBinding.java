/*
 * Inflates or wraps app_view_title_bar and exposes its views through twelve public fields. Five
 * distinct ids are looked up, each twice except btn_titlebar_back and tv_titlebar_name, which are
 * also copied into extra fields, so several fields hold the same view. The fields holding the same
 * view are applyRecordIcon and applyRecordView; backButton, backView and btnBack; rightText and
 * tvTitleTextBtn; serviceIcon and serviceView; titleText, titleView and tvTitle. The inflate
 * methods call bind, which runs ten lookups in order and throws on the first id it cannot find.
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
 * Views of app_view_title_bar that the code looks up.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applyRecordIcon;

  @NonNull
  public final ImageView applyRecordView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView serviceIcon;

  @NonNull
  public final ImageView serviceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTextBtn;

  /**
   * Takes ten views besides the root. btnBack and tvTitle have no parameters of their own and are
   * filled from backView and titleView.
   */
  private TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView applyRecordIcon,
      @NonNull ImageView applyRecordView, @NonNull ImageView backButton,
      @NonNull ImageView backView, @NonNull TextView rightText, @NonNull ImageView serviceIcon,
      @NonNull ImageView serviceView, @NonNull TextView titleText, @NonNull TextView titleView,
      @NonNull TextView tvTitleTextBtn) {
    this.rootView = rootView;
    this.applyRecordIcon = applyRecordIcon;
    this.applyRecordView = applyRecordView;
    this.backButton = backButton;
    this.backView = backView;
    // btnBack receives the same view as backView, which is the view found for btn_titlebar_back.
    this.btnBack = backView;
    this.rightText = rightText;
    this.serviceIcon = serviceIcon;
    this.serviceView = serviceView;
    this.titleText = titleText;
    this.titleView = titleView;
    // tvTitle receives the same view as titleView, found for tv_titlebar_name.
    this.tvTitle = titleView;
    this.tvTitleTextBtn = tvTitleTextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing; when attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_apply_record;
      ImageView applyRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (applyRecordIcon == null) {
        break missingId;
      }

      // The same id as the lookup just above, so applyRecordView refers to the same view as
      // applyRecordIcon. The same holds for the repeated lookups of btn_titlebar_back,
      // iv_title_service and tv_titlebar_name.
      id = R.id.iv_title_apply_record;
      ImageView applyRecordView = ViewBindings.findChildViewById(rootView, id);
      if (applyRecordView == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_back;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // rightText and tvTitleTextBtn are both found by tv_title_text_btn, so they refer to one
      // view.
      id = R.id.tv_title_text_btn;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.iv_title_service;
      ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_title_service;
      ImageView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_title_text_btn;
      TextView tvTitleTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextBtn == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root is cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      return new TitleBarBinding((ConstraintLayout) rootView, applyRecordIcon, applyRecordView,
          backButton, backView, rightText, serviceIcon, serviceView, titleText, titleView,
          tvTitleTextBtn);
    }
    // id still holds the lookup that failed, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
