/*
 * Looks up the views of app_send_comment under a ConstraintLayout root: a send button, the text
 * field, two inner layouts, an included title bar bound through TitleBarBinding, an image list and
 * four text views. Both inflate overloads end in bind, which checks the ids one by one in a fixed
 * order. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_send_comment that the code looks up.
 */
public final class SendCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ConstraintLayout layoutCommentExtra;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Holds the title bar's own binding rather than its root view, so callers reach its views
   * through it.
   */
  @NonNull
  public final TitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  @NonNull
  public final TextView tvT3;

  @NonNull
  public final TextView tvT4;

  private SendCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etContent, @NonNull ConstraintLayout layoutCommentExtra,
      @NonNull ConstraintLayout layoutContent, @NonNull TitleBarBinding layoutTitle,
      @NonNull RecyclerView rvImages, @NonNull TextView tvT1, @NonNull TextView tvT2,
      @NonNull TextView tvT3, @NonNull TextView tvT4) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.layoutCommentExtra = layoutCommentExtra;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.rvImages = rvImages;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
    this.tvT3 = tvT3;
    this.tvT4 = tvT4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // attach, when asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that was missing.
    // For example, with every view up to rv_images present and tv_t1 absent, the message names
    // tv_t1 and the later ids are never checked.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_comment_extra;
      ConstraintLayout layoutCommentExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentExtra == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The title bar is taken as a plain View here, then passed to TitleBarBinding.bind for its
      // own inner views.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs before rv_images is searched, so any exception it throws leaves
      // this method before the remaining ids are checked.
      TitleBarBinding binding_layoutTitle = TitleBarBinding.bind(layoutTitle);

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = ViewBindings.findChildViewById(rootView, id);
      if (tvT2 == null) {
        break missingId;
      }

      id = R.id.tv_t3;
      TextView tvT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvT3 == null) {
        break missingId;
      }

      id = R.id.tv_t4;
      TextView tvT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvT4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new SendCommentBinding((ConstraintLayout) rootView, btnSend, etContent,
          layoutCommentExtra, layoutContent, binding_layoutTitle, rvImages, tvT1, tvT2, tvT3, tvT4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
