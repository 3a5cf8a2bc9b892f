/*
 * Runs inside Glide as a bitmap transformation. transform fits the input with
 * ScaleTypeTransformation.fit and scales it down by sampling. It then blurs the pixels with one
 * horizontal and one vertical box-blur pass over an int array and writes them back. The result
 * stays shrunk, so Glide receives a bitmap smaller than the target by the sampling factor. equals,
 * hashCode and the disk cache key all depend on scale type, radius and sampling, so instances with
 * the same three values share cached results. The Builder defaults are FIT_CENTER, radius 0 and
 * sampling 1.
 */
package app.transform;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fits the bitmap as the scale type does, shrinks it by the sampling factor and blurs it with a
 * box blur of the given radius (in pixels of the shrunk bitmap).
 */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Prefix of the hash and the disk cache key; changing it leaves earlier disk-cached results
     * unreachable.
     */
    private static final String ID = "app.transform.BlurTransformation";

    final ImageView.ScaleType scaleType;
    final int radius;
    final int sampling;

    BlurTransformation(ImageView.ScaleType scaleType, int radius, int sampling) {
        this.scaleType = scaleType;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap fitted = ScaleTypeTransformation.fit(pool, toTransform, scaleType, outWidth, outHeight);
        // A sampling below 1 is treated as 1. Example: a 300x200 fitted bitmap with sampling 4
        // gives 75x50. Sizes never drop below 1, so 3x3 with sampling 4 gives 1x1.
        int sample = Math.max(1, sampling);
        int width = Math.max(1, fitted.getWidth() / sample);
        int height = Math.max(1, fitted.getHeight() / sample);
        Bitmap small = Bitmap.createScaledBitmap(fitted, width, height, true);
        // When createScaledBitmap hands back its own input, as it can when the size is unchanged,
        // a mutable copy is made so that the fitted bitmap is not written to.
        if (small == fitted) {
            small = fitted.copy(Bitmap.Config.ARGB_8888, true);
        }
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Two one-dimensional passes, rows then columns, average over a square of side 2*radius+1.
        boxBlur(pixels, width, height, radius, true);
        boxBlur(pixels, width, height, radius, false);
        // setPixels needs a mutable bitmap.
        Bitmap result = small.isMutable() ? small : small.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One pass of a box blur along rows (horizontal) or columns, edges clamped. */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        // A radius of 0 or below leaves the pixels as they are, so the default builder only fits
        // and samples.
        if (radius < 1) {
            return;
        }
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // Each row or column is copied first, so the averages read unblurred values rather than
        // ones already written in this pass.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            for (int i = 0; i < length; i++) {
                line[i] = pixels[horizontal ? l * width + i : i * width + l];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // Near the edges the window is cut to the line, and n counts only the pixels
                // inside it. Example: radius 2 at i=0 averages indices 0 to 2, with n=3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha in 0..255 even when the top bit is set.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division rounds each channel down.
                pixels[horizontal ? l * width + i : i * width + l] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) {
            return false;
        }
        BlurTransformation other = (BlurTransformation) o;
        // Scale types are enum values, so == compares them.
        return other.scaleType == scaleType && other.radius == radius && other.sampling == sampling;
    }

    @Override
    public int hashCode() {
        return (ID + scaleType + radius + "/" + sampling).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + scaleType + radius + "/" + sampling).getBytes(Charset.forName("UTF-8")));
    }

    public static class Builder {
        private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        private int radius;
        private int sampling = 1;

        public Builder setScaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setSampling(int sampling) {
            this.sampling = sampling;
            return this;
        }

        public BlurTransformation build() {
            return new BlurTransformation(scaleType, radius, sampling);
        }
    }
}
