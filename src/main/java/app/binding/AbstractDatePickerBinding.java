/*
 * Holds the six views of the date picking dialog and offers static factories that inflate or bind
 * app_dialog_game_order_tip. The public inflate and bind methods use the default binding component
 * and delegate to the deprecated internal variants, which take the component explicitly. The class
 * is abstract, so each instance comes from a concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

/**
 * Views of the date picking dialog: a title, the content area with a calendar icon, and cancel
 * and confirm buttons.
 */
public abstract class AbstractDatePickerBinding extends ViewDataBinding {

  public final ConstraintLayout clContent;

  public final ImageView ivCalendar;

  public final LinearLayout rootLayout;

  public final AlphaTextView tvCancel;

  public final AlphaTextView tvConfirm;

  public final TextView tvTitle;

  protected AbstractDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivCalendar, LinearLayout rootLayout,
      AlphaTextView tvCancel, AlphaTextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivCalendar = ivCalendar;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts any variable id and ignores the value, since there is nothing to set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no field change ever triggers a rebind.
    return false;
  }

  public static AbstractDatePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AbstractDatePickerBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractDatePickerBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root carries no parent layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_game_order_tip, null, false, bindingComponent);
  }

  public static AbstractDatePickerBinding bind(View view) {
    // The view must come from the same layout; the result is cast to this type.
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractDatePickerBinding bindInternal(View view, Object bindingComponent) {
    return (AbstractDatePickerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_game_order_tip);
  }

  @Deprecated
  public static AbstractDatePickerBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; otherwise, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_game_order_tip, root, attachToRoot, bindingComponent);
  }
}
