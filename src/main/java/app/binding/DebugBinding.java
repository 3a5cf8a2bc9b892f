/*
 * Gives typed access to the app_debug layout: three radio buttons, their radio group and three
 * text views under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * looks up all seven children by id and builds the binding only when every lookup succeeds.
 * Otherwise it throws an exception naming the id that was missing. The fields then stay tied to
 * that one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;

/**
 * Views of app_debug that the code looks up.
 */
public final class DebugBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the layout root to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbtnUrlOnline;

  @NonNull
  public final RadioButton rbtnUrlOnlineTest;

  @NonNull
  public final RadioButton rbtnUrlTest;

  /**
   * Found by its own id like the buttons; bind does not check that the three buttons sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup rgUrl;

  @NonNull
  public final TextView tvBuildCode;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvVersionName;

  private DebugBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbtnUrlOnline,
      @NonNull RadioButton rbtnUrlOnlineTest, @NonNull RadioButton rbtnUrlTest,
      @NonNull RadioGroup rgUrl, @NonNull TextView tvBuildCode, @NonNull TextView tvVersionCode,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.rbtnUrlOnline = rbtnUrlOnline;
    this.rbtnUrlOnlineTest = rbtnUrlOnlineTest;
    this.rbtnUrlTest = rbtnUrlTest;
    this.rgUrl = rgUrl;
    this.tvBuildCode = tvBuildCode;
    this.tvVersionCode = tvVersionCode;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off and adds the view itself, so root stays the inflated view and not
    // the parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can name it; any break
    // skips the constructor call and drops to the exception.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared: if both rbtn_url_online_test and
      // tv_version_name are absent, the message names rbtn_url_online_test because it is checked
      // first.
      id = R.id.rbtn_url_online;
      RadioButton rbtnUrlOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbtnUrlOnline == null) {
        break missingId;
      }

      id = R.id.rbtn_url_online_test;
      RadioButton rbtnUrlOnlineTest = ViewBindings.findChildViewById(rootView, id);
      if (rbtnUrlOnlineTest == null) {
        break missingId;
      }

      id = R.id.rbtn_url_test;
      RadioButton rbtnUrlTest = ViewBindings.findChildViewById(rootView, id);
      if (rbtnUrlTest == null) {
        break missingId;
      }

      id = R.id.rg_url;
      RadioGroup rgUrl = ViewBindings.findChildViewById(rootView, id);
      if (rgUrl == null) {
        break missingId;
      }

      id = R.id.tv_build_code;
      TextView tvBuildCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildCode == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new DebugBinding((ConstraintLayout) rootView, rbtnUrlOnline, rbtnUrlOnlineTest,
          rbtnUrlTest, rgUrl, tvBuildCode, tvVersionCode, tvVersionName);
    }
    // Converts the numeric id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
