/*
 * Base data-binding type for app_view_others_playing that exposes its HomeAppListHView as
 * appListView. The static inflate and bind methods pass the layout id and DataBindingUtil's
 * default component to ViewDataBinding. ViewDataBinding builds the concrete binding for that
 * layout, and the result is returned as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.container.HomeAppListHView;

/**
 * Views of app_view_others_playing that the code looks up.
 */
public abstract class OthersPlayingLayoutBinding extends ViewDataBinding {

  public final HomeAppListHView appListView;

  /**
   * _localFieldCount is handed to ViewDataBinding, which sizes its observed-field tracking with
   * it; OthersPlayingViewBinding passes 0.
   */
  protected OthersPlayingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeAppListHView appListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appListView = appListView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  public static OthersPlayingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OthersPlayingLayoutBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OthersPlayingLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_others_playing, null, false, bindingComponent);
  }

  public static OthersPlayingLayoutBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OthersPlayingLayoutBinding bindInternal(View view, Object bindingComponent) {
    // Builds the binding from a view tree already inflated from app_view_others_playing; the cast
    // narrows the generic result.
    return (OthersPlayingLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_others_playing);
  }

  @Deprecated
  public static OthersPlayingLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_others_playing, root, attachToRoot, bindingComponent);
  }
}
