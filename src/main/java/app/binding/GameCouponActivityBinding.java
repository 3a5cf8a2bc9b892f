/*
 * Makes the views of the inflated app_activity_game_coupon2 layout reachable as fields of
 * GameCoupon2ActivityBinding: four coupon ConstraintLayouts, a SwipeRefreshLayout, four game
 * coupon views and four TextViews. The public constructor runs mapBindings with sViewsWithIds into
 * a 14-slot array. The private constructor casts slots 1 to 13, in order, to the parent's
 * constructor arguments and keeps slot 0 as the root layout. No variables are bound, so the dirty
 * flag is the only state. It is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, each under a lock on this instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds GameCoupon2ActivityBinding from the root of app_activity_game_coupon2, with each view found by its id.
 */
public class GameCouponActivityBinding extends GameCoupon2ActivityBinding {

    /**
     * Each id's slot must equal the argument position of its cast below. Moving an entry without
     * moving its cast would hand a view to the wrong field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_coupon1, 1);
        sViewsWithIds.put(R.id.cl_coupon2, 2);
        sViewsWithIds.put(R.id.cl_coupon3, 3);
        sViewsWithIds.put(R.id.cl_coupon4, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.game_coupon_view, 6);
        // game_coupon2_view and game_coupon2_view_alt take slots 7 and 8, and both are cast to
        // GameCoupon2View.
        sViewsWithIds.put(R.id.game_coupon2_view, 7);
        sViewsWithIds.put(R.id.game_coupon2_view_alt, 8);
        sViewsWithIds.put(R.id.game_coupon3_view, 9);
        sViewsWithIds.put(R.id.tv_coupon_title, 10);
        sViewsWithIds.put(R.id.tv_coupon_desc, 11);
        sViewsWithIds.put(R.id.tv_coupon_time, 12);
        sViewsWithIds.put(R.id.tv_coupon_amount, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameCouponActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 mapped ids in slots 1 to 13 plus the root in slot 0 give a count of 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private GameCouponActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are ConstraintLayouts, 5 is the SwipeRefreshLayout, 6 to 9 are the game
        // coupon views and 10 to 13 are TextViews. A view of another type at any of these ids
        // makes the matching cast throw.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.ixtero.android.ui.widget.container.GameCouponView) bindings[6]
            , (com.ixtero.android.ui.widget.container.GameCoupon2View) bindings[7]
            , (com.ixtero.android.ui.widget.container.GameCoupon2View) bindings[8]
            , (com.ixtero.android.ui.widget.container.GameCoupon3View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root and must be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has run by this point, so the flag becomes exactly 1 and one
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Lowers any flag value, including the initial all-bits value, to the single bit this
        // layout uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag means invalidateAll ran after the last executeBindings.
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
        // No observable fields were registered (the count is 0), so this never marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind has nothing to apply, so it only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
