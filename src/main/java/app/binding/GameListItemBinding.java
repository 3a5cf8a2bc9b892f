/*
 * Binds the app_item_home_module_game_list1 layout, whose root is a ConstraintLayout, to nine
 * typed final fields, among them a RotationMarkView. inflate creates the view tree and passes the
 * root to bind. bind finds each child by id in declaration order and builds the binding only if
 * all nine exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;
import com.ixtero.android.ui2.widget.RotationMarkView;

public final class GameListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout llGameName;

  @NonNull
  public final LinearLayout llGameTheme;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGameExtra;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Typed as RotationMarkView, so the view with id v_mark must be that class or a subclass.
   */
  @NonNull
  public final RotationMarkView vMark;

  private GameListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llGameName, @NonNull LinearLayout llGameTheme,
      @NonNull TextView tvDiscount, @NonNull TextView tvGameExtra, @NonNull TextView tvGameName,
      @NonNull TextView tvTitle, @NonNull View vBg, @NonNull RotationMarkView vMark) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.llGameName = llGameName;
    this.llGameTheme = llGameTheme;
    this.tvDiscount = tvDiscount;
    this.tvGameExtra = tvGameExtra;
    this.tvGameName = tvGameName;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vMark = vMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than the parent; adding it
    // afterwards gives the same result as attaching, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.app_item_home_module_game_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Example: if both tv_title and v_bg are absent, the tv_title lookup comes first, so its break
    // leaves id set to tv_title and only that name reaches the exception.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ll_game_name;
      LinearLayout llGameName = ViewBindings.findChildViewById(rootView, id);
      if (llGameName == null) {
        break missingId;
      }

      id = R.id.ll_game_theme;
      LinearLayout llGameTheme = ViewBindings.findChildViewById(rootView, id);
      if (llGameTheme == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_game_extra;
      TextView tvGameExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvGameExtra == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_mark;
      // findChildViewById is generic, so this assignment casts the found view; a view of another
      // type at v_mark throws ClassCastException rather than the missing-view exception.
      RotationMarkView vMark = ViewBindings.findChildViewById(rootView, id);
      if (vMark == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new GameListItemBinding((ConstraintLayout) rootView, ivAppIcon, llGameName,
          llGameTheme, tvDiscount, tvGameExtra, tvGameName, tvTitle, vBg, vMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
