/*
 * Wraps Glide's TransformationUtils so a bitmap can be fitted by scale type. It works as a
 * transformation of its own and also through the static fit, which BlurTransformation calls before
 * blurring. equals, hashCode and the disk cache key depend only on the scale type and the ID
 * prefix, so instances with the same scale type share Glide cache entries. The Builder defaults to
 * FIT_CENTER.
 */
package app.transform;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fits the bitmap to the target size as an ImageView of the given scale type would
 * (CENTER_CROP crops, CENTER_INSIDE shrinks only, anything else fits the centre).
 */
public class ScaleTypeTransformation extends BitmapTransformation {
    private static final String ID = "app.transform.ScaleTypeTransformation";

    final ImageView.ScaleType scaleType;

    /**
     * Package-private, so outside this package only the Builder makes instances.
     */
    ScaleTypeTransformation(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Any other scale type, null included, falls through to fitCenter. FIT_XY, for example, keeps
     * the aspect ratio here instead of stretching.
     */
    static Bitmap fit(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, ImageView.ScaleType scaleType, int outWidth, int outHeight) {
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        } else if (scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
        }
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return fit(pool, toTransform, scaleType, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScaleTypeTransformation && ((ScaleTypeTransformation) o).scaleType == scaleType;
    }

    @Override
    public int hashCode() {
        // The ID prefix keeps this key apart from BlurTransformation's, even for the same scale
        // type.
        return (ID + scaleType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Stays in step with equals: the key changes exactly when the scale type does.
        messageDigest.update((ID + scaleType).getBytes(Charset.forName("UTF-8")));
    }

    public static class Builder {
        private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

        public Builder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public ScaleTypeTransformation build() {
            return new ScaleTypeTransformation(scaleType);
        }
    }
}
