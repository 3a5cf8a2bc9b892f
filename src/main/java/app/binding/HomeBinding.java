/*
 * Looks up eight required views of app_home under a ConstraintLayout root and keeps them as final
 * fields: the header icons, tab strip, pager and decoration views. The inflate overloads inflate
 * app_home, optionally add the root to a parent, then call bind. bind also works on a view
 * inflated elsewhere. The private constructor is reached only through bind, which either finds all
 * eight views or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.banma.android.R;
import com.ixtero.android.ui2.widget.ScrollTabLayout;

/**
 * Views of app_home that the code looks up.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final View gradientView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView signInIcon;

  @NonNull
  public final ScrollTabLayout tabNavigation;

  @NonNull
  public final ViewPager viewPager;

  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView downloadIcon,
      @NonNull View gradientView, @NonNull View headerView, @NonNull ImageView searchIcon,
      @NonNull View shadowView, @NonNull ImageView signInIcon,
      @NonNull ScrollTabLayout tabNavigation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.gradientView = gradientView;
    this.headerView = headerView;
    this.searchIcon = searchIcon;
    this.shadowView = shadowView;
    this.signInIcon = signInIcon;
    this.tabNavigation = tabNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. When attachToParent
    // is true the root is added below, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.app_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id always holds the id being searched, so after a break it names the first view that was not
    // found.
    int id;
    // Each lookup that returns null breaks out of this block to the throw below, and only a run
    // with all eight found reaches the return. Example: if iv_download and gradient_view are found
    // but header_view is not, id equals R.id.header_view at the break and the later five views are
    // never searched.
    missingId: {
      id = R.id.iv_download;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView signInIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInIcon == null) {
        break missingId;
      }

      id = R.id.tab_navigation;
      ScrollTabLayout tabNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout, or a ClassCastException is thrown
      // instead of the missing-view error.
      return new HomeBinding((ConstraintLayout) rootView, downloadIcon, gradientView, headerView,
          searchIcon, shadowView, signInIcon, tabNavigation, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
