/*
 * Looks up the confirm button and plan list of app_select_transfer_plan and keeps them with the
 * root, like a view binding, while extending ViewDataBinding with no variables and no dirty state.
 * The static inflate overloads end in bind, which checks both ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_select_transfer_plan that the code looks up.
 */
public final class SelectTransferPlanBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final RecyclerView planRecycler;

  private SelectTransferPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButton, @NonNull RecyclerView planRecycler) {
    // A data binding with no variables: the base class only keeps the root.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.planRecycler = planRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in, so callers get a narrower type than the base View.
    return rootView;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing ever marks this binding dirty, so it always reports no pending work, and
    // invalidateAll and executeBindings have nothing to do.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @NonNull
  public static SelectTransferPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTransferPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView below performs the
    // attach.
    View root = inflater.inflate(R.layout.app_select_transfer_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTransferPlanBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that fails breaks out with id still naming the missing view. If confirm_button is
    // found but plan_recycler is not, the message names plan_recycler.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.plan_recycler;
      RecyclerView planRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planRecycler == null) {
        break missingId;
      }

      return new SelectTransferPlanBinding((ConstraintLayout) rootView, confirmButton, planRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
