/*
 * Abstract data-binding class for the app_activity_service_center2 layout. It gives callers final
 * typed fields for its containers, images, RecyclerView, Space, NestedScrollView, text views and
 * divider views. Every inflate and bind overload funnels into a ViewDataBinding helper with that
 * layout id and a binding component, which is the library default unless the caller supplies one.
 * The library makes the concrete instance and passes the views to the protected constructor, which
 * assigns each to its field once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.ui.widget.button.AlphaTextView;

/**
 * Cannot be created directly; instances come from the static factories below.
 */
public abstract class ServiceCenterActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clHotline;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ConstraintLayout clOnline;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AlphaTextView tvTitleA;

  @NonNull
  public final TextView tvTitleB;

  @NonNull
  public final TextView tvTitleC;

  @NonNull
  public final TextView tvTitleD;

  @NonNull
  public final TextView tvTitleE;

  @NonNull
  public final TextView tvTitleF;

  @NonNull
  public final TextView tvTitleG;

  @NonNull
  public final TextView tvTitleH;

  @NonNull
  public final TextView tvTitleI;

  @NonNull
  public final AlphaTextView tvActionA;

  @NonNull
  public final TextView tvContentA;

  @NonNull
  public final TextView tvContentB;

  @NonNull
  public final View viewDividerA;

  @NonNull
  public final View viewDividerB;

  @NonNull
  public final View viewDividerC;

  @NonNull
  public final View viewDividerD;

  /**
   * Parameters follow the field declaration order; since most are TextView, ConstraintLayout or
   * View, a swapped pair still compiles but binds the wrong view.
   */
  protected ServiceCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ConstraintLayout clUserInfo, ConstraintLayout clContact,
      ConstraintLayout clHotline, ConstraintLayout clFeedback, ConstraintLayout clWechat,
      ConstraintLayout clOnline, ImageView ivBanner, ImageView ivQrCode, ImageView ivArrow,
      RecyclerView recyclerView, Space spaceBottom, NestedScrollView scrollView,
      AlphaTextView tvTitleA, TextView tvTitleB, TextView tvTitleC, TextView tvTitleD,
      TextView tvTitleE, TextView tvTitleF, TextView tvTitleG, TextView tvTitleH, TextView tvTitleI,
      AlphaTextView tvActionA, TextView tvContentA, TextView tvContentB, View viewDividerA,
      View viewDividerB, View viewDividerC, View viewDividerD) {
    // Passes the component, the root view and the count of observable local fields to
    // ViewDataBinding before the fields are assigned; the root is what getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.clUserInfo = clUserInfo;
    this.clContact = clContact;
    this.clHotline = clHotline;
    this.clFeedback = clFeedback;
    this.clWechat = clWechat;
    this.clOnline = clOnline;
    this.ivBanner = ivBanner;
    this.ivQrCode = ivQrCode;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.spaceBottom = spaceBottom;
    this.scrollView = scrollView;
    this.tvTitleA = tvTitleA;
    this.tvTitleB = tvTitleB;
    this.tvTitleC = tvTitleC;
    this.tvTitleD = tvTitleD;
    this.tvTitleE = tvTitleE;
    this.tvTitleF = tvTitleF;
    this.tvTitleG = tvTitleG;
    this.tvTitleH = tvTitleH;
    this.tvTitleI = tvTitleI;
    this.tvActionA = tvActionA;
    this.tvContentA = tvContentA;
    this.tvContentB = tvContentB;
    this.viewDividerA = viewDividerA;
    this.viewDividerB = viewDividerB;
    this.viewDividerC = viewDividerC;
    this.viewDividerD = viewDividerD;
  }

  /**
   * Delegates with the default component; when attachToRoot is false the root only supplies layout
   * parameters.
   */
  @NonNull
  public static ServiceCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, with the default component.
   */
  @NonNull
  public static ServiceCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared end point of the inflating overloads: inflateInternal inflates
   * app_activity_service_center2 and returns the binding the library builds, typed here by the
   * generic argument.
   */
  @NonNull
  @Deprecated
  public static ServiceCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ServiceCenterActivityBinding>inflateInternal(inflater, R.layout.app_activity_service_center2, root, attachToRoot, component);
  }

  /**
   * Variant with a null root and attachToRoot false, so the inflated view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static ServiceCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ServiceCenterActivityBinding>inflateInternal(inflater, R.layout.app_activity_service_center2, null, false, component);
  }

  /**
   * For a view tree that already comes from this layout; uses the default component.
   */
  public static ServiceCenterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServiceCenterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create, and the cast assumes it is this
    // class.
    return (ServiceCenterActivityBinding)bind(component, view, R.layout.app_activity_service_center2);
  }
}
