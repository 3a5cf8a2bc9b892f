/*
 * Declares the single RecyclerView that code looks up in app_view_game_detail_banner as a public
 * final field. Static methods inflate or bind the layout through ViewDataBinding. Each public
 * method adds the default component from DataBindingUtil and forwards to a deprecated variant that
 * names the layout resource, and the result is cast to or typed as this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * Views of app_view_game_detail_banner that the code looks up.
 */
public abstract class GameDetailBannerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  /**
   * The subclass shown passes the recycler view already cast from slot 1 of its bindings array.
   */
  protected GameDetailBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static GameDetailBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static GameDetailBannerBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDetailBannerBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_game_detail_banner, null, false, bindingComponent);
  }

  /**
   * The view should be the root of an inflated app_view_game_detail_banner.
   */
  public static GameDetailBannerBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDetailBannerBinding bindInternal(View view, Object bindingComponent) {
    // Binds with the given component, and the result is cast to this class.
    return (GameDetailBannerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_game_detail_banner);
  }

  @Deprecated
  public static GameDetailBannerBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // A true attachToRoot needs a non-null root to attach the inflated view to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_game_detail_banner, root, attachToRoot, bindingComponent);
  }
}
