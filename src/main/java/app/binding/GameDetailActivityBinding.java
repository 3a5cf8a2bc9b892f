/*
 * Makes the views of the inflated app_activity_game_detail3 layout reachable as fields of
 * ActivityGameDetailBinding. These are 21 mapped views, from custom game-detail layouts and
 * buttons to FlexboxLayouts, ImageViews and TextViews. The public constructor runs mapBindings
 * over the root with sViewsWithIds into a 22-slot array. The private constructor casts slots 1 to
 * 21, in order, to the parent's constructor and keeps slot 0 as the root ConstraintLayout. The
 * layout binds no variables, so a rebind only clears mDirtyFlags. The flag is guarded by the
 * instance lock in invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ActivityGameDetailBinding from the root of app_activity_game_detail3, with each view found by its id.
 */
public class GameDetailActivityBinding extends ActivityGameDetailBinding {

    /**
     * The slot given to each id is the argument position where it is cast. Ids and casts must
     * change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_list, 1);
        sViewsWithIds.put(R.id.app_recycler_view, 2);
        sViewsWithIds.put(R.id.btn_download, 3);
        sViewsWithIds.put(R.id.btn_h5_play, 4);
        sViewsWithIds.put(R.id.cl_server, 5);
        sViewsWithIds.put(R.id.comment_list, 6);
        // The type cast for a slot follows only its number. discount_layout in slot 7 is cast to
        // GameDetailPageEntryView, and page_entry_view in slot 15 is cast to
        // GameDetailDiscountLayout.
        sViewsWithIds.put(R.id.discount_layout, 7);
        sViewsWithIds.put(R.id.flex_class, 8);
        sViewsWithIds.put(R.id.flex_tags, 9);
        sViewsWithIds.put(R.id.gallery_view, 10);
        // Slot 11 is cast to plain View, so any view type is accepted at item_tag_activity.
        sViewsWithIds.put(R.id.item_tag_activity, 11);
        sViewsWithIds.put(R.id.iv_favor, 12);
        sViewsWithIds.put(R.id.iv_game_icon, 13);
        sViewsWithIds.put(R.id.layout_card, 14);
        sViewsWithIds.put(R.id.page_entry_view, 15);
        sViewsWithIds.put(R.id.rebate_list, 16);
        sViewsWithIds.put(R.id.trading_layout, 17);
        sViewsWithIds.put(R.id.tv_game_name, 18);
        sViewsWithIds.put(R.id.tv_reserve, 19);
        sViewsWithIds.put(R.id.tv_server_name, 20);
        sViewsWithIds.put(R.id.tv_server_time, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 ids in slots 1 to 21 plus the root in slot 0 give a count of 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private GameDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction fails with
        // ClassCastException. Slots 8 and 9 are both FlexboxLayout, and slots 18 to 21 are
        // TextViews.
        super(bindingComponent, root, 0
            , (com.ixtero.android.ui.widget.game.ExclusiveActivityLayout) bindings[1]
            , (com.ixtero.android.ui.widget.game.OthersPlayingLayout) bindings[2]
            , (com.ixtero.android.ui2.widget.button.BigMagicButton) bindings[3]
            , (com.ixtero.android.ui.widget.button.MagicButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.ixtero.android.ui.widget.game.CommentLayout) bindings[6]
            , (com.ixtero.android.ui2.widget.GameDetailPageEntryView) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (com.ixtero.android.ui2.widget.GameDetailBannerLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.ixtero.android.ui2.widget.GameDetailDiscountLayout) bindings[15]
            , (com.ixtero.android.ui.widget.game.TopUpRebateLayout) bindings[16]
            , (com.ixtero.android.ui.widget.game.TradingLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root of the layout and must be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags' initializer, so the flag ends at 1 and one rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses only bit 0x1, because there are no variables or observables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // true from the time invalidateAll runs until executeBindings clears the flag.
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
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag under the lock is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
