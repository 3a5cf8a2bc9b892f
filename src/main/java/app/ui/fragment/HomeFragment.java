/*
 * Hosts the home screen's top tab bar and a ViewPager of child pages, and blends the header with
 * the scroll of the recommend page. onViewCreated builds the navigation tabs and the page list in
 * matching order, so tab i selects page i. A special web tab may be inserted later when the
 * presenter delivers one. Tabs change through clicks, swipes, selectTab or selectTabByClass, or an
 * argument naming a child class. Each change goes through updateTabStyle, which restyles the tabs
 * and the header. On the HomeFragment2 page, updateScrollProgress maps the scroll offset against
 * the static scrollRange to fade the shadow, swap the header background and tint the icons.
 */
package app.ui.fragment;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.banma.android.R;
import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.SdkGlobalConfigInfo;
import com.ixtero.android.data.entity.SpecialGameInfo;
import com.ixtero.android.ui.fragment.H5Fragment;
import com.ixtero.android.ui.widget.topnavigation.TopNavigationImageView;
import com.ixtero.android.ui.widget.topnavigation.TopNavigationLayout;
import com.ixtero.android.ui.widget.topnavigation.TopNavigationTextView;
import com.ixtero.android.ui2.widget.LayoutChangeListener;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.base.Refreshable;
import app.binding.HomeBinding;
import app.callback.BackPressHandler;
import app.callback.BackPressable;
import app.config.RemoteConfig;
import manager.TabManager;
import app.dialog.JumpHelper;
import app.dialog.SdkConfigManager;
import app.home.DiscountFragment;
import app.home.NewGameFragment;
import app.home.TopRankFragment;
import callback.ResultCallback;
import app.presenter.SpecialGamePresenter;
import adapter.TabFragmentAdapter;
import navigation.NavigationItem;
import util.DimenUtils;
import util.DrawableUtils;
import androidx.core.math.MathUtils;
import app.event.EventCenter;
import popup.PopupManager;

