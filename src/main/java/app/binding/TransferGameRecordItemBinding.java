/*
 * Binds the record item layout: mapBindings fills an eight-slot array with the root and seven
 * views found by id, the seven go to the parent class and the root is kept here. The layout has no
 * variables or observed fields, so the only state is the dirty-flag word, read and written under
 * this object's lock. The constructor marks it through invalidateAll, hasPendingBindings reports
 * true while it is nonzero, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds TransferRecordItemBinding from the root of app_item_transfer_game_record, with each view found by its id.
 */
public class TransferGameRecordItemBinding extends TransferRecordItemBinding {

    /**
     * Slot 0 is the root, so the ids take slots 1 to 7 and the array size passed to mapBindings is
     * 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alt_name, 1);
        sViewsWithIds.put(R.id.app_name, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.detail_icon, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.server_role_text, 6);
        sViewsWithIds.put(R.id.state_text, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransferGameRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TransferGameRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast and position must match its slot in sViewsWithIds and the parent's parameter
        // order. The 0 says there are no observed local fields, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The cast fails unless the layout's root is a ConstraintLayout. Its tag is cleared, and
        // setRootTag then records this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer set all ones. This narrows it to one bit, still nonzero,
                // so a rebind stays pending until executeBindings clears it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
