/*
 * Concrete data-binding class for a transfer-application layout, built on
 * ApplyTransferGameActivityBinding. The constructor maps the inflated tree into 43 slots: slot 0
 * is the ConstraintLayout root and slots 1–42 are the ids listed in viewIdMap. It then passes 42
 * of those views to the superclass in the superclass's own parameter order. The layout has no
 * variables and no observed fields, so the binding cycle tracks only a single dirty bit.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

public class RollOutTransferBinding extends ApplyTransferGameActivityBinding {

    /**
     * Each entry fixes the slot that the constructor casts, so adding or moving an entry means
     * updating the size 43 and every affected index below.
     */
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.btn_apply, 1);
        viewIdMap.put(R.id.tv_roll_out_tip, 2);
        viewIdMap.put(R.id.ll_roll_out, 3);
        viewIdMap.put(R.id.cl_roll_out_game, 4);
        viewIdMap.put(R.id.iv_roll_out_game_arrow, 5);
        viewIdMap.put(R.id.tv_roll_out_game, 6);
        viewIdMap.put(R.id.tv_roll_out_game_title, 7);
        viewIdMap.put(R.id.cl_roll_out_sub_account, 8);
        viewIdMap.put(R.id.iv_roll_out_sub_account_arrow, 9);
        viewIdMap.put(R.id.tv_roll_out_sub_account, 10);
        viewIdMap.put(R.id.tv_roll_out_sub_account_title, 11);
        viewIdMap.put(R.id.cl_roll_out_account, 12);
        viewIdMap.put(R.id.tv_roll_out_account, 13);
        viewIdMap.put(R.id.tv_roll_out_account_title, 14);
        viewIdMap.put(R.id.cl_roll_out_role, 15);
        viewIdMap.put(R.id.iv_roll_out_role_arrow, 16);
        viewIdMap.put(R.id.tv_roll_out_role, 17);
        viewIdMap.put(R.id.tv_roll_out_role_title, 18);
        viewIdMap.put(R.id.tv_transfer_game_activity_tip, 19);
        viewIdMap.put(R.id.cl_transfer_game_activity, 20);
        viewIdMap.put(R.id.iv_transfer_game_activity_arrow, 21);
        viewIdMap.put(R.id.tv_transfer_game_activity, 22);
        viewIdMap.put(R.id.tv_transfer_game_activity_title, 23);
        viewIdMap.put(R.id.tv_transfer_to_tip, 24);
        viewIdMap.put(R.id.ll_transfer_to, 25);
        viewIdMap.put(R.id.cl_transfer_to_game, 26);
        viewIdMap.put(R.id.tv_transfer_to_game, 27);
        viewIdMap.put(R.id.tv_transfer_to_game_title, 28);
        viewIdMap.put(R.id.cl_transfer_to_account, 29);
        viewIdMap.put(R.id.tv_transfer_to_account, 30);
        viewIdMap.put(R.id.tv_transfer_to_account_title, 31);
        viewIdMap.put(R.id.cl_transfer_to_server_name, 32);
        viewIdMap.put(R.id.iv_transfer_to_server_name_arrow, 33);
        viewIdMap.put(R.id.tv_transfer_to_server_name, 34);
        viewIdMap.put(R.id.tv_transfer_to_server_name_title, 35);
        viewIdMap.put(R.id.cl_transfer_to_role_name, 36);
        viewIdMap.put(R.id.iv_transfer_to_role_name_arrow, 37);
        viewIdMap.put(R.id.tv_transfer_to_role_name, 38);
        viewIdMap.put(R.id.tv_transfer_to_role_name_title, 39);
        viewIdMap.put(R.id.cl_transfer_to_role_id, 40);
        viewIdMap.put(R.id.ed_transfer_to_role_id, 41);
        viewIdMap.put(R.id.tv_transfer_to_role_id_title, 42);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RollOutTransferBinding(DataBindingComponent bindingComponent, View root) {
        // 43 is the 42 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, viewIdMap));
    }
    private RollOutTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. After the button from slot 1 come the containers from
        // slots 12, 4, 15, 8, 20, 29, 26, 40, 36 and 32, then the EditText from slot 41. Each cast
        // must match the view at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.ixtero.android.ui.widget.button.AlphaButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.EditText) bindings[41]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[42]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root; its tag is cleared after mapping, and setRootTag then records this
        // binding on root so it can be found from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees a pending rebind right after construction.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is ever registered to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the dirty bit; with no variables there is nothing else to push to the views.
            mDirtyFlags = 0;
        }
    }
}
