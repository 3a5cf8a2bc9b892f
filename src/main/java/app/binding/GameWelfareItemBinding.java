/*
 * Finds the container and two text views of app_game_welfare_item under a root ConstraintLayout
 * and keeps them in final fields. Both inflate methods go through bind, which looks up each
 * required id in turn. bind fails with a NullPointerException that names the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_game_welfare_item that the code looks up.
 */
public final class GameWelfareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fanLiName;

  @NonNull
  public final TextView timeText;

  private GameWelfareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView fanLiName, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.fanLiName = fanLiName;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWelfareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent. The parent, if given, only supplies layout parameters; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.app_game_welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWelfareItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id holds the id currently being looked up, so a break leaves
    // id pointing at the first missing view. For example, if container and fan_li_name are found
    // but time_text is absent, the error names time_text.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fan_li_name;
      TextView fanLiName = ViewBindings.findChildViewById(rootView, id);
      if (fanLiName == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new GameWelfareItemBinding((ConstraintLayout) rootView, container, fanLiName, timeText);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
