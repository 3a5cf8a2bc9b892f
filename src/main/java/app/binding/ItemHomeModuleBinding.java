/*
 * Holds the seven looked-up views of app_item_home_module under a LinearLayout root, including the
 * third-party video player and app-specific container widgets. inflate creates the tree and hands
 * it to bind. bind resolves each id in turn, and a failed lookup ends in a NullPointerException
 * naming that id instead of a holder with empty fields.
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
import com.ixtero.android.ui.widget.AutoFitLayout;
import com.ixtero.android.ui.widget.container.HomeAppListHView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Views of app_item_home_module (a module row of HomeModuleListView).
 */
public final class ItemHomeModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoFitLayout layoutHeader;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final View viewMask;

  /**
   * Typed as plain View, so any widget with the layout_video id passes the lookup. The
   * custom-typed fields get their type through findChildViewById's generic return, so a view of
   * another class under those ids fails with ClassCastException at the assignment.
   */
  @NonNull
  public final View layoutVideo;

  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  @NonNull
  public final HomeAppListHView appListView;

  private ItemHomeModuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull AutoFitLayout layoutHeader, @NonNull ImageView ivBanner, @NonNull View viewMask, @NonNull View layoutVideo, @NonNull StandardGSYVideoPlayer videoPlayer, @NonNull HomeAppListHView appListView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.layoutHeader = layoutHeader;
    this.ivBanner = ivBanner;
    this.viewMask = viewMask;
    this.layoutVideo = layoutVideo;
    this.videoPlayer = videoPlayer;
    this.appListView = appListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row itself. A requested attach is then
    // done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_home_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from tv_title through app_list_view. Because id is overwritten right before each
    // lookup, after a break it names exactly the view that was missing.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.layout_header;
      AutoFitLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      id = R.id.layout_video;
      View layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.app_list_view;
      HomeAppListHView appListView = ViewBindings.findChildViewById(rootView, id);
      if (appListView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other top-level view type raises
      // ClassCastException here.
      return new ItemHomeModuleBinding((LinearLayout) rootView, tvTitle, layoutHeader, ivBanner, viewMask, layoutVideo, videoPlayer, appListView);
    }
    // Reached only through a break, so at least one required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
