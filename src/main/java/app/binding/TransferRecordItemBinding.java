/*
 * Holds the seven views of the record item layout as final fields and offers static ways to get a
 * binding. inflate builds the layout anew, while bind wraps a view already inflated from it. The
 * public methods pass the default binding component on to the deprecated internal ones. Those call
 * the ViewDataBinding helpers with this layout's id and return the binding typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_item_transfer_game_record that the code looks up.
 */
public abstract class TransferRecordItemBinding extends ViewDataBinding {

  public final TextView altName;

  public final TextView appName;

  public final LinearLayout container;

  public final ImageView detailIcon;

  public final ImageView icon;

  public final TextView serverRoleText;

  public final TextView stateText;

  /**
   * The views arrive already found. A subclass must pass them in exactly this order, since several
   * share a type and a swap would still compile.
   */
  protected TransferRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView altName, TextView appName, LinearLayout container, ImageView detailIcon,
      ImageView icon, TextView serverRoleText, TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.altName = altName;
    this.appName = appName;
    this.container = container;
    this.detailIcon = detailIcon;
    this.icon = icon;
    this.serverRoleText = serverRoleText;
    this.stateText = stateText;
  }

  public static TransferRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout is added to root only when attachToRoot is true; otherwise root only lends its
    // layout parameters.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TransferRecordItemBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferRecordItemBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // With no parent, the root is not attached and takes no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_transfer_game_record, null, false, bindingComponent);
  }

  public static TransferRecordItemBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferRecordItemBinding bindInternal(View view, Object bindingComponent) {
    // view must be the root of the record item layout, and the result is cast to this class.
    return (TransferRecordItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_item_transfer_game_record);
  }

  @Deprecated
  public static TransferRecordItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_transfer_game_record, root, attachToRoot, bindingComponent);
  }
}
