/*
 * Concrete binding for app_activity_trade_detail2. It walks the inflated tree once, collects
 * twenty views into an array by the slots in sViewsWithIds, and passes them positionally to
 * TradeDetailBinding's constructor. The layout has no variables or observed fields, so the dirty
 * flag only records whether a rebind is pending. invalidateAll sets the flag and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds TradeDetailBinding from the root of app_activity_trade_detail2, with each view found by its id.
 */
public class TradeDetailActivityBinding extends TradeDetailBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids take slots 1 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_detail_bg, 1);
        sViewsWithIds.put(R.id.cl_goods_bg, 2);
        sViewsWithIds.put(R.id.cl_recommend_goods, 3);
        sViewsWithIds.put(R.id.confirm_view, 4);
        sViewsWithIds.put(R.id.giv_app_icon, 5);
        sViewsWithIds.put(R.id.header_view, 6);
        sViewsWithIds.put(R.id.love_view, 7);
        sViewsWithIds.put(R.id.rv_images, 8);
        sViewsWithIds.put(R.id.rv_recommend_goods, 9);
        sViewsWithIds.put(R.id.tv_account_desc, 10);
        sViewsWithIds.put(R.id.tv_app_name, 11);
        sViewsWithIds.put(R.id.tv_buy, 12);
        sViewsWithIds.put(R.id.tv_comment_num, 13);
        sViewsWithIds.put(R.id.tv_create_days, 14);
        sViewsWithIds.put(R.id.tv_favor, 15);
        sViewsWithIds.put(R.id.tv_goods_name, 16);
        sViewsWithIds.put(R.id.tv_goods_price, 17);
        sViewsWithIds.put(R.id.tv_paid_amt, 18);
        sViewsWithIds.put(R.id.tv_posted_on, 19);
        sViewsWithIds.put(R.id.tv_server_name, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TradeDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root in slot 0 plus twenty id slots, so tv_server_name lands
        // in bindings[20]. The null argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private TradeDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed. Each cast must match the type the layout
        // gives the view in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.ixtero.android.ui.widget.button.MagicButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding on the root view
        // so it can be found from it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a pass of executeBindings gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the only state is "needs rebind".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that guards the writes in invalidateAll and
            // executeBindings.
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
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
