/*
 * A stateless drawing helper: each call makes a new anti-aliased paint and draws the requested
 * edges as filled rectangles inside the given size.
 */
package render;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.ixtero.android.ui2.widget.SideGradientDrawable;

import util.DimenUtils;

/**
 * Draws the gradient border of a button on the given edges: the vertical edge (top or bottom)
 * and the horizontal edges (left, right or both), one dp wide. Fewer than two colors draw nothing.
 */
public final class ButtonBorderRenderer {

    private ButtonBorderRenderer() {
    }

    public static void drawBorder(Canvas canvas, int width, int height, int[] colors,
                                  SideGradientDrawable.HorizontalEdge horizontalEdge,
                                  SideGradientDrawable.VerticalEdge verticalEdge) {
        // A zero or negative size also draws nothing.
        if (colors == null || colors.length < 2 || width <= 0 || height <= 0) {
            return;
        }
        float stroke = DimenUtils.dp(1);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The gradient spans the whole width with the colors evenly spaced, since the positions
        // are null. For 200 px and three colors the middle color sits at 100 px, and CLAMP holds
        // the end colors beyond that.
        paint.setShader(new LinearGradient(0, 0, width, 0, colors, null, Shader.TileMode.CLAMP));
        if (verticalEdge == SideGradientDrawable.VerticalEdge.TOP) {
            canvas.drawRect(0, 0, width, stroke, paint);
        } else if (verticalEdge == SideGradientDrawable.VerticalEdge.BOTTOM) {
            canvas.drawRect(0, height - stroke, width, height, paint);
        }
        // The shader is replaced for the side edges so their gradient runs down the height instead
        // of across it.
        paint.setShader(new LinearGradient(0, 0, 0, height, colors, null, Shader.TileMode.CLAMP));
        if (horizontalEdge == SideGradientDrawable.HorizontalEdge.LEFT
                || horizontalEdge == SideGradientDrawable.HorizontalEdge.LEFT_AND_RIGHT) {
            canvas.drawRect(0, 0, stroke, height, paint);
        }
        if (horizontalEdge == SideGradientDrawable.HorizontalEdge.RIGHT
                || horizontalEdge == SideGradientDrawable.HorizontalEdge.LEFT_AND_RIGHT) {
            // Strokes lie inside the bounds: for width 100 and a 3 px stroke, the right edge fills
            // x 97 to 100.
            canvas.drawRect(width - stroke, 0, width, height, paint);
        }
    }
}
