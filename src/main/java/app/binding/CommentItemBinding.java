/*
 * Gives a comment row typed access to its LinearLayout root and twelve child views: avatar, name,
 * two tags, time, expandable content with its toggle, the image grid, the praise icon, count and
 * area, and the reply area. inflate builds the row and calls bind. bind looks up each child in
 * turn and either returns a fully filled binding or throws, naming the first view it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.banma.android.R;
import com.ixtero.android.ui.widget.ExpandTextView;
import com.ixtero.android.ui.widget.gridpic.NineGridlayout;

/**
 * Views of app_item_comment_view (a comment row of CommentView).
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameText;

  /**
   * Exposed as a plain View, like greatTag, expandToggle, praiseLayout and replyLayout, so callers
   * get visibility and click handling without depending on the widget type used in the layout.
   */
  @NonNull
  public final View selfTag;

  @NonNull
  public final View greatTag;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ExpandTextView contentView;

  @NonNull
  public final View expandToggle;

  @NonNull
  public final NineGridlayout imageGrid;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView praiseCountText;

  @NonNull
  public final View praiseLayout;

  @NonNull
  public final View replyLayout;

  /**
   * Private, so bind is the only path in, and bind passes only views it has already checked for
   * null.
   */
  private CommentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView, @NonNull TextView nameText, @NonNull View selfTag, @NonNull View greatTag, @NonNull TextView timeText, @NonNull ExpandTextView contentView, @NonNull View expandToggle, @NonNull NineGridlayout imageGrid, @NonNull ImageView praiseIcon, @NonNull TextView praiseCountText, @NonNull View praiseLayout, @NonNull View replyLayout) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.selfTag = selfTag;
    this.greatTag = greatTag;
    this.timeText = timeText;
    this.contentView = contentView;
    this.expandToggle = expandToggle;
    this.imageGrid = imageGrid;
    this.praiseIcon = praiseIcon;
    this.praiseCountText = praiseCountText;
    this.praiseLayout = praiseLayout;
    this.replyLayout = replyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is attached by hand below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_item_comment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the lookup, so when a break leaves the block, id names the failed
      // view. If name_text is absent, id is R.id.name_text at the break, and the message names it
      // even when views checked later are missing too.
      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.self_tag;
      View selfTag = ViewBindings.findChildViewById(rootView, id);
      if (selfTag == null) {
        break missingId;
      }

      id = R.id.great_tag;
      View greatTag = ViewBindings.findChildViewById(rootView, id);
      if (greatTag == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.content_view;
      // findChildViewById is generic, so the cast to ExpandTextView happens at this assignment,
      // and a view of another class under content_view throws ClassCastException.
      ExpandTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.expand_toggle;
      View expandToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandToggle == null) {
        break missingId;
      }

      id = R.id.image_grid;
      NineGridlayout imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.praise_icon;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.praise_count_text;
      TextView praiseCountText = ViewBindings.findChildViewById(rootView, id);
      if (praiseCountText == null) {
        break missingId;
      }

      id = R.id.praise_layout;
      View praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Anything else throws ClassCastException here, and only
      // after all twelve lookups have succeeded.
      return new CommentItemBinding((LinearLayout) rootView, avatarView, nameText, selfTag, greatTag, timeText, contentView, expandToggle, imageGrid, praiseIcon, praiseCountText, praiseLayout, replyLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
