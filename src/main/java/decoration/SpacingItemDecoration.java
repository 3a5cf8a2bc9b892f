/*
 * getItemOffsets reserves the gap and onDraw paints it by the same rules, so the colour fills the
 * reserved space. onDraw runs before the items are drawn, so the strips stay beneath them.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size and colour after every item but the last, below it for
 * RecyclerView.VERTICAL, to its right for RecyclerView.HORIZONTAL.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int spacing;
    private final Paint paint = new Paint();

    public SpacingItemDecoration(int orientation, int spacing, int color) {
        this.orientation = orientation;
        this.spacing = spacing;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Skips views with no adapter position and the last item, counted from state.getItemCount.
        // Any orientation other than RecyclerView.VERTICAL is treated as horizontal.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) continue;
            if (orientation == RecyclerView.VERTICAL) {
                // The strip spans the child's width just below its bottom edge, using the child's
                // laid-out bounds.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
            } else {
                // In the horizontal case the strip lies to the right of the child and is as tall
                // as the child.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom(), paint);
            }
        }
    }
}
