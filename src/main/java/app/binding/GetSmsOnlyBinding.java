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
import com.ixtero.android.ui.widget.button.AlphaTextView;

/**
 * The concrete instance comes from ViewDataBinding for app_activity_get_sms_only. Every inflate
 * and bind path resolves to that layout.
 */
public abstract class GetSmsOnlyBinding extends ViewDataBinding {

  public final AlphaTextView btnGetCode;

  public final AlphaTextView btnSubmit;

  public final EditText etPhone;

  public final ConstraintLayout rootLayout;

  public final TextView tvTips;

  /**
   * The parameter order is rootLayout, etPhone, btnSubmit, btnGetCode, tvTips. It differs from the
   * field order, and subclasses must keep to it or views end up in the wrong fields.
   */
  protected GetSmsOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText etPhone, AlphaTextView btnSubmit,
      AlphaTextView btnGetCode, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.etPhone = etPhone;
    this.btnSubmit = btnSubmit;
    this.btnGetCode = btnGetCode;
    this.tvTips = tvTips;
  }

  public static GetSmsOnlyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GetSmsOnlyBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetSmsOnlyBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_get_sms_only, null, false, bindingComponent);
  }

  public static GetSmsOnlyBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GetSmsOnlyBinding bindInternal(View view, Object bindingComponent) {
    // The cast relies on ViewDataBinding mapping app_activity_get_sms_only to this type.
    return (GetSmsOnlyBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_get_sms_only);
  }

  @Deprecated
  public static GetSmsOnlyBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_get_sms_only, root, attachToRoot, bindingComponent);
  }
}
