/*
 * Concrete binding for app_activity_transfer_game_detail. It gathers fourteen views by id plus the
 * root layout and hands all fifteen to TransferGameDetailBinding in the order that constructor
 * expects. It keeps no separate root field: the root ConstraintLayout from slot 0 goes up with the
 * rest, and rootLayout has its tag cleared after construction. The layout has no variables, so the
 * dirty flag only tracks one pending rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds TransferGameDetailBinding from the root of app_activity_transfer_game_detail, with each view found by its id.
 */
public class TransferGameDetailActivityBinding extends TransferGameDetailBinding {

    /**
     * Ids take slots 1 to 14 in declaration order; tv_toggle, for example, is slot 12 and must be
     * a DrawableSizeTextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_apply, 1);
        sViewsWithIds.put(R.id.banner_layout, 2);
        sViewsWithIds.put(R.id.discount_layout, 3);
        sViewsWithIds.put(R.id.iv_game_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_game_name, 7);
        sViewsWithIds.put(R.id.tv_discount, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
        sViewsWithIds.put(R.id.tv_desc, 11);
        sViewsWithIds.put(R.id.tv_toggle, 12);
        sViewsWithIds.put(R.id.tags_layout, 13);
        sViewsWithIds.put(R.id.labels_layout, 14);
    }

    public TransferGameDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0 plus fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private TransferGameDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional and several share a type (seven TextViews, two
        // FlexboxLayouts), so a swapped slot would still compile but bind the wrong view.
        // bindings[0], the root, sits fourth in this list rather than first.
        super(bindingComponent, root, 0
            , (com.ixtero.android.ui.widget.button.AlphaButton) bindings[1]
            , (com.ixtero.android.ui2.widget.GameDetailBannerLayout) bindings[2]
            , (com.ixtero.android.ui2.widget.TransferGameDetailDiscountLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ixtero.android.ui2.widget.DrawableSizeTextView) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[13]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            );
        // Clearing the layout tag on rootLayout comes before setRootTag, which stores this binding
        // on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so one rebind is scheduled.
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
            // Any nonzero flag counts as pending, including the all-ones start value.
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
            // There are no expressions to evaluate, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
