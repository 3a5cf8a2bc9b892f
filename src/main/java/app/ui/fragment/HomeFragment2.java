/*
 * Builds the home tab. It inflates a view binding, wires pull-to-refresh, the entry grid, the
 * banner and scroll reporting, then asks HomePresenter2 for the home data; the presenter's show
 * callbacks fill each section or hide it when its list is null or empty. The message flipper and
 * exposure tracking of the module view start and stop with the page's visibility through
 * updateFlipping, called from onResume, onPause, onHiddenChanged and setUserVisibleHint, and the
 * hidden field keeps the last hidden state. Login reloads banners, entrances and the new-user
 * activity, logout only the new-user activity, both only while the fragment is active.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.binding.HomeFragmentBinding;
import app.dialog.ExposureTracker;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.HomePresenter2;
import util.DimenUtils;
import com.banma.android.R;
import com.ixtero.android.data.entity.BannerAdapter;
import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.data.entity.ClassInfo;
import com.ixtero.android.data.entity.EntranceInfo;
import com.ixtero.android.data.entity.MessageInfo;
import com.ixtero.android.data.entity.ModuleAppListInfo2;
import com.ixtero.android.data.entity.NewUserActivityInfo;
import com.ixtero.android.ui.widget.StateNestedScrollView;
import com.ixtero.android.ui2.widget.container.HomePageEntryItemView;
import com.zhpan.bannerview.BannerViewPager;
import popup.PopupManager;

import java.util.ArrayList;

public class HomeFragment2 extends BaseFragment<HomePresenter2> implements HomePresenter2.HomeView {

    private BannerViewPager<BannerInfo> bannerView;
    /**
     * Assigned in createContentView; null before that, which updateFlipping and setMarinTop check
     * for.
     */
    private HomeFragmentBinding binding;
    private LoadingHelper refreshHelper;
    /**
     * Last value passed to onHiddenChanged; onResume does not restart the flipper while it is
     * true.
     */
    private boolean hidden;

    private void initViews() {
        // showLoading, hideLoading and showLoadFailure all go through this helper, and it is
        // created before loadHomeData is called at the end of initViews.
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
        // A pull re-requests the whole home data set, the same call used on first load and on
        // retry.
        binding.refreshLayout.setOnRefreshListener(this::refreshData);

        binding.entryView.setOnPageEntryRefreshListener(new HomePageEntryItemView.OnEntryRefreshListener() {
            @Override
            public void onEntryRefresh() {
                presenter.loadEntrances();
            }
        });

        // Kept in a field because showBanners and the page click listener read it.
        bannerView = binding.banner;
        // The banner gets this fragment's Lifecycle; it shows each banner's image and a tap follows its jump.
        bannerView.setLifecycleRegistry(getLifecycle()).setAdapter(new BannerAdapter())
                .setOnPageClickListener((view, position) -> JumpHelper.dispatchJumpSimple(bannerView.getData().get(position).getJumpData()))
                .create();

        // Looked up once; with no parent fragment homeFragment is null and scroll positions are
        // simply not forwarded.
        HomeFragment homeFragment = (HomeFragment) getParentFragment();
        binding.scrollView.addScrollListener(new StateNestedScrollView.ScrollListener() {
            @Override
            public void onScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (homeFragment != null) {
                    // Forwards the current vertical scroll offset to the parent fragment.
                    homeFragment.updateScrollProgress(scrollY);
                }
            }

            @Override
            public void onScrollStateChanged(StateNestedScrollView.ScrollState scrollState) {

            }
        });

        // The request is made only after every listener and the banner are set up, so results land
        // on prepared views.
        presenter.loadHomeData();
    }

    /**
     * true starts the flipper and exposure tracking of the module view, false stops both. The
     * binding check covers calls that come before the view exists, such as an early
     * setUserVisibleHint.
     */
    private void updateFlipping(boolean scrolling) {
        if (binding == null) {
            return;
        }

        if (!scrolling) {
            binding.messageFlipper.stopFlipping();
            ExposureTracker.getInstance().untrack(binding.moduleView);
        } else {
            binding.messageFlipper.startFlipping();

            // Posted so tracking starts after the work already queued on the UI thread, such as a
            // pending layout pass of the module view.
            binding.moduleView.post(new Runnable() {
                @Override
                public void run() {
                    ExposureTracker.getInstance().track(binding.moduleView);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateFlipping(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume, so the hidden flag keeps the flipper and
        // tracking stopped.
        if (!hidden) {
            updateFlipping(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        updateFlipping(visible);
    }

    @Override
    public void onLoggedIn() {
        // Skipped unless the fragment is active; messages, modules and classes are not reloaded
        // here.
        if (DimenUtils.isFragmentActive(this)) {
            presenter.loadBanners();
            presenter.loadEntrances();
            presenter.loadNewUserActivity();
        }
    }

    @Override
    public void showBanners(ArrayList<BannerInfo> banners) {
        // A null or empty list hides the banner instead of leaving a blank pager.
        if (banners != null && banners.size() > 0) {
            bannerView.setVisibility(View.VISIBLE);
            bannerView.refreshData(banners);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoggedOut() {
        if (DimenUtils.isFragmentActive(this)) {
            presenter.loadNewUserActivity();
        }
    }

    @Override
    public void showModules(ArrayList<ModuleAppListInfo2> modules) {
        if (modules != null && modules.size() > 0) {
            binding.moduleView.setDatas(modules);
            binding.moduleView.setVisibility(View.VISIBLE);
        } else {
            binding.moduleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createContentView() {
        binding = HomeFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void hideLoading() {
        refreshHelper.hide();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showEntrances(ArrayList<ArrayList<EntranceInfo>> entranceDatas) {
        if (entranceDatas != null && entranceDatas.size() > 0) {
            binding.entryView.setData(entranceDatas);
            binding.entryView.setVisibility(View.VISIBLE);
        } else {
            binding.entryView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the top section down by marinTop pixels; its layout params must be LinearLayout params
     * for the cast to hold.
     */
    public void setMarinTop(int marinTop) {
        if (binding == null) {
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
        params.topMargin = marinTop;
        binding.topLayout.setLayoutParams(params);
    }

    @Override
    public void showMessages(ArrayList<MessageInfo> messages) {
        // Old rows are removed and flipping stopped first, so each call rebuilds the flipper from
        // scratch.
        binding.messageFlipper.removeAllViews();
        binding.messageFlipper.stopFlipping();
        if (messages != null && messages.size() > 0) {
            for (MessageInfo msg : messages) {
                // Messages with empty content get no row, so a list of only blank messages still
                // hides the container through the child count check below.
                if (!TextUtils.isEmpty(msg.getContent())) {
                    TextView textView = new TextView(binding.messageContainer.getContext());
                    textView.setMaxLines(1);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    // Example: at density 2.0 the side padding is (int)(9.5 * 2 + 0.5) = 19 px and
                    // the top and bottom padding (int)(8.5 * 2 + 0.5) = 17 px.
                    textView.setPadding(dpToPx(9.5f), dpToPx(8.5f), dpToPx(9.5f), dpToPx(8.5f));
                    textView.setTextColor(getResources().getColor(R.color.common_w5));
                    textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    textView.setText(msg.getContent());
                    binding.messageFlipper.addView(textView);
                }
            }
            if (binding.messageFlipper.getChildCount() > 0) {
                binding.messageContainer.setVisibility(View.VISIBLE);
                binding.messageFlipper.startFlipping();
            } else {
                binding.messageContainer.setVisibility(View.GONE);
            }

        } else {
            binding.messageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadFailure() {
        binding.refreshLayout.setRefreshing(false);
        // Stops the pull spinner and gives the loading helper a retry listener that calls
        // loadHomeData again.
        refreshHelper.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadHomeData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Stored so a later onResume respects the hidden state.
        this.hidden = hidden;
        updateFlipping(!hidden);
    }

    @Override
    public void showClasses(ArrayList<ClassInfo> classes) {
        if (classes != null && classes.size() > 0) {
            binding.classView.setDatas(classes);
            binding.classView.setVisibility(View.VISIBLE);
        } else {
            binding.classView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNewUserActivity(NewUserActivityInfo activity) {
        // Fills the new-user view, asks PopupManager to show the new-user popup, then resets its
        // popup queue; nothing happens while the fragment is inactive.
        if (DimenUtils.isFragmentActive(this)) {
            binding.newUserView.setData(activity);
            PopupManager.getInstance().showNewUserPop(getActivity(), activity);
            PopupManager.getInstance().resetPopQueue();
        }
    }

    /**
     * Rounds to the nearest pixel: at density 3.0, 8.5 dp gives (int)(25.5 + 0.5) = 26 px.
     */
    private int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void refreshData() {
        presenter.loadHomeData();
    }

    @Override
    public HomePresenter2 createPresenter() {
        return new HomePresenter2(this);
    }

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    @Override
    public void showLoading() {
        refreshHelper.show();
    }
}
