package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One RecycledViewPool shared by the app's game lists, so their item views are reused across
 * screens.
 */
public class RecyclerViewPools {
    private static final RecyclerView.RecycledViewPool SHARED_POOL = new RecyclerView.RecycledViewPool();

    public static RecyclerView.RecycledViewPool getSharedPool() {
        return SHARED_POOL;
    }
}
