/*
 * Declares the looked-up views of app_activity_find_account_result as public final fields and
 * offers static entry points that inflate or bind that layout through ViewDataBinding. Each public
 * inflate or bind forwards to a deprecated internal variant and passes the default component from
 * DataBindingUtil. The internal variants name the layout resource, and the object they return is
 * typed as this class. Subclasses fill the fields by passing views that have already been cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_find_account_result that the code looks up.
 */
public abstract class FindAccountResultBinding extends ViewDataBinding {

  public final TextView btnCopy;

  public final ImageView ivResult;

  public final TextView tvResultMessage;

  public final TextView tvResultTitle;

  /**
   * Each view arrives already cast by the subclass. The fields are set once here and are never
   * reassigned, because they are final.
   */
  protected FindAccountResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCopy, ImageView ivResult, TextView tvResultMessage, TextView tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.ivResult = ivResult;
    this.tvResultMessage = tvResultMessage;
    this.tvResultTitle = tvResultTitle;
  }

  public static FindAccountResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the root's layout params from the XML are not resolved
   * against a parent.
   */
  public static FindAccountResultBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountResultBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account_result, null, false, bindingComponent);
  }

  /**
   * The view should be the root of an inflated app_activity_find_account_result. The generic
   * result is cast to this type.
   */
  public static FindAccountResultBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FindAccountResultBinding bindInternal(View view, Object bindingComponent) {
    return (FindAccountResultBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_find_account_result);
  }

  @Deprecated
  public static FindAccountResultBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // attachToRoot is passed through unchanged, so a true value adds the inflated view to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_find_account_result, root, attachToRoot, bindingComponent);
  }
}
