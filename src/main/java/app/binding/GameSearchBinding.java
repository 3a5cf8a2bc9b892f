/*
 * Gives typed access to the two views the code uses in the app_game_search layout: a sort-type
 * list and an included title bar. inflate builds the tree from that layout and passes its root to
 * bind. bind looks up both ids, wraps the title bar's view in its own TitleBarBinding and creates
 * the instance. If either id is missing, bind throws a NullPointerException naming that id, so
 * every instance holds both parts.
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
import com.ixtero.android.ui.widget.container.SortTypeListVView;

/**
 * Views of app_game_search that the code looks up.
 */
public final class GameSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SortTypeListVView sortTypeList;

  /**
   * Holds the nested binding of the included title bar rather than the bare view, so its inner
   * views are reachable through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private GameSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SortTypeListVView sortTypeList, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.sortTypeList = sortTypeList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and attaching is done in the
    // next step.
    View root = inflater.inflate(R.layout.app_game_search, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSearchBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id breaks out to the throw below. The lookup order, sort_type_list then
    // title_bar, decides which id is reported if both are absent.
    missingId: {
      id = R.id.sort_type_list;
      SortTypeListVView sortTypeList = ViewBindings.findChildViewById(rootView, id);
      if (sortTypeList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only its root is needed here; its children are resolved
      // by TitleBarBinding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any failure inside TitleBarBinding.bind propagates from here, after both ids have been
      // found.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The cast requires the layout root to be a ConstraintLayout.
      return new GameSearchBinding((ConstraintLayout) rootView, sortTypeList, binding_titleBar);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
