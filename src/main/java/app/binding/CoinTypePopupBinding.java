/*
 * Gives code typed access to the coin type popup's ConstraintLayout root and its llTypes
 * container. Both inflate overloads finish in bind, which finds llTypes under the root and throws
 * if it is absent, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_coin_type_popup that the code looks up.
 */
public final class CoinTypePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTypes;

  private CoinTypePopupBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTypes) {
    this.rootView = rootView;
    this.llTypes = llTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it, and
    // attaching is done by hand below. A true attachToParent with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.app_coin_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinTypePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_types;
      LinearLayout llTypes = ViewBindings.findChildViewById(rootView, id);
      if (llTypes == null) {
        break missingId;
      }

      return new CoinTypePopupBinding((ConstraintLayout) rootView, llTypes);
    }
    // id still holds R.id.ll_types, the lookup that failed, so the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
