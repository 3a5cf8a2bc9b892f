/*
 * Finds seventeen views of app_activity_apply_sell_role2 by id and hands them to
 * ActivityApplySellRoleBinding in a fixed order. The public constructor has mapBindings fill an
 * eighteen-slot array, with slot 0 the root and slots 1 to 17 placed by sViewsWithIds. The private
 * constructor casts each slot, passes the views up, tags the root with this binding and marks it
 * dirty. With no variables or observed fields, executeBindings only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ActivityApplySellRoleBinding from the root of app_activity_apply_sell_role2, with each view found by its id.
 */
public class ApplySellRoleActivityBinding extends ActivityApplySellRoleBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide which constructor argument each view becomes. tv_commit maps to 15,
        // so bindings[15] is cast to TextView and passed fifteenth. Changing a number here without
        // the matching cast below mis-wires a view or throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_price, 1);
        sViewsWithIds.put(R.id.et_reason, 2);
        sViewsWithIds.put(R.id.et_remark, 3);
        sViewsWithIds.put(R.id.et_role_name, 4);
        sViewsWithIds.put(R.id.et_secret_info, 5);
        sViewsWithIds.put(R.id.et_server_name, 6);
        sViewsWithIds.put(R.id.et_title, 7);
        sViewsWithIds.put(R.id.iv_game_icon, 8);
        sViewsWithIds.put(R.id.iv_role_select, 9);
        sViewsWithIds.put(R.id.layout_game, 10);
        sViewsWithIds.put(R.id.layout_goods, 11);
        sViewsWithIds.put(R.id.layout_role, 12);
        sViewsWithIds.put(R.id.layout_role_select, 13);
        sViewsWithIds.put(R.id.rv_images, 14);
        sViewsWithIds.put(R.id.tv_commit, 15);
        sViewsWithIds.put(R.id.tv_game_name, 16);
        sViewsWithIds.put(R.id.tv_nickname, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ApplySellRoleActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one slot for the root plus the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ApplySellRoleActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first rebind once the views are wired.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            // Returns true for any id and ignores the value, as the layout has no variables to
            // set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change and nothing here triggers a
        // rebind.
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
