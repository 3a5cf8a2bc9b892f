package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The disk cache strategy the app's Glide loads use: the original data is kept.
 */
public class ImageOptions {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.DATA;
    public static final DiskCacheStrategy DEFAULT_CACHE = DEFAULT;
    public static final DiskCacheStrategy CACHE_STRATEGY = DEFAULT;
    public static final DiskCacheStrategy avatarOptions = DEFAULT;
}
