/*
 * Looks up the ten views of app_home_fragment that the home page uses and holds them with the
 * ConstraintLayout root. These are the banner pager, the class, entry and module list views, the
 * new-user coupon layout, the message container and flipper, the top layout, and the
 * pull-to-refresh and scroll containers. inflate inflates the layout, optionally adds it to a
 * parent and hands the root to bind. bind is the only path to the private constructor, and it
 * either finds all ten views or throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;
import com.ixtero.android.data.entity.BannerInfo;
import com.zhpan.bannerview.BannerViewPager;
import com.ixtero.android.ui.widget.StateNestedScrollView;
import com.ixtero.android.ui.widget.container.HomeClassView;
import com.ixtero.android.ui.widget.container.HomeModuleListView;
import com.ixtero.android.ui.widget.container.HomePageEntryView;
import com.ixtero.android.ui2.widget.HomeNewUserCouponLayout;

/**
 * Views of app_home_fragment that the code looks up.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The BannerInfo type argument comes only from this declaration. Generics are erased, so the
   * runtime check covers BannerViewPager alone and not its element type.
   */
  @NonNull
  public final BannerViewPager<BannerInfo> banner;

  @NonNull
  public final HomeClassView classView;

  @NonNull
  public final HomePageEntryView entryView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final ViewFlipper messageFlipper;

  @NonNull
  public final HomeModuleListView moduleView;

  @NonNull
  public final HomeNewUserCouponLayout newUserView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StateNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topLayout;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager<BannerInfo> banner,
      @NonNull HomeClassView classView, @NonNull HomePageEntryView entryView,
      @NonNull ConstraintLayout messageContainer, @NonNull ViewFlipper messageFlipper,
      @NonNull HomeModuleListView moduleView, @NonNull HomeNewUserCouponLayout newUserView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull StateNestedScrollView scrollView,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.classView = classView;
    this.entryView = entryView;
    this.messageContainer = messageContainer;
    this.messageFlipper = messageFlipper;
    this.moduleView = moduleView;
    this.newUserView = newUserView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. With attachToParent true, the parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.app_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error below can name it.
    int id;
    // Lookups run in a fixed order from banner to top_layout, and the first null breaks out.
    // Example: with banner, class_view and entry_view present but message_container absent, the
    // block ends with id equal to R.id.message_container, and the six later views are never
    // searched.
    missingId: {
      id = R.id.banner;
      // The assignment casts the found view to the declared type. A view of another type under
      // this id gives a ClassCastException here rather than the missing-view error.
      BannerViewPager<BannerInfo> banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.class_view;
      HomeClassView classView = ViewBindings.findChildViewById(rootView, id);
      if (classView == null) {
        break missingId;
      }

      id = R.id.entry_view;
      HomePageEntryView entryView = ViewBindings.findChildViewById(rootView, id);
      if (entryView == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_flipper;
      ViewFlipper messageFlipper = ViewBindings.findChildViewById(rootView, id);
      if (messageFlipper == null) {
        break missingId;
      }

      id = R.id.module_view;
      HomeModuleListView moduleView = ViewBindings.findChildViewById(rootView, id);
      if (moduleView == null) {
        break missingId;
      }

      id = R.id.new_user_view;
      HomeNewUserCouponLayout newUserView = ViewBindings.findChildViewById(rootView, id);
      if (newUserView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The refresh layout and scroll view are looked up like any other child, so both must sit
      // under the root, not be the root.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      StateNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must itself be a ConstraintLayout for
      // the cast.
      return new HomeFragmentBinding((ConstraintLayout) rootView, banner, classView, entryView,
          messageContainer, messageFlipper, moduleView, newUserView, refreshLayout, scrollView,
          topLayout);
    }
    // Converts the numeric id to its resource name for the message, which then reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
