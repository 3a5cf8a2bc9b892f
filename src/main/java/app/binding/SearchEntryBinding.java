/*
 * Concrete data binding for a search entry whose root is an AlphaConstraintLayout holding a search
 * icon and a label, extending SearchIconBaseBinding. mapBindings fills a three-slot array, slots 1
 * and 2 go to the base class, and slot 0 becomes the root field. Nothing is bound, so the only
 * state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

public class SearchEntryBinding extends SearchIconBaseBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here must match the bindings indices used in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_search, 1);
    sViewsWithIds.put(R.id.tv_search, 2);
  }
  @NonNull
  private final com.ixtero.android.ui.widget.button.AlphaConstraintLayout mboundView0;

  public SearchEntryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SearchEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Root taken from slot 0 and untagged so the library treats it as already bound.
    this.mboundView0 = (com.ixtero.android.ui.widget.button.AlphaConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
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
