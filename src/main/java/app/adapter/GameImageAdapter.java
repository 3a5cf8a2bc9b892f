/*
 * Loads one image per game media item, choosing between the video thumbnail, the image thumbnail
 * and the full image.
 */
package app.adapter;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.GameImageInfo;

import android.text.TextUtils;

import app.binding.ImageItemBinding;
import app.util.ImageLoader;

/**
 * A game's screenshots in a horizontal strip; a video entry shows its thumbnail.
 */
public class GameImageAdapter extends BindingAdapter<GameImageInfo, ImageItemBinding> {

    @Override
    public void bindItem(ImageItemBinding binding, GameImageInfo item, int position) {
        // Picks the first usable URL: the video thumbnail only when both the video URL and its
        // thumbnail are non-empty, else the image thumbnail, else the full image; for example, a
        // video without a thumbnail falls back to the image thumbnail.
        String url = !TextUtils.isEmpty(item.getVideoUrl()) && !TextUtils.isEmpty(item.getVideoThumbH()) ? item.getVideoThumbH()
                : !TextUtils.isEmpty(item.getImgUrlThumb()) ? item.getImgUrlThumb() : item.getImgUrl();
        ImageLoader.load(getContext(), url, binding.ivImage, 6);
    }
}
