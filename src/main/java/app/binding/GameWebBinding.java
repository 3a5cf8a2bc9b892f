/*
 * Holds the six views of the app_activity_game_web layout and gives static factories that either
 * inflate that layout or bind a view that was already inflated. Each public factory fills in
 * DataBindingUtil's default binding component and hands off to an inflateInternal or bindInternal
 * overload. Those overloads pass the layout id to ViewDataBinding, which builds the concrete
 * subclass; the bind path casts its result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_activity_game_web that the code looks up.
 */
public abstract class GameWebBinding extends ViewDataBinding {

  public final ImageView ivHeadPortrait;

  public final ImageView ivQrCode;

  public final ProgressBar progressBar;

  public final TextView tvNickname;

  public final TextView tvQrCodeTip;

  public final WebView webView;

  /**
   * Receives views that the concrete subclass has already found; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected GameWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadPortrait, ImageView ivQrCode, ProgressBar progressBar, TextView tvNickname,
      TextView tvQrCodeTip, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivQrCode = ivQrCode;
    this.progressBar = progressBar;
    this.tvNickname = tvNickname;
    this.tvQrCodeTip = tvQrCodeTip;
    this.webView = webView;
  }

  public static GameWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  public static GameWebBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameWebBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_web, null, false, bindingComponent);
  }

  public static GameWebBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameWebBinding bindInternal(View view, Object bindingComponent) {
    // The view must be a root inflated from app_activity_game_web, because this layout id decides
    // which binding ViewDataBinding builds for it.
    return (GameWebBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_game_web);
  }

  @Deprecated
  public static GameWebBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // With attachToRoot true, ViewDataBinding attaches the inflated layout to root; with false,
    // root is only used for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_game_web, root, attachToRoot, bindingComponent);
  }
}
