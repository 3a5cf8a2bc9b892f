/*
 * Every method here ends in one of two Glide calls: a plain load into the view, or a load that
 * center-crops and then rounds the corners. The other methods are aliases that only forward their
 * arguments.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import util.DimenUtils;

/**
 * Loads images from URLs into ImageViews with Glide; icons with rounded corners.
 */
public class ImageLoader {

    /**
     * Center-cropped, its corners rounded by radiusDp.
     */
    public static void load(Context context, String url, ImageView imageView, int radiusDp) {
        // Glide applies the transforms in the order given, so the crop fills the view first and
        // the corners are cut from the cropped image; RoundedCorners takes pixels, so the radius
        // goes through DimenUtils.dp first.
        Glide.with(context)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(DimenUtils.dp(radiusDp)))
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(String url, ImageView imageView) {
        load(imageView.getContext(), url, imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url, imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radiusDp) {
        load(context, url, imageView, radiusDp);
    }

    public static void loadRounded(Context context, String url, ImageView imageView, int radiusDp) {
        load(context, url, imageView, radiusDp);
    }
}
