/*
 * Inflates or wraps app_splash and exposes its three looked-up views: a click area, an image and a
 * text view. The inflate methods inflate the layout and then call bind. bind resolves the three
 * ids in a fixed order and stops at the first one it cannot find.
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
 * Views of app_splash that the code looks up.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View adClickArea;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView skipButton;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull View adClickArea,
      @NonNull ImageView adImage, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.adClickArea = adClickArea;
    this.adImage = adImage;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root is the returned view. Attachment is done below
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ad_click_area, ad_image, skip_button. Only the first missing one is
    // reported: if both ad_image and skip_button are absent, the exception names ad_image.
    missingId: {
      id = R.id.ad_click_area;
      View adClickArea = ViewBindings.findChildViewById(rootView, id);
      if (adClickArea == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Binding a view whose root is another type throws
      // ClassCastException here rather than the missing-view exception.
      return new SplashBinding((ConstraintLayout) rootView, adClickArea, adImage, skipButton);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
