/*
 * Holds the video player view of the game detail banner video item and offers static ways to get a
 * binding. inflate builds the layout, while bind wraps a view already inflated from it. The public
 * methods pass the default binding component on to the deprecated internal ones, which call the
 * ViewDataBinding helpers with this layout's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;
import com.ixtero.android.ui.widget.player.VideoPlayerView;

/**
 * A banner item holding one video player.
 */
public abstract class VideoPlayerBindingBase extends ViewDataBinding {

  public final VideoPlayerView viewVideo;

  protected VideoPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayerView viewVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewVideo = viewVideo;
  }

  public static VideoPlayerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters only; the item is added to it only when attachToRoot is true.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static VideoPlayerBindingBase inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerBindingBase inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // With no parent, the item is neither attached nor given container layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_game_detail_banner_video, null, false, bindingComponent);
  }

  public static VideoPlayerBindingBase bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerBindingBase bindInternal(View view, Object bindingComponent) {
    // view must be the root of the banner video layout, and the result is cast to this class.
    return (VideoPlayerBindingBase) ViewDataBinding.bind(bindingComponent, view, R.layout.app_item_game_detail_banner_video);
  }

  @Deprecated
  public static VideoPlayerBindingBase inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_item_game_detail_banner_video, root, attachToRoot, bindingComponent);
  }
}
