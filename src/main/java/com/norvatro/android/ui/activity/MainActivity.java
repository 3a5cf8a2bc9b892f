/*
 * Hosts the app's five main tab fragments in one container and switches between them from the
 * bottom bar, reusing fragments restored by tag after recreation. Incoming intents can select a
 * tab, pass extras to that tab's fragment, and carry an encoded jump route, which is tried once
 * the tab is set up. Tab badges are pulled from BottomTabController, which this activity listens
 * to between initFragments and onDestroy. The home tab alone may render the window in grayscale,
 * and two back presses within two seconds exit the app.
 */
package com.norvatro.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import core.ActivityTracker;
import core.AppState;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseMvpActivity;
import com.norvatro.android.data.entity.JumpInfo;
import com.norvatro.android.ui.widget.bottombar.HomeBottomBar;

import manager.AppRouter;
import manager.ActivityWatcher;
import manager.AuthStateChecker;
import manager.BottomTabController;
import manager.ForegroundMonitor;
import manager.NetworkMonitor;
import manager.SettingsStore;

import java.net.URLDecoder;
import java.util.ArrayList;

import utils.AppUtils;
import utils.SdkInitializer;

import databinding.MainLayoutBinding;

import presenter.MainPresenter;

import fragment.CategoryFragment;
import fragment.ForumFragment;
import fragment.HomeFragment;
import fragment.MineFragment;
import fragment.ShopFragment;

