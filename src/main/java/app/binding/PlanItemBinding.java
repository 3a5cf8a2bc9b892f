/*
 * Base data-binding type for app_item_select_transfer_game_activity, exposing activityTitle,
 * contentText and selectIcon. The public inflate and bind methods fill in DataBindingUtil's
 * default component and delegate to the deprecated *Internal variants. Those pass the layout id to
 * ViewDataBinding to build the concrete binding and return it as this type.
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
 * Views of app_item_select_transfer_game_activity that the code looks up.
 */
public abstract class PlanItemBinding extends ViewDataBinding {

  public final TextView activityTitle;

  public final TextView contentText;

  public final ImageView selectIcon;

  /**
   * The views come from a subclass after it maps the view tree. This constructor stores them once
   * ViewDataBinding has recorded the root and field count.
   */
  protected PlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityTitle, TextView contentText, ImageView selectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTitle = activityTitle;
    this.contentText = contentText;
    this.selectIcon = selectIcon;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  public static PlanItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere until a caller adds its
   * root.
   */
  public static PlanItemBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanItemBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_select_transfer_game_activity, null, false, bindingComponent);
  }

  public static PlanItemBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanItemBinding bindInternal(View view, Object bindingComponent) {
    // Builds from a view tree already inflated from this layout; the cast narrows the generic
    // ViewDataBinding result.
    return (PlanItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_item_select_transfer_game_activity);
  }

  @Deprecated
  public static PlanItemBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_select_transfer_game_activity, root, attachToRoot, bindingComponent);
  }
}
