/*
 * Maps the views of app_activity_service_center2 into the fields declared by
 * ServiceCenterActivityBinding, for a layout that binds no data. The public constructor has
 * mapBindings walk the view tree once and fill an array whose slots follow sViewsWithIds. The
 * private constructor then casts each slot into the superclass constructor in the same order.
 * After construction the dirty flag is the only state: invalidateAll sets it and schedules a pass
 * through requestRebind, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ServiceCenterActivityBinding from the root of app_activity_service_center2, with each view found by its id.
 */
public class ServiceCenterActivityBinding2 extends ServiceCenterActivityBinding {

    /**
     * Gives each view id its slot in the bindings array, with slot 0 kept for the root layout, so
     * the ids fill slots 1 to 29. Adding a view needs three matching changes: the next free slot
     * here, a cast at the same position in the super call, and a larger count passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.cl_user_info, 2);
        sViewsWithIds.put(R.id.cl_contact, 3);
        sViewsWithIds.put(R.id.cl_hotline, 4);
        sViewsWithIds.put(R.id.cl_feedback, 5);
        sViewsWithIds.put(R.id.cl_wechat, 6);
        sViewsWithIds.put(R.id.cl_online, 7);
        sViewsWithIds.put(R.id.iv_banner, 8);
        sViewsWithIds.put(R.id.iv_qr_code, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.space_bottom, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.tv_title_a, 14);
        sViewsWithIds.put(R.id.tv_title_b, 15);
        sViewsWithIds.put(R.id.tv_title_c, 16);
        sViewsWithIds.put(R.id.tv_title_d, 17);
        sViewsWithIds.put(R.id.tv_title_e, 18);
        sViewsWithIds.put(R.id.tv_title_f, 19);
        sViewsWithIds.put(R.id.tv_title_g, 20);
        sViewsWithIds.put(R.id.tv_title_h, 21);
        sViewsWithIds.put(R.id.tv_title_i, 22);
        sViewsWithIds.put(R.id.tv_action_a, 23);
        sViewsWithIds.put(R.id.tv_content_a, 24);
        sViewsWithIds.put(R.id.tv_content_b, 25);
        sViewsWithIds.put(R.id.view_divider_a, 26);
        sViewsWithIds.put(R.id.view_divider_b, 27);
        sViewsWithIds.put(R.id.view_divider_c, 28);
        sViewsWithIds.put(R.id.view_divider_d, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServiceCenterActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array length: the root in slot 0 plus the 29 ids above. The null argument
        // tells mapBindings the layout has no included binding layouts to build.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private ServiceCenterActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must keep the order of the superclass parameters and the slot numbers. For
        // example, slot 14 is cast to AlphaTextView, and a slot paired with the wrong type fails
        // here with ClassCastException. The 0 passed first is the count of observed local fields,
        // and this layout has none.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Space) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared, then setRootTag stores this
        // binding on root so that a later lookup of the binding for that view returns this
        // instance.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a fresh binding pending: the field starts with all 64 bits set, and this call
        // narrows it to 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is due. 1 is the only value set here, because the
                // layout has no variables or observed fields that would need bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the monitor with invalidateAll and executeBindings, so a check from another
        // thread sees the latest write. The result is true from invalidateAll until the next
        // executeBindings.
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
        // Always reports no change, since the 0 local field count means no observable is ever
        // registered to call this.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. With no binding expressions a pass changes no view, and
        // hasPendingBindings reads false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
