/*
 * Feeds a game's detail banner from GameImageInfo entries, using two view types. getItemViewType
 * picks the video layout for entries of type 1 and the image layout for every other type, and
 * createViewHolder inflates to match. onBindItem repeats the same type check, so each holder finds
 * its own view id. A video entry's URL and thumbnails are copied into an ImageInfo for
 * VideoPlayerView.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.ImageInfo;
import com.ixtero.android.ui.widget.player.VideoPlayerView;

import app.util.ImageLoader;

/**
 * Banner of a game's detail page: a video entry (type 1) plays in a VideoPlayerView (view_video),
 * the other entries are images (iv_img).
 */
public class GameBannerAdapter extends BaseListAdapter<GameImageInfo, RecyclerView.ViewHolder> {
    /**
     * Adapter view-type ids, kept separate from the item's own type field, which is only compared
     * with 1.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_VIDEO = 1;

    @Override
    public int getItemViewType(int position) {
        // Any type other than 1, including 0 or an unknown value, falls to the image layout.
        return getItem(position).getType() == 1 ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // The layout choice must agree with the check in onBindItem; otherwise findViewById would
        // look for view_video in an image row.
        int layout = viewType == TYPE_VIDEO ? R.layout.app_item_game_banner_video : R.layout.app_item_game_banner_image;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, GameImageInfo item, int position) {
        if (item.getType() == 1) {
            // A new ImageInfo is built on every bind because VideoPlayerView.bindImageInfo takes
            // that form, not a GameImageInfo.
            ImageInfo info = new ImageInfo();
            info.setMediaSource(item.getVideoUrl());
            info.setMediaThumbH(item.getVideoThumbH());
            info.setMediaThumbL(item.getVideoThumbL());
            VideoPlayerView playerView = holder.itemView.findViewById(R.id.view_video);
            playerView.bindImageInfo(info, 0);
        } else {
            ImageView imageView = holder.itemView.findViewById(R.id.iv_img);
            ImageLoader.load(getContext(), item.getImgUrl(), imageView, 6);
        }
    }
}
