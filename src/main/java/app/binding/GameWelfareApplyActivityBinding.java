/*
 * Fills the fields of ActivityWelfareApplyBinding from a root inflated from
 * app_activity_game_welfare_apply2, and keeps the dirty-flag state that ViewDataBinding asks for.
 * The public constructor has mapBindings walk the view tree once and fill a 14-slot array: slot 0
 * is the root, and slots 1 to 13 come from sViewsWithIds. The private constructor casts each slot
 * and passes it to the superclass in slot order. The layout declares no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ActivityWelfareApplyBinding from the root of app_activity_game_welfare_apply2, with each view found by its id.
 */
public class GameWelfareApplyActivityBinding extends ActivityWelfareApplyBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example,
     * R.id.et_content goes to slot 7, which is cast to EditText and passed as the seventh view
     * argument below. Any change to a slot number must be matched in the constructor's cast order.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_apply, 1);
        sViewsWithIds.put(R.id.cl_bottom_card, 2);
        sViewsWithIds.put(R.id.cl_recharge_time_select, 3);
        sViewsWithIds.put(R.id.cl_role_select, 4);
        sViewsWithIds.put(R.id.cl_server_select, 5);
        sViewsWithIds.put(R.id.cl_top_card, 6);
        sViewsWithIds.put(R.id.et_content, 7);
        sViewsWithIds.put(R.id.et_role, 8);
        sViewsWithIds.put(R.id.et_server, 9);
        sViewsWithIds.put(R.id.iv_recharge_time_arrow, 10);
        sViewsWithIds.put(R.id.iv_role_select, 11);
        sViewsWithIds.put(R.id.iv_server_select, 12);
        sViewsWithIds.put(R.id.tv_recharge_time, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameWelfareApplyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 is one root slot plus the 13 entries in sViewsWithIds; adding an id
        // means raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private GameWelfareApplyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the layout root; it is kept here and not passed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried, which mapBindings has already read; setRootTag then
        // links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets one dirty bit and schedules a rebind; executeBindings later resets the flags to
        // zero.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, because invalidateAll
            // leaves bit 0 set.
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
        // Returns false because the layout observes no fields, so nothing here ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view values are written because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
