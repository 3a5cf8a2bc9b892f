/*
 * Locates eleven views of the recycle sub-account detail layout, including a container, a nested
 * list, an icon and several info sections, and hands them to ActivityRecycleDetailBinding.
 * mapBindings fills a 12-slot array with the root at slot 0, and the private constructor casts
 * slots 1 to 11 into the base constructor in order. It then clears the root's tag, stores this
 * binding on the root and schedules a pass. Because the layout has no variables, every pass only
 * clears the single dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ActivityRecycleDetailBinding from the root of app_activity_recycle_sub_account_detail, with each view found by its id.
 */
public class RecycleSubAccountDetailActivityBinding extends ActivityRecycleDetailBinding {

    /**
     * Slot numbers start at 1 and follow the base constructor's argument order; slot 0 is kept for
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_apply, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.layout_coin_info, 3);
        sViewsWithIds.put(R.id.layout_container, 4);
        sViewsWithIds.put(R.id.layout_game_info, 5);
        sViewsWithIds.put(R.id.layout_role_list, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.tv_alt_name, 8);
        sViewsWithIds.put(R.id.tv_app_name, 9);
        sViewsWithIds.put(R.id.tv_coin, 10);
        sViewsWithIds.put(R.id.tv_money, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RecycleSubAccountDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is one root slot plus the eleven ids above; e.g. R.id.tv_money lands in
        // bindings[11], the last argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private RecycleSubAccountDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts vary by slot: bindings[2] is an ImageView, [4] a LinearLayout, [7] a
        // RecyclerView, [3], [5] and [6] ConstraintLayouts and the rest TextViews; a view of
        // another type in that slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // bindings[0] is the root ConstraintLayout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a first pass due, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flag.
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
        // The local field count is 0, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
