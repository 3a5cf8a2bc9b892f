/*
 * Abstract data-binding class for the about-us screen layout: final fields hold a logo image and
 * four text views, and static factories either inflate that layout or bind a view already inflated
 * from it. Each public factory supplies the default binding component and forwards to a deprecated
 * internal method. That method passes the layout resource to the ViewDataBinding helpers and
 * returns the binding object they build.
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

public abstract class AboutUsBinding extends ViewDataBinding {

  public final ImageView ivLogo;

  public final TextView tvCopyright;

  public final TextView tvSlogan;

  public final TextView tvVersion;

  public final TextView tvWebsite;

  protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, TextView tvVersion, TextView tvCopyright, TextView tvSlogan,
      TextView tvWebsite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvVersion = tvVersion;
    this.tvCopyright = tvCopyright;
    this.tvSlogan = tvSlogan;
    this.tvWebsite = tvWebsite;
  }

  public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  public static AboutUsBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_about_us, null, false, bindingComponent);
  }

  public static AboutUsBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding bindInternal(View view, Object bindingComponent) {
    return (AboutUsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_about_us);
  }

  @Deprecated
  public static AboutUsBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_about_us, root, attachToRoot, bindingComponent);
  }
}
