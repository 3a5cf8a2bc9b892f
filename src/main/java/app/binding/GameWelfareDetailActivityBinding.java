/*
 * Fills the fields of ActivityWelfareDetailBinding from a root inflated from
 * app_activity_game_welfare_detail2, and keeps the dirty-flag state that ViewDataBinding asks for.
 * mapBindings fills a 13-slot array, with slot 0 for the root and slots 1 to 12 for the ids in
 * sViewsWithIds. The private constructor casts each slot to its widget type in slot order. No
 * variables or observed fields exist, so binding only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banma.android.R;

/**
 * Builds ActivityWelfareDetailBinding from the root of app_activity_game_welfare_detail2, with each view found by its id.
 */
public class GameWelfareDetailActivityBinding extends ActivityWelfareDetailBinding {

    /**
     * Maps each view id to its slot in the array. For example, R.id.rv_fan_li goes to slot 5 and
     * is cast to RecyclerView. R.id.view_title_mark goes to slot 12 and stays a plain View. Slot
     * numbers and the constructor's cast order must change together.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_apply, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.layout_fan_li_list, 3);
        sViewsWithIds.put(R.id.layout_table, 4);
        sViewsWithIds.put(R.id.rv_fan_li, 5);
        sViewsWithIds.put(R.id.tv_fan_li_name, 6);
        sViewsWithIds.put(R.id.tv_insert_time, 7);
        sViewsWithIds.put(R.id.tv_remark, 8);
        sViewsWithIds.put(R.id.tv_send_time, 9);
        sViewsWithIds.put(R.id.tv_send_type, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.view_title_mark, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameWelfareDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is the root slot plus the 12 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private GameWelfareDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            );
        // The root comes from slot 0 and is kept locally; the superclass receives only slots 1 to
        // 12.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, so setRootTag can attach this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one bit set so hasPendingBindings reports true until executeBindings
                // runs.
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
            // Returns true for any variableId, since the layout has nothing to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags without touching any view, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
