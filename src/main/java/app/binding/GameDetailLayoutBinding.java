/*
 * Declares the data-binding type for the app_view_game_detail layout. Four final fields hold its
 * expand arrow, expand toggle, image list and summary views, and static factories create an
 * instance by inflating the layout or by wrapping an existing view. Each public factory fills in
 * the default binding component from DataBindingUtil and passes it to ViewDataBinding.
 * ViewDataBinding builds the concrete class registered for this layout, which supplies the views
 * to the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.ui.widget.ExpandTextView;

/**
 * Views of app_view_game_detail that the code looks up.
 */
public abstract class GameDetailLayoutBinding extends ViewDataBinding {

  public final View expandArrowView;

  public final View expandToggleView;

  public final RecyclerView imageRecyclerView;

  public final ExpandTextView summaryView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields it
   * tracks. The view arguments must come from the tree rooted at _root.
   */
  protected GameDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View expandArrowView, View expandToggleView, RecyclerView imageRecyclerView,
      ExpandTextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandArrowView = expandArrowView;
    this.expandToggleView = expandToggleView;
    this.imageRecyclerView = imageRecyclerView;
    this.summaryView = summaryView;
  }

  public static GameDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the layout is inflated detached and without layout params from a
   * container.
   */
  public static GameDetailLayoutBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDetailLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // The layout id given here decides which registered binding class the library builds. The
    // result comes back as this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_game_detail, null, false, bindingComponent);
  }

  public static GameDetailLayoutBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDetailLayoutBinding bindInternal(View view, Object bindingComponent) {
    // Wraps a view already inflated from app_view_game_detail instead of inflating a new one.
    return (GameDetailLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_game_detail);
  }

  @Deprecated
  public static GameDetailLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_game_detail, root, attachToRoot, bindingComponent);
  }
}
