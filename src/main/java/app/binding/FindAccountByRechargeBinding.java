/*
 * Declares the five views of app_activity_find_account_by_recharge that callers use and the static
 * entry points that create a binding for the layout. Each entry point hands the layout id and a
 * binding component to ViewDataBinding, which builds FindAccountByRechargeActivityBinding to fill
 * the fields. The overloads without a component use the default from DataBindingUtil.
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

import com.banma.android.R;

/**
 * Views of app_activity_find_account_by_recharge that the code looks up.
 */
public abstract class FindAccountByRechargeBinding extends ViewDataBinding {

  /**
   * Filled from the tv_submit view, so the field name differs from the layout id.
   */
  public final TextView btnSubmit;

  public final EditText etOrderNo;

  /**
   * Filled from the cl_date view.
   */
  public final ConstraintLayout layoutDate;

  public final ConstraintLayout layoutInput;

  /**
   * Filled from the tv_date view.
   */
  public final TextView tvDate;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the subclass passes 0.
   */
  protected FindAccountByRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etOrderNo, ConstraintLayout layoutDate, ConstraintLayout layoutInput,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etOrderNo = etOrderNo;
    this.layoutDate = layoutDate;
    this.layoutInput = layoutInput;
    this.tvDate = tvDate;
  }

  public static FindAccountByRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FindAccountByRechargeBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountByRechargeBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Null parent and no attach give a detached tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account_by_recharge, null, false, bindingComponent);
  }

  public static FindAccountByRechargeBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountByRechargeBinding bindInternal(View view, Object bindingComponent) {
    // The library picks the binding class registered for this layout id; the cast narrows its
    // result to this type.
    return (FindAccountByRechargeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_find_account_by_recharge);
  }

  @Deprecated
  public static FindAccountByRechargeBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The caller's parent and attach flag pass straight through with the layout id fixed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account_by_recharge, root, attachToRoot, bindingComponent);
  }
}
