/*
 * Base for the comment container's data binding, holding its CommentView list and moreView. The
 * static inflate and bind methods fill in the default binding component and route to
 * ViewDataBinding with R.layout.app_view_comment. ViewDataBinding builds the concrete binding for
 * that layout and sets these fields through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.container.CommentView;

/**
 * Views of app_view_comment that the code looks up.
 */
public abstract class CommentLayoutBinding extends ViewDataBinding {

  public final CommentView commentListView;

  public final View moreView;

  /**
   * _localFieldCount is the number of observable fields the binding watches. A subclass with no
   * variables passes 0.
   */
  protected CommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommentView commentListView, View moreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentListView = commentListView;
    this.moreView = moreView;
  }

  public static CommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached.
   */
  public static CommentLayoutBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentLayoutBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_comment, null, false, bindingComponent);
  }

  public static CommentLayoutBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentLayoutBinding bindInternal(View view, Object bindingComponent) {
    // ViewDataBinding.bind returns the base type, so it is narrowed here. A binding of another
    // type throws ClassCastException.
    return (CommentLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_comment);
  }

  @Deprecated
  public static CommentLayoutBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_comment, root, attachToRoot, bindingComponent);
  }
}
