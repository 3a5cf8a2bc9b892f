/*
 * Concrete data binding for a layout with an app icon and a game-name label, extending
 * GameItemBaseBinding. The public constructor maps the view tree into a three-slot array, hands
 * slots 1 and 2 to the base class, keeps slot 0 as the root ConstraintLayout and clears its tag.
 * No variables are bound, so executeBindings only resets the dirty flag that invalidateAll raises
 * and hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

public class AppIconNameBinding extends GameItemBaseBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // View ids mapped to array slots; slot 0 is left for the tagged root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_app_icon, 1);
    sViewsWithIds.put(R.id.tv_game_name, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AppIconNameBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private AppIconNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because the layout has no bound variables.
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
