/*
 * Concrete data-binding class for a date-picker layout with a title, a content area, a calendar
 * icon and cancel and confirm buttons under a LinearLayout root. mapBindings locates the views
 * into six slots, which are passed to the superclass. The only state is mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

public class DatePickerBinding extends AbstractDatePickerBinding {

    /**
     * Slot numbers 1–5 index the array built by mapBindings; slot 0 is the root LinearLayout.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.cl_content, 2);
        viewIdMap.put(R.id.iv_calendar, 3);
        viewIdMap.put(R.id.tv_cancel, 4);
        viewIdMap.put(R.id.tv_confirm, 5);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public DatePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots in its own parameter order, not slot order: 2, 3, 0, 4, 5,
        // then 1; each cast must match the view at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[4]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tag on rootLayout before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
