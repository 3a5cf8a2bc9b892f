/*
 * Holds the root ConstraintLayout of app_alt_item together with its money and nickname text views.
 * Inflation always ends in bind, which looks up both children by id. bind returns a binding only
 * if both exist and otherwise throws with the missing id's resource name.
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
 * Views of app_alt_item that the code looks up.
 */
public final class AltItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView nicknameView;

  /**
   * Private, so instances come only from bind, where both views are known to be non-null.
   */
  private AltItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moneyView,
      @NonNull TextView nicknameView) {
    this.rootView = rootView;
    this.moneyView = moneyView;
    this.nicknameView = nicknameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AltItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AltItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the item root is returned. When attachToParent is true the root is
    // added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.app_alt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AltItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.money_view;
      TextView moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      return new AltItemBinding((ConstraintLayout) rootView, moneyView, nicknameView);
    }
    // id still holds the id that failed, so a layout lacking nickname_view reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
