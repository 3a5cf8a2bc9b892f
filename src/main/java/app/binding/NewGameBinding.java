/*
 * View binding, not data binding, for the app_new_game layout: it exposes the root
 * ConstraintLayout and eleven child views as fields. The inflate overloads inflate the layout and
 * then call bind on the new root. bind looks up each child by id in a fixed order. If every lookup
 * succeeds, bind builds the binding. On the first lookup that fails, it stops and throws a
 * NullPointerException that names the missing id. The root passed to bind must be a
 * ConstraintLayout, because bind casts it without a check.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Views of app_new_game that the code looks up.
 */
public final class NewGameBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, so getRoot returns the layout's root rather than a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View blurBackground;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final TextView subscribeCountText;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topBackground;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private NewGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerImage,
      @NonNull View blurBackground, @NonNull ImageView iconImage,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView subscribeButton, @NonNull TextView subscribeCountText,
      @NonNull FlexboxLayout tagContainer, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull View topBackground) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.blurBackground = blurBackground;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subscribeButton = subscribeButton;
    this.subscribeCountText = subscribeCountText;
    this.tagContainer = tagContainer;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the root is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.app_new_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so the binding's getRoot is the layout's own root.
    return bind(root);
  }

  @NonNull
  public static NewGameBinding bind(@NonNull View rootView) {
    // After each step, id holds the id of the latest lookup, so when a lookup fails it names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw below.
    missingId: {
      id = R.id.banner_image;
      // ViewBindings.findChildViewById searches only the descendants of rootView, so an id on the
      // root itself is not matched.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.blur_background;
      View blurBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurBackground == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_count_text;
      TextView subscribeCountText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeCountText == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point. The root cast throws a ClassCastException
      // if the view passed in is not a ConstraintLayout.
      return new NewGameBinding((ConstraintLayout) rootView, bannerImage, blurBackground, iconImage,
          recyclerView, refreshLayout, subscribeButton, subscribeCountText, tagContainer, timeText,
          titleText, topBackground);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if time_text
    // were absent, the first eight lookups would succeed, id would stay R.id.time_text, and the
    // message would end with the package name followed by ":id/time_text". Only the first missing
    // view in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
