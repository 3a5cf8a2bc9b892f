/*
 * Shows one left compound drawable, loaded from a resource id, at a size set in XML, scaling one
 * dimension to keep the image's aspect ratio. The constructor reads the width, height and resource
 * id, then applyDrawable loads and sizes the drawable. setDrawableLeft clears the compound
 * drawables and repeats that step with a new id. With no size given, the drawable's own minimum
 * size is used.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.ixtero.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

public class ScaleDrawableTextView extends AlphaTextView {

    private int drawableWidth;
    private int drawableHeight;
    /**
     * -1 means no drawable was requested, and applyDrawable returns at once.
     */
    private int drawableResId = -1;
    private boolean keepRatio = true;
    private boolean autoScale = true;

    public ScaleDrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleDrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleDrawableTextView);

        drawableWidth = typedArray.getDimensionPixelOffset(R.styleable.ScaleDrawableTextView_scaleDrawableWidth, drawableWidth);
        drawableHeight = typedArray.getDimensionPixelOffset(R.styleable.ScaleDrawableTextView_scaleDrawableHeight, drawableHeight);
        drawableResId = typedArray.getResourceId(R.styleable.ScaleDrawableTextView_scaleDrawableSrc, drawableResId);

        typedArray.recycle();

        applyDrawable();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void applyDrawable() {
        if (drawableResId == -1) {
            return;
        }

        Drawable[] drawables = getCompoundDrawables();
        // An existing left drawable is kept and the scaled one is not applied; setDrawableLeft
        // clears the drawables first for this reason.
        if (drawables[0] != null) {
            return;
        }

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableResId, null);
        if (drawable == null) {
            return;
        }

        // Either dimension left at 0 falls back to the drawable's minimum width and height.
        if (drawableWidth == 0 || drawableHeight == 0) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            if (autoScale) {
                //修正drawableWidth和drawableHeight
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bitmap's dimensions are read into outWidth and outHeight; no pixels are
                // decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(getResources(), drawableResId, options);

                // A newly loaded drawable has empty bounds, so this passes whenever both requested
                // sizes are non-zero.
                if (drawable.getBounds() != null
                        && drawable.getBounds().width() != drawableWidth
                        && drawable.getBounds().height() != drawableHeight) {
                    if (keepRatio && options.outWidth > 0) {
                        // Height follows width and the bitmap ratio. Example: a 200x100 bitmap
                        // with width 40 gives 100 / 200 * 40 = 20, so drawableHeight becomes 20.
                        int tempHeight = (int) ((double) options.outHeight / options.outWidth * drawableWidth);
                        // A result truncated to 0, as with a very wide image, keeps the XML
                        // height.
                        if (tempHeight > 0) {
                            drawableHeight = tempHeight;
                        }
                    } else {
                        // Width follows height instead; this branch runs when keepRatio is false
                        // or the bitmap width is unknown.
                        if (options.outHeight > 0) {
                            int tempWidth = (int) ((double) options.outWidth / options.outHeight * drawableHeight);
                            if (tempWidth > 0) {
                                drawableWidth = tempWidth;
                            }
                        }
                    }
                }
            }

            // The adjusted sizes were written back into the fields, so a later applyDrawable call
            // starts from them rather than from the XML values.
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);

        }

        setCompoundDrawables(drawable, null, null, null);
    }

    public void setDrawableLeft(int drawableResId) {
        this.drawableResId = drawableResId;
        // Clearing first lets the left-drawable check in applyDrawable pass; it also removes any
        // top, right or bottom drawables.
        setCompoundDrawables(null, null, null, null);
        applyDrawable();
    }

}
