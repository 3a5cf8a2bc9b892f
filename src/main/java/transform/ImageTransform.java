package transform;

import android.widget.ImageView;

/**
 * How a loaded image is fitted into its view: the view's scale type and a corner radius in px.
 */
public class ImageTransform {

    private final ImageView.ScaleType scaleType;
    private final int radius;

    private ImageTransform(TransformBuilder builder) {
        scaleType = builder.scaleType;
        radius = builder.radius;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getRadius() {
        return radius;
    }

    public static class TransformBuilder {
        private ImageView.ScaleType scaleType;
        private int radius;

        public TransformBuilder scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public TransformBuilder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public ImageTransform build() {
            return new ImageTransform(this);
        }
    }
}
