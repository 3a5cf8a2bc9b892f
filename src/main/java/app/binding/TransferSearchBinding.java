/*
 * Holds the result container of the search screen layout and offers static ways to get a binding.
 * inflate builds the layout, while bind wraps a view already inflated from it. The public methods
 * pass the default binding component on to the deprecated internal ones, which call the
 * ViewDataBinding helpers with this layout's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_search_transfer_game that the code looks up.
 */
public abstract class TransferSearchBinding extends ViewDataBinding {

  public final ConstraintLayout resultContainer;

  protected TransferSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout resultContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultContainer = resultContainer;
  }

  public static TransferSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root only lends layout parameters unless attachToRoot is true, in which case the layout is
    // added to it.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TransferSearchBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferSearchBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_search_transfer_game, null, false, bindingComponent);
  }

  public static TransferSearchBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferSearchBinding bindInternal(View view, Object bindingComponent) {
    // view must be the root of the search screen layout, and the result is cast to this class.
    return (TransferSearchBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_search_transfer_game);
  }

  @Deprecated
  public static TransferSearchBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_search_transfer_game, root, attachToRoot, bindingComponent);
  }
}