import state.NetworkClient;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements BottomTabController.TabBadgeListener, MainPresenter.MainView {

    private MainLayoutBinding binding;
    /**
     * Indexed by bar position 0 to 4 as home, category, mine, forum and shop, the same order as
     * the tags FRAGMENT_TAG0 to FRAGMENT_TAG4.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Null until the first switchToTab, so the first switch always goes through.
     */
    private Fragment currentFragment;
    /**
     * Changes only on a real switch; saved in onSaveInstanceState and re-selected in
     * onRestoreInstanceState.
     */
    private int currentTab;
    /**
     * Starts at 0, so the first back press always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Keeps a comma-separated list of device ids in SettingsStore and reports an id only the first
     * time it is added; an empty id does nothing.
     */
    private void recordDeviceId() {
        String deviceId = AppUtils.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        String storedIds = SettingsStore.getInstance().getDeviceIds();
        // Wrapping both sides in commas matches whole entries only. With stored "a1,b2" and id
        // "b2", ",a1,b2," contains ",b2,", so nothing happens; id "b" is not found and the list
        // becomes "a1,b2,b".
        if (!TextUtils.isEmpty(storedIds) && ("," + storedIds + ",").contains("," + deviceId + ",")) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(storedIds)) {
            builder.append(storedIds).append(',');
        }
        builder.append(deviceId);
        SettingsStore.getInstance().saveDeviceIds(builder.toString());
        AppRouter.trackDeviceId(deviceId);
    }

    private boolean handleJumpIntent(Intent intent) {
        if (intent != null) {
            String jumpKey = intent.getStringExtra("JUMP_KEY");
            if (!TextUtils.isEmpty(jumpKey)) {
                try {
                    // The one-argument URLDecoder.decode uses the platform default charset. Any
                    // exception while decoding, parsing or routing returns false, and onCreate
                    // then records the device id.
                    JumpInfo jumpInfo = JumpInfo.objectFromData(URLDecoder.decode(jumpKey));
                    AppRouter.route(jumpInfo);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void onRefreshDone() {}

    private void initFragments(Bundle savedState) {
        fragments = new ArrayList<>();
        HomeFragment home = null;
        CategoryFragment category = null;
        MineFragment mine = null;
        ForumFragment forum = null;
        ShopFragment shop = null;
        if (savedState != null) {
            // After recreation, fragments saved under these tags are reused so that no duplicates
            // are added; any not found is created fresh below.
            home = (HomeFragment) getSupportFragmentManager().i0("FRAGMENT_TAG0");
            category = (CategoryFragment) getSupportFragmentManager().i0("FRAGMENT_TAG1");
            mine = (MineFragment) getSupportFragmentManager().i0("FRAGMENT_TAG2");
            forum = (ForumFragment) getSupportFragmentManager().i0("FRAGMENT_TAG3");
            shop = (ShopFragment) getSupportFragmentManager().i0("FRAGMENT_TAG4");
        }
        HomeFragment home2 = home == null ? HomeFragment.newInstance() : home;
        CategoryFragment category2 = category == null ? CategoryFragment.newInstance() : category;
        MineFragment mine2 = mine == null ? MineFragment.newInstance() : mine;
        ForumFragment forum2 = forum == null ? ForumFragment.newInstance() : forum;
        ShopFragment shop2 = shop == null ? ShopFragment.newInstance() : shop;
        fragments.add(home2);
        fragments.add(category2);
        fragments.add(mine2);
        fragments.add(forum2);
        fragments.add(shop2);
        // The listener registered here is removed again in onDestroy.
        binding.bottomBar.setOnItemClickListener(tabIndex -> switchToTab(tabIndex));
        BottomTabController.getInstance().register(this);
        refreshTabBadges();
        SdkInitializer.init();
        NetworkMonitor.getInstance().startMonitoring(true);
    }

    private void switchToTab(int tabIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().l();
        Fragment target = fragments.get(tabIndex);

        // Re-selecting the current tab runs no transaction; on the home tab it scrolls home back
        // to the top.
        if (currentFragment == target) {
            if (tabIndex == 0 && currentFragment != null && (currentFragment instanceof HomeFragment)) {
                ((HomeFragment) currentFragment).scrollToTop(0);
            }
            return;
        }
        currentTab = tabIndex;
        if (!target.J0()) {
            // The tag is "FRAGMENT_TAG" plus the index, for example "FRAGMENT_TAG3" for tab 3, the
            // names initFragments looks up on restore.
            transaction.c(R.id.main_pager, target, "FRAGMENT_TAG" + tabIndex);
        }
        if (currentFragment != null) {
            transaction.o(currentFragment);
        }
        transaction.u(target);
        transaction.h();
        currentFragment = target;

        binding.bottomBar.setCurrentTab(tabIndex);
        syncTabSelection();

        // 切换到首页时，根据灰度模式重新应用灰度状态
        if (tabIndex == 0 && currentFragment instanceof HomeFragment) {
            // Grayscale takes effect only when AppState.grayscaleMode is also set; switching to
            // any other tab clears it.
            setGrayscaleMode(true);
            // Posted to run after the current pass, and it rechecks the fragment type in case the
            // tab changed in between.
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    if (currentFragment instanceof HomeFragment) {
                        HomeFragment home = (HomeFragment) currentFragment;
                        home.setCurrentPage(home.getCurrentPage());
                    }
                }
            });
        } else {
            // 其他页面关闭灰度
            setGrayscaleMode(false);
        }
    }

    private void refreshTabBadges() {
        if (binding.bottomBar != null) {
            // Bar positions 1 to 4 read controller badge keys 2, 3, 4 and 7; position 0 gets no
            // badge.
            binding.bottomBar.setRedPointVisible(1, BottomTabController.getInstance().hasBadge(2));
            binding.bottomBar.setRedPointVisible(2, BottomTabController.getInstance().hasBadge(3));
            binding.bottomBar.setRedPointVisible(3, BottomTabController.getInstance().hasBadge(4));
            binding.bottomBar.setRedPointVisible(4, BottomTabController.getInstance().hasBadge(7));
        }
    }

    private void handleTabIntent(Intent intent) {
        // A missing extra or a null intent selects tab 0.
        int tabIndex = intent != null ? intent.getIntExtra("JUMP_TAB_ID", 0) : 0;
        // Extras go to the fragment at tabIndex before the tab is shown; when F returns a Bundle
        // they are merged into it with putAll, so intent values replace matching keys.
        if (intent.getExtras() != null) {
            Fragment fragment = fragments.get(tabIndex);
            if(fragment != null) {
                Bundle fragBundle = fragment.F();
                Bundle extras = intent.getExtras();
                if (fragBundle == null) {
                    fragment.D2(extras);
                } else {
                    fragBundle.putAll(extras);
                    fragment.D2(fragBundle);
                }
            }
        }
        switchToTab(tabIndex);
    }

    private void setGrayscaleMode(boolean shouldApply) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 draws in grayscale and 1 leaves colours unchanged; set as a hardware-layer
        // paint on the decor view, the filter covers the whole window.
        colorMatrix.setSaturation((AppState.grayscaleMode && shouldApply) ? 0.0f : 1.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    private void syncTabSelection() {
        // Maps bar tab ids 1 to 4 to controller tabs 2, 3, 4 and 5; tab 0 sets nothing.
        int tabId = binding.bottomBar.getCurrentTabId();
        if (tabId == 1) {
            BottomTabController.getInstance().setActiveTab(2);
        } else if (tabId == 2) {
            BottomTabController.getInstance().setActiveTab(3);
        } else if (tabId == 3) {
            BottomTabController.getInstance().setActiveTab(4);
        } else if (tabId == 4) {
            BottomTabController.getInstance().setActiveTab(5);
        }
    }

    @Override
    public void onBadgeUpdate() {
        refreshTabBadges();
    }

    @Override
    protected View createContentView() {
        binding = MainLayoutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onSessionReady() {
        // Marks that login is needed when not authenticated, then notifies ActivityWatcher
        // listeners; onResume clears the flag.
        if (!AuthStateChecker.getInstance().isAuthenticated(this)) {
            ForegroundMonitor.getInstance().setNeedLogin(true);
        }
        ActivityWatcher.getInstance().notifyListeners();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * tabIndex is a bar position, passed straight through without the key mapping used in
     * refreshTabBadges.
     */
    public void setTabBadge(int tabIndex, boolean visible) {
        if (binding.bottomBar != null) {
            binding.bottomBar.setRedPointVisible(tabIndex, visible);
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // A second press within 2000 ms exits. First press at t=0 shows the toast; a second at
        // t=1500 exits; one at t=2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            showToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityTracker.getInstance().exitApp(true);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkClient.getInstance().restoreState(savedInstanceState);
        // Fragments must exist before handleTabIntent indexes into them.
        initFragments(savedInstanceState);
        handleTabIntent(getIntent());
        // The device id is recorded only when no jump route was handled.
        if (!handleJumpIntent(getIntent())) {
            recordDeviceId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the badge listener added in initFragments.
        BottomTabController.getInstance().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can change the tab and run a jump route, but the device id is not recorded
        // here.
        handleTabIntent(intent);
        handleJumpIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when the key is absent, giving the home tab.
        switchToTab(savedInstanceState.getInt("currentTab"));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AuthStateChecker.getInstance().isAuthenticated(this)) {
            ForegroundMonitor.getInstance().setNeedLogin(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentTab", currentTab);
        super.onSaveInstanceState(outState);
        // Network client state is saved alongside and read back in onCreate.
        NetworkClient.getInstance().saveState(outState);
    }
}
