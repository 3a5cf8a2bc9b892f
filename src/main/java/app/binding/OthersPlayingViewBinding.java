/*
 * Concrete binding for app_view_others_playing. mapBindings walks the view tree once and fills an
 * array: slot 0 is the root and slot 1 is the view whose id sViewsWithIds maps to 1. A one-bit
 * dirty flag drives the ViewDataBinding rebind cycle: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. The layout has no
 * variables or observed fields, so executeBindings changes no views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds OthersPlayingLayoutBinding from the root of app_view_others_playing, with each view found by its id.
 */
public class OthersPlayingViewBinding extends OthersPlayingLayoutBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_list_view, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OthersPlayingViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // The 2 is the array length: the root at 0 plus the one id-mapped view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private OthersPlayingViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] becomes the binding's root view, while setRootTag below receives the whole
        // array.
        super(bindingComponent, root[0], 0
            , (com.ixtero.android.ui.widget.container.HomeAppListHView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root views, so later lookups from those views return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags, which executeBindings clears under the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since invalidateAll leaves bit 0 set. It becomes false only
            // after executeBindings has run.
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
