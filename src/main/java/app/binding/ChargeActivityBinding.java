/*
 * Turns the inflated root of app_activity_charge into a ChargeBinding. The public constructor has
 * mapBindings fill fifteen slots by id, and the private constructor casts slots 1 to 14 to an
 * EditText, three ConstraintLayouts, two RecyclerViews, two plain Views and six TextViews and
 * passes them to the base constructor. Slot 0 stays here as the root ConstraintLayout. Nothing in
 * the layout is bound to data, so invalidateAll only sets a dirty flag and executeBindings only
 * clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ChargeBinding from the root of app_activity_charge, with each view found by its id.
 */
public class ChargeActivityBinding extends ChargeBinding {

    /**
     * Fourteen ids mapped to slots 1 to 14; slot numbers follow the base constructor's parameter
     * order, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_amount, 1);
        sViewsWithIds.put(R.id.layout_balance, 2);
        sViewsWithIds.put(R.id.layout_other_amount, 3);
        sViewsWithIds.put(R.id.layout_rebate, 4);
        sViewsWithIds.put(R.id.rv_option, 5);
        sViewsWithIds.put(R.id.rv_pay_way, 6);
        sViewsWithIds.put(R.id.scroll_view_content, 7);
        sViewsWithIds.put(R.id.tv_balance_title, 8);
        sViewsWithIds.put(R.id.tv_coin_num, 9);
        sViewsWithIds.put(R.id.tv_rebate, 10);
        sViewsWithIds.put(R.id.tv_receive_coin, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
        sViewsWithIds.put(R.id.tv_user_info, 13);
        sViewsWithIds.put(R.id.view_amount_line, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChargeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the root plus the fourteen ids; an id absent from the layout leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ChargeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers; scroll_view_content and view_amount_line go in as plain
        // View, so any widget type works there, while the others must match exactly or the cast
        // fails.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Slot 0 is the root, a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found from that view later.
        setRootTag(root);
        // By now the field initializer has set all 64 dirty bits; this replaces them with 1 and
        // queues a rebind.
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
            // Non-zero between invalidateAll and the next executeBindings.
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing requests a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The single flag is the only state; clearing it makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
