/*
 * Finds the banner, entry view, refresh layout, title bar and welfare list of the welfare page
 * under its root. inflate builds the layout, attaches it only when asked, and passes it to bind.
 * bind looks the ids up in order and throws a NullPointerException naming the first missing one.
 * The title bar is an included layout: its root is found by id and then bound by TitleBarBinding,
 * and that binding is kept in place of the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.banma.android.R;
import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.ui.widget.container.HomePageEntryView;
import com.ixtero.android.ui.widget.container.HomeWelfareListView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Views of app_welfare_fragment that the code looks up.
 */
public final class WelfareFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager<BannerInfo> banner;

  @NonNull
  public final HomePageEntryView entranceView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The binding of the included title bar, not a view. Its inner views are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final HomeWelfareListView welfareView;

  private WelfareFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager<BannerInfo> banner, @NonNull HomePageEntryView entranceView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TitleBarBinding titleBar,
      @NonNull HomeWelfareListView welfareView) {
    this.rootView = rootView;
    this.banner = banner;
    this.entranceView = entranceView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.welfareView = welfareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the page's own root. addView attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.app_welfare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      // The BannerInfo element type is not checked at runtime. Only the cast to BannerViewPager
      // can fail here.
      BannerViewPager<BannerInfo> banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.entrance_view;
      HomePageEntryView entranceView = ViewBindings.findChildViewById(rootView, id);
      if (entranceView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because it is the root of the included layout.
      // TitleBarBinding.bind then finds its inner views.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This can throw its own missing-view exception for an inner title bar view. It runs before
      // welfare_view is looked up, so a missing welfare_view is reported only once the title bar
      // binds.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.welfare_view;
      HomeWelfareListView welfareView = ViewBindings.findChildViewById(rootView, id);
      if (welfareView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast fails unless the page root is a
      // ConstraintLayout.
      return new WelfareFragmentBinding((ConstraintLayout) rootView, banner, entranceView,
          refreshLayout, binding_titleBar, welfareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
