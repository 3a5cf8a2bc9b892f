/*
 * Wraps the root of app_coin_consume_header in a view binding with no child lookups, so only
 * getRoot is offered. inflate builds the tree and passes it to bind, which casts the root to
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.banma.android.R;

/**
 * Views of app_coin_consume_header that the code looks up.
 */
public final class CoinConsumeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CoinConsumeHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The inflated root, returned as is.
    return rootView;
  }

  @NonNull
  public static CoinConsumeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinConsumeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view only if asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.app_coin_consume_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinConsumeHeaderBinding bind(@NonNull View rootView) {
    // No ids are checked; a root that is not a ConstraintLayout fails this cast.
    return new CoinConsumeHeaderBinding((ConstraintLayout) rootView);
  }
}
