/*
 * Builds the welfare center screen: a transparent title bar under an immersive status bar,
 * pull-to-refresh, a rounded entrance panel, a banner with rounded images and a welfare list, all
 * filled by HomeWelfarePresenter callbacks. The base class is told to auto-load, and its loadData,
 * a pull, login and logout each call loadHomeData. Each presenter callback first checks that the
 * fragment is active and does nothing otherwise. Each refresh reported through the base class's
 * refresh callback resets the PopupManager queue.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.base.Refreshable;
import app.binding.WelfareFragmentBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.HomeWelfarePresenter;
import util.DimenUtils;
import util.DrawableUtils;
import com.banma.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.data.entity.BannerAdapter;
import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.data.entity.HomeWelfareInfo;
import com.ixtero.android.data.entity.WelfareCenterEntranceInfo;
import com.zhpan.bannerview.BannerViewPager;
import popup.PopupManager;

import java.util.ArrayList;

public class WelfareCenterFragment extends BaseFragment<HomeWelfarePresenter> implements HomeWelfarePresenter.HomeWelfareView{

    /**
     * Assigned in createContentView; onViewCreated and the callbacks read it without a null check.
     */
    private WelfareFragmentBinding binding;
    private LoadingHelper refreshHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every refresh, whether in the background or after logout, clears the popup queue;
        // completion needs no action.
        addRefreshCallback(new Refreshable.RefreshCallback() {
            @Override
            public void onRefresh(boolean isBackground,boolean isLogout) {
                PopupManager.getInstance().resetPopQueue();
            }

            @Override
            public void onComplete() {

            }
        });

        // The title bar is transparent with its back view hidden; ImmersionBar then fits it under
        // the status bar and switches to dark status bar icons.
        binding.titleBar.getRoot().setBackgroundColor(getResources().getColor(R.color.common_transparent));
        binding.titleBar.backView.setVisibility(View.GONE);
        binding.titleBar.titleView.setText("福利中心");
        ImmersionBar.with(this)
                .titleBar(binding.titleBar.getRoot())
                .statusBarDarkFont(true)
                .init();

        refreshHelper = new LoadingHelper(binding.refreshLayout);
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // 2.设置下拉动画效果展示位置
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        //设置手势的黄金距离
        binding.refreshLayout.setDistanceToTriggerSync(100);

        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull is ignored while the fragment is not active.
                if (DimenUtils.isFragmentActive(WelfareCenterFragment.this)) {
                    presenter.loadHomeData();
                }
            }
        });

        // One radius in dp serves both the entrance background and the banner images, converted to
        // pixels with DimenUtils.dpToPx; at density 3.0, 10 dp is about 30 px.
        int corner = 10;
        binding.entranceView.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(corner)));

        binding.banner.setLifecycleRegistry(getLifecycle()).setAdapter(new BannerAdapter() {
            @Override
            protected void bindData(com.zhpan.bannerview.BaseViewHolder<BannerInfo> holder, BannerInfo data, int position, int pageSize) {
                ImageView imageView = (ImageView) holder.findViewById(R.id.banner_image);
                // A null image URL becomes an empty string so Glide always gets a non-null string.
                String url = data.getImageUrl() != null ? data.getImageUrl() : "";
                // DATA caches the downloaded source, not the cropped and rounded result;
                // CenterCrop runs before RoundedCorners, so the corners are cut on the already
                // cropped image.
                Glide.with(imageView.getContext())
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(new CenterCrop(), new RoundedCorners(DimenUtils.dpToPx(corner)))
                        .into(imageView);
            }
        }).setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // getData is checked for null before it is indexed.
                if (binding.banner.getData() != null) {
                    JumpHelper.dispatchJumpSimple(binding.banner.getData().get(position).getJumpData());
                }
            }
        }).create();
    }


    @Override
    public void onLoggedIn() {
        if (DimenUtils.isFragmentActive(this)) {
            presenter.loadHomeData();
        }
    }

    @Override
    public void hideLoading() {
        if (DimenUtils.isFragmentActive(this)) {
            refreshHelper.hide();
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showBanners(ArrayList<BannerInfo> banners) {
        if (DimenUtils.isFragmentActive(this)) {
            if (banners != null && banners.size() > 0) {
                binding.banner.setVisibility(View.VISIBLE);
                binding.banner.refreshData(banners);
            } else {
                binding.banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoggedOut() {
        if (DimenUtils.isFragmentActive(this)) {
            presenter.loadHomeData();
        }
    }

    @Override
    public void showLoading() {
        if (DimenUtils.isFragmentActive(this)) {
            refreshHelper.show();
        }
    }

    @Override
    public void showWelfareEntrance(WelfareCenterEntranceInfo welfareEntranceInfo) {
        if (DimenUtils.isFragmentActive(this)) {
            // The entrance panel shows only for a non-empty list, but the month card popup is
            // requested either way, even with null info, and the popup queue is reset after it.
            if (welfareEntranceInfo != null
                    && welfareEntranceInfo.getList() != null
                    && welfareEntranceInfo.getList().size() > 0) {
                binding.entranceView.setDatas(welfareEntranceInfo.getList());
                binding.entranceView.setVisibility(View.VISIBLE);
            } else {
                binding.entranceView.setVisibility(View.GONE);
            }
            PopupManager.getInstance().showMonthCardPop(getActivity(), welfareEntranceInfo);
            PopupManager.getInstance().resetPopQueue();
        }
    }

    @Override
    protected View createContentView() {
        binding = WelfareFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showHomeWelfare(ArrayList<HomeWelfareInfo> homeWelfareList) {
        if (DimenUtils.isFragmentActive(this)) {
            // A null or empty list hides the welfare section.
            if (homeWelfareList != null && homeWelfareList.size() > 0) {
                binding.welfareView.setDatas(homeWelfareList);
                binding.welfareView.setVisibility(View.VISIBLE);
            } else {
                binding.welfareView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public HomeWelfarePresenter createPresenter() {
        return new HomeWelfarePresenter(this);
    }

    public static WelfareCenterFragment newInstance() {
        return new WelfareCenterFragment();
    }

    @Override
    protected boolean shouldAutoLoad() {
        // true lets the base class call loadData on its own.
        return true;
    }

    @Override
    protected void loadData() {
        // Same request as a pull or a login, so every path reloads the full screen data.
        presenter.loadHomeData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to the base class; nothing else here reacts to being hidden or shown.
        super.onHiddenChanged(hidden);

    }
}
