/*
 * Binds the account security screen: the public constructor has mapBindings walk the inflated tree
 * once into a 14-slot array, and the private constructor casts slots 1 to 13 into the parent's
 * view fields and keeps slot 0 as the root. The layout has no variables or observed fields, so one
 * dirty flag only records whether a rebind is owed: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reads it under the same lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds AccountSecurityBinding from the root of app_activity_account_security, with each view found by its id.
 */
public class AccountSecurityActivityBinding extends AccountSecurityBinding {

    /**
     * Slot numbers here must match the casts in the private constructor, e.g. cl_pwd maps to 6 and
     * bindings[6] becomes clPwd; a mismatch would wire the wrong view or fail the cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_account_cancellation, 1);
        sViewsWithIds.put(R.id.cl_bind, 2);
        sViewsWithIds.put(R.id.cl_head_portrait, 3);
        sViewsWithIds.put(R.id.cl_identity_collect, 4);
        sViewsWithIds.put(R.id.cl_nickname, 5);
        sViewsWithIds.put(R.id.cl_pwd, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.ll_account, 8);
        sViewsWithIds.put(R.id.ll_security, 9);
        sViewsWithIds.put(R.id.tv_identity, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
        sViewsWithIds.put(R.id.tv_username, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccountSecurityActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root at slot 0 plus the 13 ids above; null means no included layouts are
        // described.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private AccountSecurityActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, and the casts must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding after its own tag was cleared, so lookups on that view
        // can return this instance.
        setRootTag(root);
        // Queues the first pass at once, so a new binding always starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this replaces the all-ones start value set by the field
                // initializer.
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
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass just clears the flags, so hasPendingBindings turns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
