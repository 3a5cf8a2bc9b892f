/*
 * Abstract holder for app_activity_apply_game that exposes its submit button and game-name
 * EditText. ApplyGameActivityBinding is a subclass that fills these fields by id. The static
 * factories go through ViewDataBinding, which picks the binding for this layout id and uses the
 * default component unless one is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_apply_game that the code looks up.
 */
public abstract class ApplyGameBinding extends ViewDataBinding {

  public final TextView btnSubmit;

  public final EditText etGameName;

  /**
   * Views arrive in field order: the submit TextView first, then the EditText.
   */
  protected ApplyGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etGameName = etGameName;
  }

  public static ApplyGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ApplyGameBinding inflate(LayoutInflater inflater) {
    // Inflates unattached, with no parent, using the default component.
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyGameBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_apply_game, null, false, bindingComponent);
  }

  public static ApplyGameBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyGameBinding bindInternal(View view, Object bindingComponent) {
    // view must be a root of app_activity_apply_game for the mapper lookup and the cast to
    // succeed.
    return (ApplyGameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_apply_game);
  }

  @Deprecated
  public static ApplyGameBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_apply_game, root, attachToRoot, bindingComponent);
  }
}
