/*
 * Finds the ten views of app_gift_item that the code uses under a root ConstraintLayout and keeps
 * them in final fields. The views are a get button, a divider, two sub-layouts, a progress bar and
 * five text views. Both inflate paths go through bind, which resolves each id in a fixed order.
 * bind builds the binding only when all ten are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_gift_item that the code looks up.
 */
public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, so any click handling goes on the text view itself.
   */
  @NonNull
  public final TextView btnGet;

  /**
   * Held as a plain View, so any widget type with id divider is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Container for the code text; the shown code does not set its visibility.
   */
  @NonNull
  public final ConstraintLayout layoutCode;

  /**
   * Container that groups the progress bar and its text.
   */
  @NonNull
  public final ConstraintLayout layoutProgress;

  /**
   * The progress bar inside layoutProgress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvProgress;

  private GiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGet,
      @NonNull View divider, @NonNull ConstraintLayout layoutCode,
      @NonNull ConstraintLayout layoutProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCode, @NonNull TextView tvDesc, @NonNull TextView tvGiftContent,
      @NonNull TextView tvGiftName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.divider = divider;
    this.layoutCode = layoutCode;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvCode = tvCode;
    this.tvDesc = tvDesc;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftName = tvGiftName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the view returned by inflate is the layout root and
    // can be handed to bind. The parent, when given, only supplies layout parameters, and
    // attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.app_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the fields, and each one first stores its id in id. A
    // break therefore reports the first view that is missing. For example, if btn_get through
    // progress_bar are found but tv_code is absent, the error names tv_code, and the later ids are
    // never checked.
    missingId: {
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Matched by id only; the result is assigned as a ProgressBar, so the widget with id
      // progress_bar must be a ProgressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; all ten children are non-null at this point.
      return new GiftItemBinding((ConstraintLayout) rootView, btnGet, divider, layoutCode,
          layoutProgress, progressBar, tvCode, tvDesc, tvGiftContent, tvGiftName, tvProgress);
    }
    // Looks up the full resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
