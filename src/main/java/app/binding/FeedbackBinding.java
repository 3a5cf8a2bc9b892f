/*
 * Declares the eight views of app_activity_feedback that callers use and the static entry points
 * that create a binding for the layout. Each entry point hands the layout id and a binding
 * component to ViewDataBinding, which builds the concrete subclass, FeedbackActivityBinding, that
 * fills the fields. The overloads without a component use the default from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * Views of app_activity_feedback that the code looks up.
 */
public abstract class FeedbackBinding extends ViewDataBinding {

  /**
   * Typed as TextView, so it carries the submit action without being a Button.
   */
  public final TextView btnSubmit;

  public final ConstraintLayout contactContainer;

  public final ConstraintLayout contentContainer;

  public final EditText etContact;

  public final EditText etContent;

  /**
   * Declared as an ImageView even though its name says container.
   */
  public final ImageView imageContainer;

  public final ConstraintLayout loadingContainer;

  /**
   * Holds the image list; the binding sets no adapter or layout manager on it.
   */
  public final RecyclerView rvImages;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the subclass passes 0.
   */
  protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, ConstraintLayout contactContainer, ConstraintLayout contentContainer,
      EditText etContact, EditText etContent, ImageView imageContainer,
      ConstraintLayout loadingContainer, RecyclerView rvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.contactContainer = contactContainer;
    this.contentContainer = contentContainer;
    this.etContact = etContact;
    this.etContent = etContent;
    this.imageContainer = imageContainer;
    this.loadingContainer = loadingContainer;
    this.rvImages = rvImages;
  }

  public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FeedbackBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // Null parent and no attach give a detached tree.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_feedback, null, false, bindingComponent);
  }

  public static FeedbackBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackBinding bindInternal(View view, Object bindingComponent) {
    // The library picks the binding class registered for this layout id, and the cast narrows its
    // result to this type.
    return (FeedbackBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_feedback);
  }

  @Deprecated
  public static FeedbackBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // The caller's parent and attach flag pass straight through to the library.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_feedback, root, attachToRoot, bindingComponent);
  }
}
