/*
 * Wraps app_qr_service_item: a ConstraintLayout root with an inner ConstraintLayout container, a
 * nickname TextView and two ImageViews, platformIcon and qrCode. inflate builds the tree and bind
 * resolves the four child views in order. bind stops at the first absent view and throws a
 * NullPointerException naming it, so a built binding never has a null field.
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
 * Views of app_qr_service_item that the code looks up.
 */
public final class QrServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView platformIcon;

  @NonNull
  public final ImageView qrCode;

  private QrServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView nickname,
      @NonNull ImageView platformIcon, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.container = container;
    this.nickname = nickname;
    this.platformIcon = platformIcon;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout parameters and stays detached until a caller
    // adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of inflate keeps root pointing at the new view, since
    // inflate with attachToRoot true returns the parent.
    View root = inflater.inflate(R.layout.app_qr_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, with container and nickname found but
    // platform_icon absent, the break leaves id equal to R.id.platform_icon, and qr_code is never
    // checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.platform_icon;
      ImageView platformIcon = ViewBindings.findChildViewById(rootView, id);
      if (platformIcon == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new QrServiceItemBinding((ConstraintLayout) rootView, container, nickname,
          platformIcon, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
