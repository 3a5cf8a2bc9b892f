/*
 * Renders a vertical list of home-page modules, each row showing an optional title, an optional
 * banner image and a nested horizontal app list. When the module's first app has both a video URL
 * and a thumbnail, an inline video player takes the banner's place. Tapping the banner opens the
 * detail page of the module's first app. Once attached, the view finds its nearest
 * StateNestedScrollView ancestor and registers itself with ListVideoManager together with a
 * visible rectangle. It then forwards that scroll view's scroll offsets and idle events to the
 * same manager.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.ModuleAppListInfo2;
import com.ixtero.android.ui.widget.StateNestedScrollView;
import com.ixtero.framework.base.BaseApplication;

import app.dialog.JumpHelper;
import manager.ListVideoManager;

import app.util.ImageLoader;

import app.binding.ItemHomeModuleBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.fragment.HomeFragment;

import util.DimenUtils;

/**
 * Description: 首页模块列表
 */
public class HomeModuleListView extends ItemCollectionView<ModuleAppListInfo2, BindingViewHolder<ItemHomeModuleBinding>> {

    public HomeModuleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The banner click handler is registered only after super(...) has returned, because it goes
     * through the adapter field, which must already be non-null here.
     */
    public HomeModuleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindBannerClick();
    }

    /**
     * Uses only the item; the clicked view and position are ignored. A null item, or a null or
     * empty app list, does nothing; otherwise the first app's id is passed to
     * JumpHelper.openGameDetail.
     */
    private static void openBannerApp(View view, int position, ModuleAppListInfo2 item) {
        if (item != null && item.getAppInfos() != null && !item.getAppInfos().isEmpty()) {
            // 打开列表的第一个App
            AppInfo appInfo = item.getAppInfos().get(0);
            JumpHelper.openGameDetail(appInfo.getAppId());
        }
    }

    private void bindBannerClick() {
        adapter.setChildClickListener(R.id.iv_banner, HomeModuleListView::openBannerApp);
    }

    @Override
    protected BaseListAdapter<ModuleAppListInfo2, BindingViewHolder<ItemHomeModuleBinding>> createAdapter() {
        return new BindingAdapter<ModuleAppListInfo2, ItemHomeModuleBinding>() {
            // Every branch sets visibility explicitly because rows are rebound with different
            // items. The video player is reset to a null URL before the video check, so a row that
            // showed video plays nothing when the new item has no playable video.
            @Override
            public void bindItem(ItemHomeModuleBinding b, ModuleAppListInfo2 item, int index) {
                if (item != null) {
                    if (!TextUtils.isEmpty(item.getTitle())) {
                        b.tvTitle.setText(item.getTitle());
                        b.tvTitle.setVisibility(VISIBLE);
                    } else {
                        b.tvTitle.setVisibility(GONE);
                    }
                    if (!TextUtils.isEmpty(item.getBannerImg())) {
                        // A banner sets the header ratio to 2.58f; the video branch below may
                        // replace it with 16/9F.
                        b.layoutHeader.setRatio(2.58f);
                        // 加载Banner
                        Glide.with(BaseApplication.getAppContext())
                                .load(item.getBannerImg())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.app_img_default_icon)
                                .into(b.ivBanner);
                        b.ivBanner.setVisibility(VISIBLE);
                    } else {
                        b.ivBanner.setVisibility(GONE);
                    }
                    // 其它 横向的Adapter
                    b.appListView.setHasBanner(!TextUtils.isEmpty(item.getBannerImg()));
                    b.appListView.setDatas(item.getAppInfos());
                    b.viewMask.setVisibility(VISIBLE);
                    // params is edited in place and only applied by setLayoutParams at the end,
                    // after the video branch has had its chance to change topMargin from -35 dp to
                    // 0.
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) b.appListView.getLayoutParams();
                    params.topMargin = DimenUtils.dp2px(getContext(), -35f); // 默认-35
                    //视频
                    b.layoutVideo.setVisibility(GONE);
                    b.videoPlayer.setUpLazy(null, true, null, null, null);
                    // Video takes over only if the first app's URL and thumbnail are both
                    // non-empty. The banner and mask are then hidden, the header switches to 16/9F
                    // (about 1.78), and the app list loses its negative top margin.
                    if (item.getAppInfos() != null && !item.getAppInfos().isEmpty()) { // 显示第一个应用的视频
                        AppInfo appInfo = item.getAppInfos().get(0);
                        if (!TextUtils.isEmpty(appInfo.getVideoUrl()) && !TextUtils.isEmpty(appInfo.getVideoThumbnail())) {
                            b.layoutHeader.setRatio(16 / 9F);
                            params.topMargin = 0;
                            b.layoutVideo.setVisibility(VISIBLE);
                            b.ivBanner.setVisibility(GONE);
                            b.viewMask.setVisibility(GONE);
                            b.videoPlayer.setUpLazy(appInfo.getVideoUrl(), true, null, null, appInfo.getAppName());
                            b.videoPlayer.getTitleTextView().setVisibility(GONE); // 隐藏标题
                            b.videoPlayer.getBackButton().setVisibility(GONE); // 隐藏返回按钮
                            b.videoPlayer.setPlayPosition(index); // 设置列表播放位置
                            // 加载封面
                            ImageLoader.load(getContext(), appInfo.getVideoThumbnail(), (ImageView) b.videoPlayer.getThumbImageView());
                        }
                    }
                    b.appListView.setLayoutParams(params);
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The lookup runs in a task posted 50 ms after attach, so the scroll view's width and
        // height are read at that moment rather than during attach. If no StateNestedScrollView
        // ancestor exists, nothing is registered with the manager.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                StateNestedScrollView scrollView = null;
                ViewParent parent = getParent();
                // Walks up the parent chain and stops at the nearest StateNestedScrollView;
                // getParent() returns null at the top, which ends the loop.
                while (parent != null) {
                    if (parent instanceof StateNestedScrollView) {
                        scrollView = (StateNestedScrollView) parent;
                        break;
                    }
                    parent = parent.getParent();
                }
                if (scrollView != null) {
                    int left = 0;
                    // The visible area spans the scroll view's full width, from
                    // HomeFragment.scrollRange (the bottom of its top navigation) down to its
                    // height. For example, width 1080, height 1920 and scrollRange 200 give
                    // Rect(0, 200, 1080, 1920).
                    int top = HomeFragment.scrollRange;
                    int right = left + scrollView.getWidth();
                    int bottom = scrollView.getHeight();
                    Rect rect = new Rect(left, top, right, bottom);
                    ListVideoManager.getInstance().attach(HomeModuleListView.this, rect);
                    scrollView.addScrollListener(new StateNestedScrollView.ScrollListener() {
                        @Override
                        public void onScrollStateChanged(StateNestedScrollView.ScrollState scrollState) {
                            // Only the IDLE state is forwarded; every other scroll state is
                            // ignored.
                            if (scrollState == StateNestedScrollView.ScrollState.IDLE) {
                                ListVideoManager.getInstance().onScrollIdle(HomeModuleListView.this);
                            }
                        }

                        @Override
                        public void onScrolled(int scrollX, int scrollY, int differX, int differY) {
                            // deltaY is scrollY minus differY; for example, scrollY 500 and
                            // differY 480 give 20, which is passed on together with this view.
                            int deltaY = scrollY - differY;
                            ListVideoManager.getInstance().onScrolled(HomeModuleListView.this, deltaY);
                        }
                    });
                }
            }
        }, 50);
    }

    /**
     * Row taps do nothing; the only click action is the banner child click registered in the
     * constructor.
     */
    @Override
    public void onItemClick(int position, ModuleAppListInfo2 item) {
    }
}
