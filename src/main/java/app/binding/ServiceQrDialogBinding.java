/*
 * Declares the four views of app_dialog_qiwechat_customer_service as a data-binding base type. The
 * static methods inflate or bind that layout through ViewDataBinding, which builds the concrete
 * binding registered for the layout id. The public methods pass DataBindingUtil's default
 * component to the deprecated Internal variants, and those variants do the work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_dialog_qiwechat_customer_service that the code looks up.
 */
public abstract class ServiceQrDialogBinding extends ViewDataBinding {

  public final ImageView ivHead;

  public final ImageView ivQrCode;

  public final ConstraintLayout qrContainer;

  public final TextView tvName;

  /**
   * Receives views already resolved by the concrete subclass. _localFieldCount is the number of
   * observed fields that subclass tracks.
   */
  protected ServiceQrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivQrCode, ConstraintLayout qrContainer, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.qrContainer = qrContainer;
    this.tvName = tvName;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. inflate(LayoutInflater) below
   * always uses no parent and no attachment.
   */
  public static ServiceQrDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ServiceQrDialogBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceQrDialogBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Inflated with a null parent and attach false, so the dialog's root has no layout params from
    // a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_qiwechat_customer_service, null, false, bindingComponent);
  }

  public static ServiceQrDialogBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceQrDialogBinding bindInternal(View view, Object bindingComponent) {
    // The cast assumes view was inflated from this layout. A view from another layout yields a
    // different binding type, or none.
    return (ServiceQrDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_dialog_qiwechat_customer_service);
  }

  @Deprecated
  public static ServiceQrDialogBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_dialog_qiwechat_customer_service, root, attachToRoot, bindingComponent);
  }
}
