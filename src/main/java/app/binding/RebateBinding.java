/*
 * Looks up the tab strip, the pager and the title bar of the app_rebate layout and holds them for
 * direct access. Both inflate overloads end in bind, which searches the inflated root for each
 * required id in turn and builds the holder only when every lookup succeeds. The first id that is
 * absent stops the search and names itself in a NullPointerException. The title bar is wrapped in
 * its own nested TitleBarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.banma.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of app_rebate that the code looks up.
 */
public final class RebateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TitleBarBinding titleBarLayout;

  @NonNull
  public final ViewPager viewPager;

  private RebateBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitleBarBinding titleBar, @NonNull TitleBarBinding titleBarLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root, not the
    // parent; attaching is done by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RebateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, which jumps to the throw while id still
    // holds the id being searched, so the message names the missing view.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the included title bar view in its own binding, which checks that view's children in
      // the same way.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.title_bar;
      View titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarLayout = TitleBarBinding.bind(titleBarLayout);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new RebateBinding((ConstraintLayout) rootView, tabLayout, binding_titleBar,
          binding_titleBarLayout, viewPager);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
