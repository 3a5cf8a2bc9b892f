/*
 * Holds the nine looked-up views of app_activity_report_discount2 and offers static ways to
 * inflate or bind that layout through the data-binding library. The public inflate and bind
 * methods supply the library's default component and delegate to deprecated internal variants.
 * Those variants pass the layout resource to the library and return the binding it builds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;

/**
 * Views of app_activity_report_discount2 that the code looks up.
 */
public abstract class ReportDiscountBinding extends ViewDataBinding {

  public final TextView btnSubmit;

  public final EditText etContact;

  public final EditText etFirstCharge;

  public final EditText etPlatform;

  public final EditText etSecondCharge;

  public final LinearLayout layoutForm;

  public final RecyclerView rvImages;

  public final TextView tvAppName;

  public final TextView tvContactLabel;

  /**
   * Four EditText parameters come in a row (etContact, etFirstCharge, etPlatform, etSecondCharge),
   * so swapped arguments among them compile without error and only show up as crossed fields at
   * run time.
   */
  protected ReportDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etContact, EditText etFirstCharge, EditText etPlatform,
      EditText etSecondCharge, LinearLayout layoutForm, RecyclerView rvImages, TextView tvAppName,
      TextView tvContactLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etFirstCharge = etFirstCharge;
    this.etPlatform = etPlatform;
    this.etSecondCharge = etSecondCharge;
    this.layoutForm = layoutForm;
    this.rvImages = rvImages;
    this.tvAppName = tvAppName;
    this.tvContactLabel = tvContactLabel;
  }

  public static ReportDiscountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to it.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ReportDiscountBinding inflate(LayoutInflater inflater) {
    return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDiscountBinding inflateInternal(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with false gives a detached root without parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_report_discount2, null, false, bindingComponent);
  }

  public static ReportDiscountBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDiscountBinding bindInternal(View view, Object bindingComponent) {
    // The view must be the root of an inflated app_activity_report_discount2, because the cast
    // expects the library's binding for that layout.
    return (ReportDiscountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.app_activity_report_discount2);
  }

  @Deprecated
  public static ReportDiscountBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // All inflate paths end here or in the two-argument variant, and both name the same layout
    // resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.app_activity_report_discount2, root, attachToRoot, bindingComponent);
  }
}
