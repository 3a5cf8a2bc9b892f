/*
 * Abstract data binding for the app_item_search_preview layout, holding that layout's icon image
 * and name text. It implements setVariable and onFieldChange itself, so subclasses receive a
 * binding that accepts any variable id and never rebinds on field changes. Static inflate and bind
 * factories supply the default DataBindingUtil component and go through ViewDataBinding with the
 * same layout id. The library creates the concrete subclass and passes both views to the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * A game shown as its icon and name.
 */
public abstract class GameItemBaseBinding extends ViewDataBinding {

  public final ImageView icon;

  public final TextView name;

  /**
   * The icon and name come from the concrete subclass. The base class stores the root and the
   * count of observed fields.
   */
  protected GameItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  /**
   * Accepts any variable id, ignores the value and returns true.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change notice never requests a rebind.
    return false;
  }

  public static GameItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GameItemBaseBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent and with the default component.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemBaseBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Every factory of this class uses app_item_search_preview, so an instance always wraps a view
    // tree of that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_search_preview, null, false, bindingComponent);
  }

  public static GameItemBaseBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameItemBaseBinding bindInternal(View view, Object bindingComponent) {
    // The result is cast to this abstract type for a view already inflated from the layout.
    return (GameItemBaseBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_item_search_preview);
  }

  @Deprecated
  public static GameItemBaseBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_search_preview, root, attachToRoot, bindingComponent);
  }
}
