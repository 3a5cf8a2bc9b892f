/*
 * Ties an inflated app_activity_new_game_subscribe tree to typed references for its module list
 * and its swipe-to-refresh container. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the binding or throws. A caller that gets an instance can
 * therefore use getRoot and both fields without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtero.android.ui.widget.container.NewGameModuleListView;

import com.banma.android.R;

/**
 * Views of app_activity_new_game_subscribe that the code looks up.
 */
public final class ActivityNewGameSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewGameModuleListView moduleList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivityNewGameSubscribeBinding(@NonNull LinearLayout rootView, @NonNull NewGameModuleListView moduleList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.moduleList = moduleList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGameSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGameSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, not the parent, while
    // the parent still supplies layout params. Attaching is done by hand below, so parent must not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_new_game_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGameSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id that was not
    // found, and the error message then names that id.
    missingId: {
      id = R.id.module_list;
      NewGameModuleListView moduleList = ViewBindings.findChildViewById(rootView, id);
      if (moduleList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityNewGameSubscribeBinding((LinearLayout) rootView, moduleList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
