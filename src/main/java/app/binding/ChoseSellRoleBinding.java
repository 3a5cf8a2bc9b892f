/*
 * Gives typed access to app_chose_sell_role through view binding. inflate creates the view tree
 * and passes it to bind, which finds the title_bar child and wraps it in a TitleBarBinding. A
 * missing title_bar ends bind with a NullPointerException naming the id.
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
 * Views of app_chose_sell_role that the code looks up.
 */
public final class ChoseSellRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  private ChoseSellRoleBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root as inflated, with no extra lookup.
    return rootView;
  }

  @NonNull
  public static ChoseSellRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseSellRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view below, so a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_chose_sell_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoseSellRoleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup leave with id still holding the missing view's
    // id.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found child is the root of a nested binding, passed to TitleBarBinding.bind.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ChoseSellRoleBinding((ConstraintLayout) rootView, binding_titleBar);
    }
    // getResourceName turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
