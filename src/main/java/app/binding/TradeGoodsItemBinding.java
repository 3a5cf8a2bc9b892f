/*
 * Binds the app_trade_goods_item layout through plain view binding. bind searches the root for
 * nine required child views by id and wraps them, with the root, in an immutable holder. inflate
 * creates the layout and then calls bind. There is no dirty tracking or variable binding, only
 * stored references, and a missing view stops construction with an exception that names the id
 * that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_trade_goods_item that the code looks up.
 */
public final class TradeGoodsItemBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionLeft;

  @NonNull
  public final TextView actionRight;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView state;

  private TradeGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionLeft,
      @NonNull TextView actionRight, @NonNull TextView applyTime, @NonNull View header,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView serverName, @NonNull TextView state) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.applyTime = applyTime;
    this.header = header;
    this.icon = icon;
    this.name = name;
    this.price = price;
    this.serverName = serverName;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned view equal to the item
    // root rather than the parent. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.app_trade_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeGoodsItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break the code below can report which lookup
    // failed.
    int id;
    // Each lookup sets id first and breaks at the first null. The checks run in field order, so if
    // both tv_cancel and price are absent, only tv_cancel is reported.
    missingId: {
      id = R.id.tv_cancel;
      // actionLeft is looked up under tv_cancel and actionRight under tv_modify_price; renaming
      // either id in the layout must be matched here.
      TextView actionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.tv_modify_price;
      TextView actionRight = ViewBindings.findChildViewById(rootView, id);
      if (actionRight == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.server_name;
      TextView serverName = ViewBindings.findChildViewById(rootView, id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all nine lookups return a view.
      return new TradeGoodsItemBinding((ConstraintLayout) rootView, actionLeft, actionRight,
          applyTime, header, icon, name, price, serverName, state);
    }
    // getResourceName returns the full name, with package, type and entry, so the message points
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
