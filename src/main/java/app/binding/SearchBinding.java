/*
 * Concrete data binding for the search screen, extending SearchActivityBinding. The public
 * constructor lets mapBindings collect the root ConstraintLayout and nineteen views found by id
 * into a twenty-slot array. It then hands those views to the base class for the default,
 * high-keyword, history, hot-search, result, no-result and preview sections. No variables are
 * bound, so executeBindings only clears the dirty flag that invalidateAll sets and
 * hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

public class SearchBinding extends SearchActivityBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 19 match the constructor's bindings indices; slot 0 is the tagged root, so any id
    // added here needs a larger array size below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sc_default, 1);
    sViewsWithIds.put(R.id.cl_high_keyword, 2);
    sViewsWithIds.put(R.id.tv_high_keyword_title, 3);
    sViewsWithIds.put(R.id.fl_high_keyword_tags, 4);
    sViewsWithIds.put(R.id.cl_search_history, 5);
    sViewsWithIds.put(R.id.cl_search_history_title, 6);
    sViewsWithIds.put(R.id.tv_search_history_title, 7);
    sViewsWithIds.put(R.id.iv_search_history_clear, 8);
    sViewsWithIds.put(R.id.fl_search_history_tags, 9);
    sViewsWithIds.put(R.id.cl_hot_search, 10);
    sViewsWithIds.put(R.id.tv_hot_search_title, 11);
    sViewsWithIds.put(R.id.rv_hot_search, 12);
    sViewsWithIds.put(R.id.cl_search_result, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
    sViewsWithIds.put(R.id.cl_no_search_result, 15);
    sViewsWithIds.put(R.id.tv_no_search_result_tip, 16);
    sViewsWithIds.put(R.id.rv_rec_for_no_data, 17);
    sViewsWithIds.put(R.id.tv_apply_game, 18);
    sViewsWithIds.put(R.id.rv_search_preview, 19);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the root in slot 0 plus the 19 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Base-class arguments follow the base constructor's parameter order, not slot order: the
    // first is slot 2 (cl_high_keyword) and sc_default from slot 1 comes fourteenth.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.google.android.flexbox.FlexboxLayout) bindings[4]
        , (com.ixtero.android.ui2.widget.viewgroup.LineLimitFlexboxLayout) bindings[9]
        , (com.ixtero.android.ui.widget.button.AlphaImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (com.ixtero.android.ui.widget.button.AlphaTextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tag marks the root as handled, and setRootTag then attaches this binding to it
    // for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices since nothing is bound; requestRebind then schedules executeBindings to
        // clear it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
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

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
