/*
 * Turns the inflated root of app_activity_buy_role_home_page into a BuyRoleHomePageBinding. The
 * public constructor has mapBindings fill a seven-slot array by id, and the private one casts
 * slots 1 to 6 to their widget types for the base class and keeps slot 0 as the root. Data-driven
 * view updates do not exist here: invalidateAll sets a dirty flag and requests a rebind, and
 * executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds BuyRoleHomePageBinding from the root of app_activity_buy_role_home_page, with each view found by its id.
 */
public class BuyRoleHomePageActivityBinding extends BuyRoleHomePageBinding {

    /**
     * Ids of the six views kept as fields, mapped to slots 1 to 6; slot 0 is reserved for the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_record, 1);
        sViewsWithIds.put(R.id.cl_rule, 2);
        sViewsWithIds.put(R.id.cl_search, 3);
        sViewsWithIds.put(R.id.layout_tab_bar, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BuyRoleHomePageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 7 covers the root plus six ids; a view that mapBindings cannot find leaves its
        // slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private BuyRoleHomePageActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in slot order: four ConstraintLayouts, then the ScrollTabLayout and the
        // ViewPager2; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ixtero.android.ui2.widget.ScrollTabLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set all 64 dirty bits, replacing them with 1 and
        // queueing a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the queued executeBindings clears the flag.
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
            // Accepts any variable id and discards the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing whose change could trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps the flag consistent with
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
