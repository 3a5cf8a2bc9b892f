/*
 * Builds GradientDrawable and StateListDrawable backgrounds in code. Each group has one method
 * that does the work, and the other methods in that group forward their arguments to it unchanged.
 * createRoundDrawable handles one radius and is also the base of createStrokeRoundDrawable.
 * createCornerDrawable handles radii per corner, createGradientDrawable and gradient handle
 * gradients, and createDivider handles dividers. Every call creates a new drawable, so two callers
 * never get the same instance back.
 */
package util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * GradientDrawable builders for backgrounds: filled round rects, stroked round rects, per-corner
 * radii, gradients and divider drawables.
 */
public class DrawableUtils {

    // ---------- filled, one radius ----------

    public static GradientDrawable createRoundDrawable(int color, float radius) {
        // No shape is set, so GradientDrawable keeps its default rectangle, and the one radius
        // rounds all four corners alike. For example, 12f gives every corner a 12-pixel arc.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * This method and the six below it only forward to createRoundDrawable, so any change to the
     * filled round look belongs there.
     */
    public static GradientDrawable roundRect(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createRoundRect(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable roundedSolid(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createRoundedDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createSolidDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createRoundRectDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createRoundedBackground(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    // ---------- filled, radius per corner (8 values: top-left, top-right, bottom-right, bottom-left as x,y) ----------

    public static GradientDrawable createCornerDrawable(int color, float[] radii) {
        // The array holds an x and a y radius for each corner, in the order named above. For
        // example, {16,16,16,16,0,0,0,0} rounds only the top two corners and leaves the bottom
        // ones square.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * The four methods from here down only forward to createCornerDrawable.
     */
    public static GradientDrawable createCornersDrawable(int color, float[] radii) {
        return createCornerDrawable(color, radii);
    }

    public static GradientDrawable createCornersRect(int color, float[] radii) {
        return createCornerDrawable(color, radii);
    }

    public static GradientDrawable roundRectCorners(int color, float[] radii) {
        return createCornerDrawable(color, radii);
    }

    public static GradientDrawable roundedCorners(int color, float[] radii) {
        return createCornerDrawable(color, radii);
    }

    // ---------- filled, with a stroke ----------

    public static GradientDrawable createStrokeRoundDrawable(int color, float radius, int strokeWidth, int strokeColor) {
        // The fill and radius come from createRoundDrawable, and the border is then added on top.
        // strokeWidth is a whole number of pixels and strokeColor is the border colour.
        GradientDrawable drawable = createRoundDrawable(color, radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * The six methods from here down only forward to createStrokeRoundDrawable.
     */
    public static GradientDrawable createStrokeDrawable(int color, float radius, int strokeWidth, int strokeColor) {
        return createStrokeRoundDrawable(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable roundedStroke(int color, float radius, int strokeWidth, int strokeColor) {
        return createStrokeRoundDrawable(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable createStrokeRoundRect(int color, float radius, int strokeWidth, int strokeColor) {
        return createStrokeRoundDrawable(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable createRoundStroke(int color, float radius, int strokeWidth, int strokeColor) {
        return createStrokeRoundDrawable(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable roundRectWithStroke(int color, float radius, int strokeWidth, int strokeColor) {
        return createStrokeRoundDrawable(color, radius, strokeWidth, strokeColor);
    }

    public static GradientDrawable strokedRoundedDrawable(int color, float radius, int strokeWidth, int strokeColor) {
        return createStrokeRoundDrawable(color, radius, strokeWidth, strokeColor);
    }

    // ---------- gradients ----------

    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, int[] colors, float radius) {
        // With no positions given, the colours are spread evenly along the orientation. For
        // example, TOP_BOTTOM with {red, blue} runs from red at the top edge to blue at the
        // bottom, and the one radius rounds every corner.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable gradientDrawable(GradientDrawable.Orientation orientation, int[] colors, float radius) {
        return createGradientDrawable(orientation, colors, radius);
    }

    /**
     * Unlike the gradient methods around it, this one takes radii per corner, so it forwards to
     * gradient and not to createGradientDrawable.
     */
    public static GradientDrawable gradientRoundRect(GradientDrawable.Orientation orientation, int[] colors, float[] radii) {
        return gradient(orientation, colors, radii);
    }

    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation, int[] colors, float radius) {
        return createGradientDrawable(orientation, colors, radius);
    }

    public static GradientDrawable gradient(GradientDrawable.Orientation orientation, int[] colors, float[] radii) {
        // Gives the same gradient as createGradientDrawable, but with eight radii per corner in
        // the order described for createCornerDrawable.
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    // ---------- dividers (LinearLayout.setDividerDrawable) ----------

    public static GradientDrawable createDivider(int color, int size) {
        // setSize gives the drawable an intrinsic size of size by size pixels. A LinearLayout
        // divider uses the intrinsic height when the layout is vertical and the width when it is
        // horizontal, so one value serves both.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setSize(size, size);
        return drawable;
    }

    public static GradientDrawable createDividerDrawable(int color, int size) {
        return createDivider(color, size);
    }

    public static GradientDrawable dividerDrawable(int color, int size) {
        return createDivider(color, size);
    }

    // ---------- states ----------

    /**
     * The first drawable while the view is enabled, the second while it is disabled.
     */
    public static StateListDrawable createStateDrawable(Drawable enabled, Drawable disabled) {
        // StateListDrawable uses the first entry whose state set matches the view, so the enabled
        // entry must be added first. The empty state set matches every state, so placed last it
        // catches only the disabled case.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled}, enabled);
        drawable.addState(new int[]{}, disabled);
        return drawable;
    }
}
