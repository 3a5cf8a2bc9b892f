/*
 * Binds app_activity_mp4_player without data binding: inflate creates the tree, and bind looks up
 * the two required children by id, throwing at once if either is absent. The root is kept private
 * and handed out by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_activity_mp4_player that the code looks up.
 */
public final class ActivityMp4PlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final VideoView videoView;

  private ActivityMp4PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull View loadingView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMp4PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMp4PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so parent still supplies layout
    // parameters; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_mp4_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMp4PlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on a miss, leaving id set to the missing view's id for
    // the message below; loading_view is checked first, then video_view.
    missingId: {
      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityMp4PlayerBinding((ConstraintLayout) rootView, loadingView, videoView);
    }
    // getResourceName turns the id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
