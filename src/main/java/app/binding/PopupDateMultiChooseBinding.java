/*
 * Wraps app_popup_date_multi_choose, exposing its GameDateMultiListView as listView beside the
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind, which
 * finds list_view or throws a NullPointerException naming it.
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
import com.ixtero.android.ui.widget.container.GameDateMultiListView;

/**
 * Views of app_popup_date_multi_choose that the code looks up.
 */
public final class PopupDateMultiChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameDateMultiListView listView;

  private PopupDateMultiChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameDateMultiListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDateMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDateMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return parent rather than the new view. Attaching
    // afterwards keeps root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.app_popup_date_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDateMultiChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      // findChildViewById searches the root's descendants. The result is typed by the assignment,
      // so a view of another type under this id fails with ClassCastException.
      GameDateMultiListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PopupDateMultiChooseBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