public class HomeFragment extends BaseFragment<SpecialGamePresenter>
        implements SpecialGamePresenter.SpecialGameView, TabManager.TabListener, View.OnClickListener, BackPressable {

    private HomeBinding binding;

    private String tabClassName;
    private BackPressHandler backPressedHandler;
    /**
     * Static, so every instance shares the last value. It is written by the EventCenter layout
     * listener and is 0 until that first reports.
     */
    public static int scrollRange;
    /**
     * Last offset given to updateScrollProgress; updateTabStyle replays it when the home page is
     * selected again, so the header matches how far that page was scrolled.
     */
    private int scrollY;
    /**
     * Tint for icons and tab text at full scroll progress, and the fixed icon tint on other tabs.
     */
    private int iconColor;
    /**
     * Kept so onDestroyView can unregister the same listener instance that onViewCreated
     * registered.
     */
    private LayoutChangeListener navigationListener;
    private Drawable topBackground;
    private Drawable dividerBackground;
    /**
     * Whichever of topBackground or dividerBackground the last progress chose; it is restored on
     * the header when the home tab comes back.
     */
    private Drawable currentBackground;

    /**
     * Reused to blend white into iconColor according to scroll progress.
     */
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Arguments can arrive after the view exists, and the new tab class name is then applied
        // at once, switching pages without animation. Before the view exists, binding is null and
        // onViewCreated picks up tabClassName instead. An unknown name resolves to index 0.
        if (args != null) {
            tabClassName = args.getString("KEY_TAB_CLASS_NAME", HomeFragment2.class.getName());
            if (binding != null) {
                int index = indexOfFragmentClassName(tabClassName);
                if (binding.viewPager.getAdapter() != null && index < binding.viewPager.getAdapter().getCount()) {
                    if (index != binding.viewPager.getCurrentItem()) {
                        binding.viewPager.setCurrentItem(index, false);
                    }
                }
            }
        }
    }

    /**
     * The order here must match initNavigationTabs, because tab i selects page i. The fourth page
     * and its tab are both left out when RemoteConfig.verifyModel is true.
     */
    private List<Fragment> createFragments() {
        List<Fragment> views = new ArrayList<>();
        views.add(HomeFragment2.newInstance());
        views.add(NewGameFragment.newInstance());
        views.add(TopRankFragment.newInstance());
        if (!RemoteConfig.verifyModel) {
            views.add(DiscountFragment.newInstance());
        }
        return views;
    }

    /**
     * Matches by exact class name, so a subclass does not count; returns 0, the first page, when
     * nothing matches or the adapter is not a TabFragmentAdapter.
     */
    private int indexOfFragmentClass(Class<?> clazz) {
        if (clazz == null || !(binding.viewPager.getAdapter() instanceof TabFragmentAdapter)) {
            return 0;
        }
        List<Fragment> fragments = ((TabFragmentAdapter) binding.viewPager.getAdapter()).getFragments();
        if (fragments == null || fragments.size() <= 0) {
            return 0;
        }
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            if (fragments.get(i) != null && fragments.get(i).getClass().getName().equals(clazz.getName())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same search as indexOfFragmentClass but takes a class name string; an empty or unknown name
     * gives 0.
     */
    private int indexOfFragmentClassName(String clazz) {
        if (TextUtils.isEmpty(clazz) || !(binding.viewPager.getAdapter() instanceof TabFragmentAdapter)) {
            return 0;
        }
        List<Fragment> fragments = ((TabFragmentAdapter) binding.viewPager.getAdapter()).getFragments();
        if (fragments == null || fragments.size() <= 0) {
            return 0;
        }
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            if (fragments.get(i) != null && fragments.get(i).getClass().getName().equals(clazz)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Like indexOfFragmentClass but returns -1 when the class is absent, which lets updateTabStyle
     * tell a missing home page apart from the first page.
     */
    private int findFragmentClassIndex(Class<?> clazz) {
        if (clazz == null || !(binding.viewPager.getAdapter() instanceof TabFragmentAdapter)) {
            return -1;
        }
        List<Fragment> fragments = ((TabFragmentAdapter) binding.viewPager.getAdapter()).getFragments();
        if (fragments == null || fragments.size() <= 0) {
            return -1;
        }
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            if (fragments.get(i) != null && fragments.get(i).getClass().getName().equals(clazz.getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each navigation item carries its own status bar color, read here by page index. Indexes past
     * the tabs, or children that are not items such as the trailing Space, give transparent.
     * Transparent marks a tab whose header blends with scrolling.
     */
    private int getStatusBarColorAt(int positionIndex) {
        if (positionIndex < binding.tabNavigation.getContentLayout().getChildCount()) {
            View child = binding.tabNavigation.getContentLayout().getChildAt(positionIndex);
            if (child instanceof NavigationItem) {
                return ((NavigationItem) child).getStatusBarColor();
            }
        }
        return getResources().getColor(R.color.common_transparent);
    }

    /**
     * Transparent clears the gradient; any other color paints a left-to-right gradient from
     * transparent to that color, for example the white of the ranking tab.
     */
    private void updateTopBackground() {
        int color = getStatusBarColorAt(binding.viewPager.getCurrentItem());
        if (color == getResources().getColor(R.color.common_transparent)) {
            binding.gradientView.setBackground(null);
        } else {
            binding.gradientView.setBackground(DrawableUtils.createGradient(GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[]{getResources().getColor(R.color.common_transparent), color}, 0));
        }
    }

    private void setNavTextColor(LinearLayout layout, int textColor) {
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = layout.getChildAt(i);
            if (child instanceof NavigationItem) {
                ((NavigationItem) child).setTextColor(textColor);
            }
        }
    }

    /**
     * Restyles every tab and then the header for the given page; a null binding or a negative
     * index, which getCurrentTabIndex returns without a view, does nothing.
     */
    public void updateTabStyle(int tabPosition) {
        if (binding == null || tabPosition < 0) {
            return;
        }
        // The selected tab is 18dp and bold, the others 15dp and normal. All tabs share one text
        // color, chosen from the selected tab's status color: white over a transparent header,
        // common_w1 otherwise.
        int count = binding.tabNavigation.getContentLayout().getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.tabNavigation.getContentLayout().getChildAt(i);
            if (child instanceof NavigationItem) {
                ((NavigationItem) child).setSelected(tabPosition == i);
                ((NavigationItem) child).setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabPosition == i ? 18 : 15);
                ((NavigationItem) child).setTextColor(getStatusBarColorAt(tabPosition) == getResources().getColor(R.color.common_transparent) ? getResources().getColor(R.color.common_white) : getResources().getColor(R.color.common_w1));
                ((NavigationItem) child).setFakeBoldText(tabPosition == i);
            }
        }
        // On the home page the saved scroll offset is replayed, and this also replaces the tab
        // text color with the blended one.
        int homePosition = findFragmentClassIndex(HomeFragment2.class);
        if (homePosition != -1 && tabPosition == homePosition) {
            updateScrollProgress(scrollY);
            binding.headerView.setBackground(currentBackground);
        } else {
            // Other pages get no shadow, dark status bar text, a solid header in the tab's color
            // and icons tinted with iconColor.
            binding.shadowView.setAlpha(0f);
            ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
            binding.headerView.setBackgroundColor(getStatusBarColorAt(tabPosition));
            binding.signInIcon.setColorFilter(iconColor);
            binding.searchIcon.setColorFilter(iconColor);
        }
        // Runs on both branches so the gradient always follows the newly selected tab.
        updateTopBackground();
    }

    /**
     * Does nothing when the page is already current; otherwise it switches without animation and
     * restyles, which onPageSelected also does.
     */
    public void selectTab(int position) {
        if (binding != null && position != getCurrentTabIndex()) {
            binding.viewPager.setCurrentItem(position, false);
            updateTabStyle(position);
        }
    }

    /**
     * An unknown class resolves to page 0 and selects the first page.
     */
    public void selectTabByClass(Class<?> clazz) {
        int position = indexOfFragmentClass(clazz);
        if (binding != null && position != getCurrentTabIndex()) {
            binding.viewPager.setCurrentItem(position, false);
            updateTabStyle(position);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every refresh resets the popup queue; completion needs no work.
        addRefreshCallback(new Refreshable.RefreshCallback() {
            @Override
            public void onRefresh(boolean whole, boolean refresh) {
                PopupManager.getInstance().resetPopQueue();
            }

            @Override
            public void onComplete() {

            }
        });
        setupImmersionBar();

        // The bottom edge reported by this layout listener becomes the shared scrollRange used by
        // updateScrollProgress.
        EventCenter.getInstance().register("HomeTopNavigationScrollView", navigationListener = new LayoutChangeListener() {
            @Override
            public void onLayoutChanged(View view, boolean b, int left, int top, int right, int bottom) {
                scrollRange = bottom;
            }
        });

        // Colors and drawables are loaded before pages are selected, because updateTabStyle and
        // updateScrollProgress read them.
        iconColor = getResources().getColor(R.color.common_w1);
        topBackground = getResources().getDrawable(R.drawable.app_bg_home_title_bar);
        dividerBackground = getResources().getDrawable(R.drawable.app_bg_home_title_bar_divider);
        currentBackground = topBackground;
        // Tabs are built before the adapter is set so that getStatusBarColorAt finds them by page
        // index.
        initNavigationTabs();
        List<Fragment> views = createFragments();

        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), views, 1);
        binding.viewPager.setAdapter(tabFragmentAdapter);
        // Keeps every page alive; with four pages the limit is 3.
        int limit = views.size() - 1;
        binding.viewPager.setOffscreenPageLimit(limit);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
                binding.tabNavigation.scrollToTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the page listener is added, so the page named in the arguments is selected
        // and restyled.
        selectTab(indexOfFragmentClassName(tabClassName));
        // Registered here and removed in onDestroy.
        TabManager.getInstance().addListener(this);
        updateBubbleVisibility();
        backPressedHandler = new BackPressHandler();
        initPlaceholder();

        binding.signInIcon.setOnClickListener(this);
        binding.searchIcon.setOnClickListener(this);
        binding.downloadIcon.setOnClickListener(this);
        // The result comes back through showSpecialGames.
        presenter.loadSpecialGame();
    }

    /**
     * Only the first TopNavigationLayout child gets the bubble, shown while TabManager reports a
     * badge for tab 6.
     */
    private void updateBubbleVisibility() {
        int count = binding.tabNavigation.getContentLayout().getChildCount();
        for (int i = 0; i < count; i++) {
            View child = binding.tabNavigation.getContentLayout().getChildAt(i);
            if (child instanceof TopNavigationLayout) {
                ((NavigationItem) child).setBubbleVisibility(TabManager.getInstance().getTabBadge(6) ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Override
    protected View createContentView() {
        binding = HomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initNavigationTabs() {
        // Builds the fixed tabs in the same order as createFragments; each tab's status bar color
        // decides the header style when that tab is selected.
        LinearLayout tabContainer = binding.tabNavigation.getContentLayout();
        List<NavigationItem> navigationItems = new ArrayList<>();
        navigationItems.add(new TopNavigationTextView(tabContainer.getContext())
                .setLabel("推荐")
                .select(true)
                .setIndicator(true, DimenUtils.dp(7.5f), DimenUtils.dp(22f), DimenUtils.dp(4))
                .setStatusBarColor(getResources().getColor(R.color.common_transparent)));
        navigationItems.add(new TopNavigationTextView(tabContainer.getContext())
                .setLabel("新游")
                .setIndicator(true, DimenUtils.dp(7.5f), DimenUtils.dp(22f), DimenUtils.dp(4))
                .setStatusBarColor(getResources().getColor(R.color.view_bg)));
        navigationItems.add(new TopNavigationTextView(tabContainer.getContext())
                .setLabel("排行榜")
                .setIndicator(true, DimenUtils.dp(7.5f), DimenUtils.dp(22f), DimenUtils.dp(4))
                .setStatusBarColor(getResources().getColor(R.color.common_white)));
        if (!RemoteConfig.verifyModel) {
            navigationItems.add(new TopNavigationImageView(tabContainer.getContext())
                    .loadResource(R.drawable.app_ic_home_tab_zero_point_one)
                    .setStatusBarColor(getResources().getColor(R.color.common_white)));
        }
        // Clearing first keeps a rebuild from doubling the tabs.
        if (tabContainer.getChildCount() > 0) {
            tabContainer.removeAllViews();
        }
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.gravity = Gravity.CENTER;
        for (int i = 0, size = navigationItems.size(); i < size; i++) {
            NavigationItem navigationItem = navigationItems.get(i);
            // Captured per tab, so each click selects its own page.
            int index = i;
            View tab = navigationItem.getView();
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab with no page at its index ignores the click; a TopNavigationLayout tab
                    // also notifies TabManager of tab 6.
                    if (binding.viewPager.getAdapter() != null && index < binding.viewPager.getAdapter().getCount()) {
                        binding.viewPager.setCurrentItem(index, false);
                        if (tab instanceof TopNavigationLayout) {
                            TabManager.getInstance().notifyTab(6);
                        }
                    }
                }
            });
            tabContainer.addView(tab, param);
        }
        // Trailing 5dp Space; addSpecialTab relies on it being the last child so it can insert
        // before it.
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(DimenUtils.dp(5), ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyParams.gravity = Gravity.CENTER;
        tabContainer.addView(new Space(tabContainer.getContext()), emptyParams);
    }

    /**
     * Maps the home page's scroll offset to a progress from 0 to 1. With a scrollRange of 200, y
     * 50 gives 0.25: light status bar text, shadow at 0.25 alpha, the top background and colors a
     * quarter of the way from white to iconColor. y 150 gives 0.75 and dark text, and y 200 or
     * more gives the divider background. A scrollRange of 0 divides by 1, so any positive y counts
     * as full progress.
     */
    public void updateScrollProgress(int y) {
        scrollY = y;
        //进度
        float progress = MathUtils.clamp(y * 1.0f / (scrollRange == 0 ? 1 : scrollRange), 0f, 1f);
        //status bar
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(progress > 0.5f)
                .init();
        binding.shadowView.setAlpha(progress);
        //background
        if (progress >= 1f) {
            currentBackground = dividerBackground;
        } else {
            currentBackground = topBackground;
        }
        // Skips setting the same drawable again on every scroll step.
        if (binding.headerView.getBackground() != currentBackground) {
            binding.headerView.setBackground(currentBackground);
        }
        //icon color
        int color = (int) argbEvaluator.evaluate(progress, Color.WHITE, iconColor);
        setNavTextColor(binding.tabNavigation.getContentLayout(), color);
        binding.signInIcon.setColorFilter(color);
        binding.searchIcon.setColorFilter(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the same argument as setArguments when the fragment is first created, defaulting
        // to the recommend page class.
        if (getArguments() != null) {
            tabClassName = getArguments().getString("KEY_TAB_CLASS_NAME", HomeFragment2.class.getName());
        }
    }

    private void setupImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .init();
    }

    private void initPlaceholder() {

    }

    @Override
    public boolean onBackPressed() {
        // Hands the back press to the current page when that page handles back presses; false lets
        // the host handle it.
        if (binding != null && binding.viewPager.getAdapter() instanceof TabFragmentAdapter) {
            TabFragmentAdapter adapter = (TabFragmentAdapter) binding.viewPager.getAdapter();
            int currentItem = binding.viewPager.getCurrentItem();
            if (currentItem < adapter.getCount() && adapter.getItem(currentItem) instanceof BackPressable) {
                return ((BackPressable) adapter.getItem(currentItem)).onBackPressed();
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.iv_sign_in) {
            if (id == R.id.iv_search) {
                JumpHelper.openSearchApp();
            } else if (id == R.id.iv_download) {
                JumpHelper.openDownloadManager();
            }
        } else {
            // Sign-in fetches the config keyed by this fragment's hashCode; a null result or an
            // empty sign-in URL shows a toast instead.
            SdkConfigManager.getInstance().fetchConfig(String.valueOf(hashCode()), new ResultCallback<SdkGlobalConfigInfo>() {
                @Override
                public void onResult(SdkGlobalConfigInfo result) {
                    if (result == null || TextUtils.isEmpty(result.getSignInUrl())) {
                        showToast("签到地址异常");
                        return;
                    }
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setType(4);
                    jumpInfo.setUrl(result.getSignInUrl());
                    // Jumps as type 4 to the sign-in URL. The runnable fetches the config again
                    // and opens that URL as a link, at whatever time JumpHelper calls it.
                    JumpHelper.dispatchJumpWithCallback(jumpInfo, new Runnable() {
                        @Override
                        public void run() {
                            SdkConfigManager.getInstance().fetchConfig(String.valueOf(HomeFragment.this.hashCode()), new ResultCallback<SdkGlobalConfigInfo>() {
                                @Override
                                public void onResult(SdkGlobalConfigInfo result) {
                                    if (result == null || TextUtils.isEmpty(result.getSignInUrl())) {
                                        showToast("签到地址异常");
                                        return;
                                    }
                                    JumpHelper.openUrlLink(result.getSignInUrl());
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public SpecialGamePresenter createPresenter() {
        return new SpecialGamePresenter(this);
    }

    @Override
    public void showSpecialGames(SpecialGameInfo games) {
        // Needs an active fragment and both an icon and a page URL; otherwise no tab is added.
        if (DimenUtils.isActive(this) && games != null && !TextUtils.isEmpty(games.getIcon())
                && !TextUtils.isEmpty(games.getUrl())) {
            addSpecialTab(games);
        }
    }

    private void addSpecialTab(SpecialGameInfo games) {
        if (binding.viewPager.getAdapter() instanceof TabFragmentAdapter) {
            LinearLayout tabContainer = binding.tabNavigation.getContentLayout();
            // Inserts before the trailing Space, so the new tab's index equals the new page's
            // index. With four tabs plus the Space there are five children, so the tab goes to
            // index 4, matching the page appended fifth. With no Space it goes to index 0.
            int index = 0;
            if (tabContainer.getChildCount() > 0 && tabContainer.getChildAt(tabContainer.getChildCount() - 1) instanceof Space) {
                index = tabContainer.getChildCount() - 1;
            }
            int tabIndex = index;
            View view = new TopNavigationImageView(tabContainer.getContext()).loadUrl(games.getIcon())
                    .setStatusBarColor(getResources().getColor(R.color.common_transparent))
                    .getView();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.viewPager.getAdapter() != null && tabIndex < binding.viewPager.getAdapter().getCount()) {
                        binding.viewPager.setCurrentItem(tabIndex, false);
                    }
                }
            });
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.gravity = Gravity.CENTER;
            tabContainer.addView(view, tabIndex, param);
            ((TabFragmentAdapter) binding.viewPager.getAdapter()).getFragments().add(H5Fragment.newInstance(games.getUrl()));
            binding.viewPager.getAdapter().notifyDataSetChanged();
            // Raises the offscreen limit so the added page is kept alive too.
            binding.viewPager.setOffscreenPageLimit(((TabFragmentAdapter) binding.viewPager.getAdapter()).getFragments().size() - 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TabManager.getInstance().removeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventCenter.getInstance().unregister("HomeTopNavigationScrollView", navigationListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (binding.viewPager.getAdapter() instanceof TabFragmentAdapter) {
            // Passes the hidden change on to the page currently shown.
            Fragment item = ((TabFragmentAdapter) binding.viewPager.getAdapter()).getItem(getCurrentTabIndex());
            item.onHiddenChanged(hidden);
        }
    }

    public int getCurrentTabIndex() {
        // Returns -1 before the view is created.
        return binding != null ? binding.viewPager.getCurrentItem() : -1;
    }

    @Override
    public void onTabDataChanged() {
        // Badge changes from TabManager refresh the bubble.
        updateBubbleVisibility();
    }

    @Override
    public void onAppChanged() {

    }
}
