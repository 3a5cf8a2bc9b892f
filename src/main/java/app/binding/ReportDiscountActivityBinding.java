/*
 * Connects the discount-report screen's inflated view tree to the nine ReportDiscountBinding
 * fields and records whether a rebind is pending. The public constructor has the library map the
 * tree into a ten-slot array, with the root in slot 0. The private constructor casts slots 1 to 9
 * and passes them to the parent in slot order. No variables are bound, so the overrides only
 * manage one dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ReportDiscountBinding from the root of app_activity_report_discount2, with each view found by its id.
 */
public class ReportDiscountActivityBinding extends ReportDiscountBinding {

    /**
     * Each id's slot must line up with the cast at the same index below. For example, layout_form
     * goes to slot 6 and is cast to LinearLayout, and rv_images goes to slot 7 and is cast to
     * RecyclerView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.et_contact, 2);
        sViewsWithIds.put(R.id.et_first_charge, 3);
        sViewsWithIds.put(R.id.et_platform, 4);
        sViewsWithIds.put(R.id.et_second_charge, 5);
        sViewsWithIds.put(R.id.layout_form, 6);
        sViewsWithIds.put(R.id.rv_images, 7);
        sViewsWithIds.put(R.id.tv_app_name, 8);
        sViewsWithIds.put(R.id.tv_contact_label, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReportDiscountActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one slot for the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ReportDiscountActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 5 hold four EditTexts in map order: contact, first charge, platform, second
        // charge. Reordering the map without reordering these casts would silently swap fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 and requests a rebind; executeBindings later resets it to 0,
                // after which hasPendingBindings returns false.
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
