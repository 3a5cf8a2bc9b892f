/*
 * Finds the nine required views of the user centre layout under a root and keeps them with the
 * root. inflate builds the layout, adds it to the parent only when asked, and passes it to bind.
 * bind looks each id up in a fixed order, then either builds the binding from all of them or stops
 * at the first absent id and throws a NullPointerException naming it. The root itself must be a
 * ConstraintLayout.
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
 * Views of app_user_center that the code looks up.
 */
public final class UserCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuy;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clIntroHeader;

  @NonNull
  public final ConstraintLayout clRecycle;

  @NonNull
  public final ConstraintLayout clSell;

  @NonNull
  public final ConstraintLayout clTransferGame;

  @NonNull
  public final TextView tvCheckIntro;

  @NonNull
  public final TextView tvIntroTipFirst;

  @NonNull
  public final TextView tvIntroTipSecond;

  private UserCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBuy,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clIntroHeader,
      @NonNull ConstraintLayout clRecycle, @NonNull ConstraintLayout clSell,
      @NonNull ConstraintLayout clTransferGame, @NonNull TextView tvCheckIntro,
      @NonNull TextView tvIntroTipFirst, @NonNull TextView tvIntroTipSecond) {
    this.rootView = rootView;
    this.clBuy = clBuy;
    this.clHeader = clHeader;
    this.clIntroHeader = clIntroHeader;
    this.clRecycle = clRecycle;
    this.clSell = clSell;
    this.clTransferGame = clTransferGame;
    this.tvCheckIntro = tvCheckIntro;
    this.tvIntroTipFirst = tvIntroTipFirst;
    this.tvIntroTipSecond = tvIntroTipSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so the inflater only takes layout parameters from parent and returns the layout's
    // own root rather than the parent. Attaching, when asked, is then done by addView.
    View root = inflater.inflate(R.layout.app_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the labeled block is left early it names the
    // missing view.
    int id;
    missingId: {
      id = R.id.cl_buy;
      // findChildViewById searches the root's descendants, not the root itself, so each of these
      // ids must sit on a child view.
      ConstraintLayout clBuy = ViewBindings.findChildViewById(rootView, id);
      if (clBuy == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_intro_header;
      ConstraintLayout clIntroHeader = ViewBindings.findChildViewById(rootView, id);
      if (clIntroHeader == null) {
        break missingId;
      }

      id = R.id.cl_recycle;
      ConstraintLayout clRecycle = ViewBindings.findChildViewById(rootView, id);
      if (clRecycle == null) {
        break missingId;
      }

      id = R.id.cl_sell;
      ConstraintLayout clSell = ViewBindings.findChildViewById(rootView, id);
      if (clSell == null) {
        break missingId;
      }

      id = R.id.cl_transfer_game;
      ConstraintLayout clTransferGame = ViewBindings.findChildViewById(rootView, id);
      if (clTransferGame == null) {
        break missingId;
      }

      id = R.id.tv_check_intro;
      TextView tvCheckIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIntro == null) {
        break missingId;
      }

      id = R.id.tv_intro_tip_first;
      TextView tvIntroTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTipFirst == null) {
        break missingId;
      }

      id = R.id.tv_intro_tip_second;
      TextView tvIntroTipSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTipSecond == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new UserCenterBinding((ConstraintLayout) rootView, clBuy, clHeader, clIntroHeader,
          clRecycle, clSell, clTransferGame, tvCheckIntro, tvIntroTipFirst, tvIntroTipSecond);
    }
    // Example: with cl_header absent, the block breaks while id holds R.id.cl_header, so the
    // message ends with its full resource name in package:id/cl_header form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
