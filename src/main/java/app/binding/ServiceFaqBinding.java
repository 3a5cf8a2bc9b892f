/*
 * Inflates or wraps app_service_faq and exposes its single looked-up view, the title bar, as a
 * nested TitleBarBinding. bind is the only place that resolves views, and both inflate methods
 * finish by calling it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_service_faq that the code looks up.
 */
public final class ServiceFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding headerContainer;

  private ServiceFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding headerContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the root stays the returned view, then added by hand.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_service_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // and control falls through to the throw below.
    missingId: {
      id = R.id.header_container;
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // The header view is bound as its own TitleBarBinding, so every view that TitleBarBinding
      // requires must exist inside it, or that bind throws first.
      TitleBarBinding binding_headerContainer = TitleBarBinding.bind(headerContainer);

      return new ServiceFaqBinding((ConstraintLayout) rootView, binding_headerContainer);
    }
    // The message gives the full resource name of the missing id, for example one ending in
    // id/header_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
