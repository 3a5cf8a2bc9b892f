/*
 * Declares the data-binding type for app_view_game_detail_page_entry. Its four public fields are
 * the coupon, gift, notice and save-money ConstraintLayout containers of that layout. The static
 * inflate and bind factories add the default DataBindingUtil component and call ViewDataBinding
 * with this layout's id. The library then creates the concrete subclass and passes the four
 * containers to the protected constructor. The class is abstract, so callers obtain an instance
 * only through these factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.banma.android.R;

/**
 * Views of app_view_game_detail_page_entry that the code looks up.
 */
public abstract class GameDetailPageEntryBinding extends ViewDataBinding {

  public final ConstraintLayout clCoupon;

  public final ConstraintLayout clGift;

  public final ConstraintLayout clNotice;

  public final ConstraintLayout clSaveMoney;

  /**
   * The base class receives the root and the tracked-field count, and the four containers are
   * stored as given. Their order must match the order in which the subclass passes them.
   */
  protected GameDetailPageEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCoupon, ConstraintLayout clGift, ConstraintLayout clNotice,
      ConstraintLayout clSaveMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCoupon = clCoupon;
    this.clGift = clGift;
    this.clNotice = clNotice;
    this.clSaveMoney = clSaveMoney;
  }

  public static GameDetailPageEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for inflating detached with the default component.
   */
  public static GameDetailPageEntryBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDetailPageEntryBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // The null parent and false attach flag mean the new root has no container and must be added
    // by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_game_detail_page_entry, null, false, bindingComponent);
  }

  public static GameDetailPageEntryBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameDetailPageEntryBinding bindInternal(View view, Object bindingComponent) {
    // The cast gives callers the declared type for a view already inflated from this layout.
    return (GameDetailPageEntryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_view_game_detail_page_entry);
  }

  @Deprecated
  public static GameDetailPageEntryBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // This is the single point where this layout's id, parent and attach flag reach the library
    // for the parent-aware inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_view_game_detail_page_entry, root, attachToRoot, bindingComponent);
  }
}
