/*
 * Concrete data-binding class for a layout that holds a tab strip, a ViewPager and an
 * AlphaImageView under a ConstraintLayout root. The public constructor maps the inflated tree into
 * a four-slot array. It hands slots 1–3 to the superclass and keeps slot 0 as the root.
 * mDirtyFlags then tracks whether a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

public class ContentTabBinding extends AbstractTabBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is not listed because it
     * holds the root.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.layout_tab, 1);
        viewIdMap.put(R.id.view_pager, 2);
        viewIdMap.put(R.id.iv_customer_service, 3);
    }
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentTabBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private ContentTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtero.android.ui.widget.button.AlphaImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Slot 0 is the root view; its tag is cleared once mapping is done, and setRootTag then
        // records this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the data-binding runtime instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so running the bindings only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
