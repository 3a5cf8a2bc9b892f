/*
 * Concrete data binding with no bound variables or expressions. The constructor lets mapBindings
 * walk the view tree once into a 22-slot array, using sViewsWithIds to place each id-bearing view
 * at its index. It then hands the typed views to HomeMineBindingBase, with slot 0 cast to
 * SwipeRefreshLayout. The remaining overrides only track a dirty flag: invalidateAll sets it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

public class HomeMineBinding extends HomeMineBindingBase  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots run from 1 to 21,
     * and slot 0 is not in this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.cl_top_option, 2);
        sViewsWithIds.put(R.id.iv_notification, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.cl_user_info, 5);
        sViewsWithIds.put(R.id.iv_head_portrait, 6);
        sViewsWithIds.put(R.id.v_head_portrait_border, 7);
        sViewsWithIds.put(R.id.tv_username, 8);
        sViewsWithIds.put(R.id.iv_month_card, 9);
        sViewsWithIds.put(R.id.cl_first_entrance, 10);
        sViewsWithIds.put(R.id.cl_wallet, 11);
        sViewsWithIds.put(R.id.tv_wallet_title, 12);
        sViewsWithIds.put(R.id.tv_wallet_balance, 13);
        sViewsWithIds.put(R.id.cl_coupon, 14);
        sViewsWithIds.put(R.id.tv_coupon_title, 15);
        sViewsWithIds.put(R.id.tv_coupon_num, 16);
        sViewsWithIds.put(R.id.cl_gift, 17);
        sViewsWithIds.put(R.id.tv_gift_title, 18);
        sViewsWithIds.put(R.id.tv_gift_num, 19);
        sViewsWithIds.put(R.id.rv_page_entry, 20);
        sViewsWithIds.put(R.id.cl_my_game, 21);
    }

    public HomeMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest index in sViewsWithIds, covering slot 0 as well as slots
        // 1 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private HomeMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor declares its views, not in index
        // order; reordering them hands views of a matching type to the wrong base fields.
        super(bindingComponent, root, 0
            , (com.ixtero.android.ui.widget.button.AlphaConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.ixtero.android.ui.widget.button.AlphaConstraintLayout) bindings[17]
            , (com.ixtero.android.ui2.widget.container.HomeMineMyGameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.ixtero.android.ui.widget.button.AlphaConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.ixtero.android.ui.widget.button.AlphaImageView) bindings[3]
            , (com.ixtero.android.ui.widget.button.AlphaImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.ixtero.android.ui2.widget.container.HomeMinePageEntryView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            );
        // Drops the tag left on refreshLayout from the layout once mapBindings has read it.
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // The field initializer has already set every dirty bit before this body runs;
        // invalidateAll lowers the flag to 1 and schedules the first executeBindings.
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

    /**
     * Accepts any variable id, stores nothing and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, only the flag is cleared, so hasPendingBindings returns
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
