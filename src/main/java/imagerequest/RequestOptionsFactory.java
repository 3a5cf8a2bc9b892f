/*
 * Builds Glide RequestOptions from an ImageTransform. The scale type picks the fit transformation,
 * and a positive radius adds rounded corners that are applied after the fit.
 */
package imagerequest;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import transform.ImageTransform;

/**
 * Glide options that crop as the view's scale type does and then round the corners.
 */
public class RequestOptionsFactory {

    public static RequestOptions create(ImageTransform transform) {
        BitmapTransformation fit;
        // CENTER_CROP and CENTER_INSIDE map to their Glide counterparts, and every other scale
        // type, FIT_XY included, falls back to FitCenter.
        if (transform.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            fit = new CenterCrop();
        } else if (transform.getScaleType() == ImageView.ScaleType.CENTER_INSIDE) {
            fit = new CenterInside();
        } else {
            fit = new FitCenter();
        }
        // Corners are cut after fitting, so a radius of 8 rounds the corners of the already
        // cropped bitmap. A radius of 0 or less returns only the fit.
        if (transform.getRadius() > 0) {
            return new RequestOptions().transform(fit, new RoundedCorners(transform.getRadius()));
        }
        return new RequestOptions().transform(fit);
    }
}
