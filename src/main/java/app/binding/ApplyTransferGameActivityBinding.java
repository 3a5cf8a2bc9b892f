/*
 * Gives typed, final references to the views of the app_activity_apply_transfer_game layout
 * through the Android data binding library. The static inflate overloads inflate that layout, and
 * the bind overloads attach to a view tree that already holds it. Every path ends in a
 * ViewDataBinding helper that gets the layout id and a binding component, which is the library's
 * default component unless the caller passes one. The library creates the concrete instance and
 * hands each view to the protected constructor, which stores it in a public field once, so callers
 * read views from fields instead of looking them up by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.button.AlphaButton;
import com.ixtero.android.ui.widget.button.AlphaTextView;

/**
 * Abstract, so instances come only from the library through inflate or bind; the fields are final
 * and set once, so the same view objects are returned for the life of the binding.
 */
public abstract class ApplyTransferGameActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaButton btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clTransferType;

  @NonNull
  public final ConstraintLayout clGameInfo;

  @NonNull
  public final ConstraintLayout clAmount;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIconA;

  @NonNull
  public final ImageView ivIconB;

  @NonNull
  public final ImageView ivIconC;

  @NonNull
  public final ImageView ivIconD;

  @NonNull
  public final ImageView ivIconE;

  @NonNull
  public final ImageView ivIconF;

  @NonNull
  public final LinearLayout llGameA;

  @NonNull
  public final LinearLayout llGameB;

  @NonNull
  public final TextView tvLabelA;

  @NonNull
  public final TextView tvLabelB;

  @NonNull
  public final AlphaTextView tvActionA;

  @NonNull
  public final TextView tvValueA;

  @NonNull
  public final AlphaTextView tvActionB;

  @NonNull
  public final TextView tvValueB;

  @NonNull
  public final AlphaTextView tvActionC;

  @NonNull
  public final TextView tvValueC;

  @NonNull
  public final TextView tvValueD;

  @NonNull
  public final AlphaTextView tvActionD;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final AlphaTextView tvConfirm;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final AlphaTextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFooter;

  /**
   * Takes the views in the order the fields are declared and assigns each to its field; many share
   * a type such as TextView or ConstraintLayout, so arguments passed in another order still
   * compile but bind the wrong views.
   */
  protected ApplyTransferGameActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaButton btnSubmit, ConstraintLayout clHeader,
      ConstraintLayout clAccount, ConstraintLayout clPassword, ConstraintLayout clTransferType,
      ConstraintLayout clGameInfo, ConstraintLayout clAmount, ConstraintLayout clNotice,
      ConstraintLayout clRecord, ConstraintLayout clStep, ConstraintLayout clRoot,
      EditText etInput, ImageView ivIconA, ImageView ivIconB, ImageView ivIconC, ImageView ivIconD,
      ImageView ivIconE, ImageView ivIconF, LinearLayout llGameA, LinearLayout llGameB,
      TextView tvLabelA, TextView tvLabelB, AlphaTextView tvActionA, TextView tvValueA,
      AlphaTextView tvActionB, TextView tvValueB, AlphaTextView tvActionC, TextView tvValueC,
      TextView tvValueD, AlphaTextView tvActionD, TextView tvHint, TextView tvTip,
      TextView tvStatus, TextView tvDate, TextView tvTime, TextView tvBalance, TextView tvFee,
      AlphaTextView tvConfirm, TextView tvTotal, AlphaTextView tvCancel, TextView tvDesc,
      TextView tvFooter) {
    // Hands the component, the root view and the number of observable local fields to
    // ViewDataBinding, which keeps the root view that getRoot returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.clAccount = clAccount;
    this.clPassword = clPassword;
    this.clTransferType = clTransferType;
    this.clGameInfo = clGameInfo;
    this.clAmount = clAmount;
    this.clNotice = clNotice;
    this.clRecord = clRecord;
    this.clStep = clStep;
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.ivIconA = ivIconA;
    this.ivIconB = ivIconB;
    this.ivIconC = ivIconC;
    this.ivIconD = ivIconD;
    this.ivIconE = ivIconE;
    this.ivIconF = ivIconF;
    this.llGameA = llGameA;
    this.llGameB = llGameB;
    this.tvLabelA = tvLabelA;
    this.tvLabelB = tvLabelB;
    this.tvActionA = tvActionA;
    this.tvValueA = tvValueA;
    this.tvActionB = tvActionB;
    this.tvValueB = tvValueB;
    this.tvActionC = tvActionC;
    this.tvValueC = tvValueC;
    this.tvValueD = tvValueD;
    this.tvActionD = tvActionD;
    this.tvHint = tvHint;
    this.tvTip = tvTip;
    this.tvStatus = tvStatus;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvBalance = tvBalance;
    this.tvFee = tvFee;
    this.tvConfirm = tvConfirm;
    this.tvTotal = tvTotal;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvFooter = tvFooter;
  }

  /**
   * Uses the library's default component; with attachToRoot false the root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ApplyTransferGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ApplyTransferGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload ends here: inflateInternal inflates the fixed layout through the
   * data binding library and returns the binding built for it, typed by the explicit generic
   * argument.
   */
  @NonNull
  @Deprecated
  public static ApplyTransferGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplyTransferGameActivityBinding>inflateInternal(inflater, R.layout.app_activity_apply_transfer_game, root, attachToRoot, component);
  }

  /**
   * Same as the method above with a null root and attachToRoot false, but with a caller-chosen
   * component.
   */
  @NonNull
  @Deprecated
  public static ApplyTransferGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ApplyTransferGameActivityBinding>inflateInternal(inflater, R.layout.app_activity_apply_transfer_game, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static ApplyTransferGameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the library pick the binding for the given view; the cast relies on it
   * returning a binding made for app_activity_apply_transfer_game.
   */
  @Deprecated
  public static ApplyTransferGameActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ApplyTransferGameActivityBinding)bind(component, view, R.layout.app_activity_apply_transfer_game);
  }
}
