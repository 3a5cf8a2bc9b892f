/*
 * A ViewPager adapter that creates a fresh ImageView for each page on demand and removes it when
 * the pager destroys the page. A null image list gives zero pages.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtero.android.data.entity.GameImageInfo;

import java.util.List;

import app.util.ImageLoader;

/**
 * Full-screen pages of the image preview, one image each.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<GameImageInfo> images;

    public ImagePagerAdapter(Context context, List<GameImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never asked for a page.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check
        // matches page to view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets a new ImageView, added at full width and height so the image fills the
        // pager.
        ImageView imageView = new ImageView(context);
        ImageLoader.load(context, images.get(position).getImgUrl(), imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view added in instantiateItem. Views are not kept for reuse.
        container.removeView((View) object);
    }
}
