/*
 * Wraps app_popup_date_single_choose, giving typed access to a GameDateSingleListView as listView
 * under a ConstraintLayout root. inflate builds the tree and bind finds list_view. A missing view
 * ends in a NullPointerException carrying its resource name.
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
import com.ixtero.android.ui.widget.container.GameDateSingleListView;

/**
 * Views of app_popup_date_single_choose that the code looks up.
 */
public final class PopupDateSingleChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor, and bind never passes null here.
   */
  @NonNull
  public final GameDateSingleListView listView;

  private PopupDateSingleChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameDateSingleListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateSingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateSingleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through inflate would make it return parent, so the root is attached separately by
    // addView, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_popup_date_single_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateSingleChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      GameDateSingleListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new PopupDateSingleChooseBinding((ConstraintLayout) rootView, listView);
    }
    // getResourceName gives the full resource name of list_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
