/*
 * View binding for a game list item whose root is an AlphaRelativeLayout holding an icon, a
 * MagicButton, a tag layout, six text views and a divider view. Inflation always goes through
 * bind, which looks up each required child by id in a fixed order and builds the binding only if
 * every one is found; otherwise it throws NullPointerException naming the first missing id. Fields
 * are final and set once, so a binding stays tied to one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.banma.android.R;
import com.ixtero.android.ui.widget.TagInfosLayout;
import com.ixtero.android.ui.widget.button.AlphaRelativeLayout;
import com.ixtero.android.ui.widget.button.MagicButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameItemNewBinding implements ViewBinding {

  /**
   * Same object as appItemLayout; both are the inflated root.
   */
  private final AlphaRelativeLayout rootView;

  public final MagicButton btnMagic;

  public final ImageView ivAppIcon;

  public final AlphaRelativeLayout appItemLayout;

  public final TagInfosLayout tagsLayout;

  public final TextView tvAppName;

  public final TextView tvDiscount;

  public final TextView tvFileSize;

  public final TextView tvGameClassName;

  public final TextView tvOpenTime;

  public final TextView tvPlayerNum;

  public final View viewLine;

  private GameItemNewBinding(AlphaRelativeLayout rootView, MagicButton btnMagic,
      ImageView ivAppIcon, AlphaRelativeLayout appItemLayout, TagInfosLayout tagsLayout,
      TextView tvAppName, TextView tvDiscount, TextView tvFileSize, TextView tvGameClassName,
      TextView tvOpenTime, TextView tvPlayerNum, View viewLine) {
    this.rootView = rootView;
    this.btnMagic = btnMagic;
    this.ivAppIcon = ivAppIcon;
    this.appItemLayout = appItemLayout;
    this.tagsLayout = tagsLayout;
    this.tvAppName = tvAppName;
    this.tvDiscount = tvDiscount;
    this.tvFileSize = tvFileSize;
    this.tvGameClassName = tvGameClassName;
    this.tvOpenTime = tvOpenTime;
    this.tvPlayerNum = tvPlayerNum;
    this.viewLine = viewLine;
  }

  @Override
  public AlphaRelativeLayout getRoot() {
    return rootView;
  }

  public static GameItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GameItemNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still lets the parent
    // supply layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameItemNewBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id holding the
    // first view that was not found.
    missingId: {
      id = R.id.btn_magic;
      MagicButton btnMagic = (MagicButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMagic == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing; a root of
      // another type fails here with ClassCastException.
      AlphaRelativeLayout appItemLayout = (AlphaRelativeLayout) rootView;

      id = R.id.tags_layout;
      TagInfosLayout tagsLayout = (TagInfosLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_game_class_name;
      TextView tvGameClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameClassName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_player_num;
      TextView tvPlayerNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNum == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so any widget type carrying this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new GameItemNewBinding((AlphaRelativeLayout) rootView, btnMagic, ivAppIcon,
          appItemLayout, tagsLayout, tvAppName, tvDiscount, tvFileSize, tvGameClassName,
          tvOpenTime, tvPlayerNum, viewLine);
    }
    // Reached only through a break. Example: if every view before tv_discount exists but it does
    // not, id is R.id.tv_discount and the message ends with its full name in
    // package:id/tv_discount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
