/*
 * Concrete ActivityIdentityCollectBinding for app_activity_identity_collect2. The public
 * constructor maps one root view and the ten ids in sViewsWithIds into an eleven-slot array. The
 * private constructor casts slots 1 to 10 to the view types its parent constructor expects, in
 * slot order. The root sits in slot 0 and is kept as mboundView0. With no variables or observed
 * fields, a rebind only clears a pending flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ActivityIdentityCollectBinding from the root of app_activity_identity_collect2, with each view found by its id.
 */
public class IdentityCollectActivityBinding extends ActivityIdentityCollectBinding {

    /**
     * Slot numbers here must match the casts below. Slot 2 is R.id.et_id_number and becomes an
     * EditText, and slot 8 is R.id.tv_account and becomes a TextView. A different slot or view
     * type in the layout gives a ClassCastException in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.et_id_number, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.layout_content, 4);
        sViewsWithIds.put(R.id.layout_form, 5);
        sViewsWithIds.put(R.id.layout_input, 6);
        sViewsWithIds.put(R.id.layout_verified, 7);
        sViewsWithIds.put(R.id.tv_account, 8);
        sViewsWithIds.put(R.id.tv_id_number, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IdentityCollectActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten mapped ids, so it must exceed the highest slot used, which is
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private IdentityCollectActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This layout has one root view, passed directly rather than as an array. btn_submit is
        // taken as a TextView, so any TextView subclass in the layout fits the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's tag on the root after mapBindings has used it to fill slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind. The first executeBindings then only resets the flag.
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
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings.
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
            // No variables are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
