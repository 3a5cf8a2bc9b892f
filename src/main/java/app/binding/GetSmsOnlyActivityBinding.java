/*
 * Fills the fields of GetSmsOnlyBinding from a root inflated from app_activity_get_sms_only, and
 * keeps the dirty-flag state that ViewDataBinding asks for. mapBindings fills a 5-slot array, and
 * the private constructor passes all five slots, the root included, to the superclass. The layout
 * declares no variables, so binding only clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds GetSmsOnlyBinding from the root of app_activity_get_sms_only, with each view found by its id.
 */
public class GetSmsOnlyActivityBinding extends GetSmsOnlyBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its array slot; for example, R.id.btn_get_code goes to slot 3 and
        // is cast to AlphaTextView. Slot numbers must match the cast order below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.btn_submit, 2);
        sViewsWithIds.put(R.id.btn_get_code, 3);
        sViewsWithIds.put(R.id.tv_tips, 4);
    }

    public GetSmsOnlyActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 is the root slot plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private GetSmsOnlyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[2]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit keeps hasPendingBindings true until executeBindings clears it.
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
            // Clears the flag without writing to any view, because the layout binds no
            // expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
