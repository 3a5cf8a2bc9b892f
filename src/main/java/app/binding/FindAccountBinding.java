/*
 * Abstract data-binding class for the find-account screen, exposing two AlphaTextView buttons and
 * two text views as final fields. The public inflate and bind methods supply the default binding
 * component and delegate to deprecated internal variants, which pass the find-account layout
 * resource to ViewDataBinding; bindInternal casts the library's result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

public abstract class FindAccountBinding extends ViewDataBinding {

  public final AlphaTextView btnGetCode;

  public final AlphaTextView btnLogin;

  public final TextView tvHint;

  public final TextView tvTitle;

  /**
   * Parameter order is login button, code button, hint, title, unlike the field declarations; both
   * buttons share a type, so passing them in the wrong order compiles but swaps the fields.
   */
  protected FindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView btnLogin, AlphaTextView btnGetCode, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnGetCode = btnGetCode;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  public static FindAccountBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the inflated root has no container layout params.
   */
  public static FindAccountBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountBinding inflateInternal(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account, null, false, bindingComponent);
  }

  public static FindAccountBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountBinding bindInternal(View view, Object bindingComponent) {
    return (FindAccountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_find_account);
  }

  @Deprecated
  public static FindAccountBinding inflateInternal(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account, root, attachToRoot, bindingComponent);
  }
}
