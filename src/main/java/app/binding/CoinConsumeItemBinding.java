/*
 * Gives typed access to the five TextViews of app_coin_consume_item. inflate builds the row and
 * passes it to bind, which looks up each child by id in a fixed order. The first missing view
 * stops the lookup and throws a NullPointerException naming that id, so a binding exists only when
 * all five views were found.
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
 * Views of app_coin_consume_item that the code looks up.
 */
public final class CoinConsumeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvAppName through tvTime are final and non-null, because bind refuses to build the binding
   * otherwise.
   */
  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvMoneyOrder;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private CoinConsumeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAppName,
      @NonNull TextView tvMoneyOrder, @NonNull TextView tvPayType, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvAppName = tvAppName;
    this.tvMoneyOrder = tvMoneyOrder;
    this.tvPayType = tvPayType;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The row root, a ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CoinConsumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinConsumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.app_coin_consume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinConsumeItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // view that was not found.
    missingId: {
      // Lookups run in this order, so if tv_app_name and tv_time are both missing, the error names
      // tv_app_name.
      id = R.id.tv_app_name;
      // The result is typed as TextView; a view with this id of another type fails with a
      // ClassCastException, not the missing-id error.
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_money_order;
      TextView tvMoneyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must also be a ConstraintLayout.
      return new CoinConsumeItemBinding((ConstraintLayout) rootView, tvAppName, tvMoneyOrder,
          tvPayType, tvState, tvTime);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
