/*
 * Declares the fourteen views of app_activity_charge that code reads as public final fields, and
 * static factories that inflate or bind that layout. The public factories pass DataBindingUtil's
 * default component to the deprecated internal methods, which name the layout id and delegate to
 * ViewDataBinding. A concrete subclass finds the views by id and passes them to the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * Views of app_activity_charge that the code looks up.
 */
public abstract class ChargeBinding extends ViewDataBinding {

  /**
   * Editable field for the amount, with line view viewAmountLine declared below.
   */
  public final EditText etAmount;

  public final ConstraintLayout layoutBalance;

  public final ConstraintLayout layoutOtherAmount;

  public final ConstraintLayout layoutRebate;

  /**
   * rvOption and rvPayWay are two separate RecyclerViews, each needing its own adapter.
   */
  public final RecyclerView rvOption;

  public final RecyclerView rvPayWay;

  /**
   * Typed as plain View, so code needing scroll methods must cast it.
   */
  public final View scrollViewContent;

  public final TextView tvBalanceTitle;

  public final TextView tvCoinNum;

  public final TextView tvRebate;

  public final TextView tvReceiveCoin;

  public final TextView tvSubmit;

  public final TextView tvUserInfo;

  /**
   * Also a plain View.
   */
  public final View viewAmountLine;

  protected ChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, ConstraintLayout layoutBalance, ConstraintLayout layoutOtherAmount,
      ConstraintLayout layoutRebate, RecyclerView rvOption, RecyclerView rvPayWay,
      View scrollViewContent, TextView tvBalanceTitle, TextView tvCoinNum, TextView tvRebate,
      TextView tvReceiveCoin, TextView tvSubmit, TextView tvUserInfo, View viewAmountLine) {
    // The fields are final, so each is assigned exactly once, here.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow parameter order, which the subclass's slot order must match.
    this.etAmount = etAmount;
    this.layoutBalance = layoutBalance;
    this.layoutOtherAmount = layoutOtherAmount;
    this.layoutRebate = layoutRebate;
    this.rvOption = rvOption;
    this.rvPayWay = rvPayWay;
    this.scrollViewContent = scrollViewContent;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCoinNum = tvCoinNum;
    this.tvRebate = tvRebate;
    this.tvReceiveCoin = tvReceiveCoin;
    this.tvSubmit = tvSubmit;
    this.tvUserInfo = tvUserInfo;
    this.viewAmountLine = viewAmountLine;
  }

  /**
   * Routes to the four-argument inflateInternal with root and attachToRoot unchanged.
   */
  public static ChargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static ChargeBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // The layout id fixes which generated binding ViewDataBinding returns.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_charge, null, false, bindingComponent);
  }

  public static ChargeBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargeBinding bindInternal(View view, Object bindingComponent) {
    // Binds an already inflated view of app_activity_charge instead of inflating again.
    return (ChargeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_charge);
  }

  @Deprecated
  public static ChargeBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_charge, root, attachToRoot, bindingComponent);
  }
}
