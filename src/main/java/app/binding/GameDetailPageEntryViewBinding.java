/*
 * Builds GameDetailPageEntryBinding for an inflated app_view_game_detail_page_entry. The public
 * constructor calls mapBindings, which walks the root views and places each view whose id appears
 * in sViewsWithIds into a five-slot array. The private constructor then casts slots 1 to 4 into
 * the base class's containers and keeps slot 0 as the root. With no variables and no observed
 * fields, the dirty flag only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds GameDetailPageEntryBinding from the root of app_view_game_detail_page_entry, with each view found by its id.
 */
public class GameDetailPageEntryViewBinding extends GameDetailPageEntryBinding {

    /**
     * Slot numbers must match the casts in the private constructor. For example, cl_coupon fills
     * slot 1 and becomes clCoupon, and cl_save_money fills slot 4 and becomes clSaveMoney.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_coupon, 1);
        sViewsWithIds.put(R.id.cl_gift, 2);
        sViewsWithIds.put(R.id.cl_notice, 3);
        sViewsWithIds.put(R.id.cl_save_money, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameDetailPageEntryViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The 5 is the array length: slot 0 for the root plus one slot for each of the four table
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private GameDetailPageEntryViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding root, and 0 tells the base class that no observable fields
        // are tracked.
        super(bindingComponent, root[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapping has read it. setRootTag then records this
        // binding on the root views so it can be retrieved from them.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned. It marks the binding dirty and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout has no variables. It is written under
                // the instance lock that hasPendingBindings and executeBindings also take, so all
                // three see one value.
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. With no variables, there are no view values to set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
