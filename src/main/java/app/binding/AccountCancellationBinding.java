/*
 * Holds the three looked-up views of the account cancellation layout (a cancel view, a content
 * text and a sure text) and offers static inflate and bind factories for
 * app_activity_account_cancellation. The public factories use the default binding component, and
 * the deprecated internal ones take it as an argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_account_cancellation that the code looks up.
 */
public abstract class AccountCancellationBinding extends ViewDataBinding {

  /**
   * Typed as a plain View, so only View methods such as click listeners apply without a cast.
   */
  public final View cancelView;

  public final TextView contentView;

  public final TextView sureView;

  protected AccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancelView, TextView contentView, TextView sureView) {
    // Only stores the views handed in; the lookup happens in the subclass constructor through its
    // id table.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.sureView = sureView;
  }

  public static AccountCancellationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountCancellationBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCancellationBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflated detached with no parent; the caller attaches the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_account_cancellation, null, false, bindingComponent);
  }

  public static AccountCancellationBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountCancellationBinding bindInternal(View view, Object bindingComponent) {
    // The result is cast to this type, so the view must come from the same layout.
    return (AccountCancellationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_account_cancellation);
  }

  @Deprecated
  public static AccountCancellationBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_account_cancellation, root, attachToRoot, bindingComponent);
  }
}
