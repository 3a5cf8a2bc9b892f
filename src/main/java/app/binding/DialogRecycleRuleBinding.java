/*
 * Declares the three views of app_dialog_recycle_rule that callers use, along with the static
 * entry points that create a binding for that layout through the data binding library. Every entry
 * point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The
 * library then builds the concrete subclass that fills the fields. The overloads without a
 * component argument use the default component set on DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_dialog_recycle_rule that the code looks up.
 */
public abstract class DialogRecycleRuleBinding extends ViewDataBinding {

  public final ConstraintLayout layoutContent;

  public final TextView tvConfirm;

  public final TextView tvRule;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected DialogRecycleRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, TextView tvConfirm, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.tvConfirm = tvConfirm;
    this.tvRule = tvRule;
  }

  public static DialogRecycleRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through, adding only the default binding
    // component.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogRecycleRuleBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecycleRuleBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Uses a null parent and no attach, so the result is a detached tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_recycle_rule, null, false, bindingComponent);
  }

  public static DialogRecycleRuleBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecycleRuleBinding bindInternal(View view, Object bindingComponent) {
    // The library looks up the binding class registered for this layout id and builds it on view;
    // the cast narrows the result to this type.
    return (DialogRecycleRuleBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_recycle_rule);
  }

  @Deprecated
  public static DialogRecycleRuleBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Every inflating entry point ends here or in the overload above, with the layout id fixed to
    // app_dialog_recycle_rule.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_recycle_rule, root, attachToRoot, bindingComponent);
  }
}
