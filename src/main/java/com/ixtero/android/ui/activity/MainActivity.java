/*
 * Hosts the app's five bottom-bar tabs as fragments in one container, showing one and hiding the
 * rest, and routes incoming intents to a tab or a jump target. onCreate restores shared state,
 * builds or recovers the fragments and applies the intent's tab and extras through
 * handleNewIntent. On a fresh start it then either dispatches a jump link or checks for a game to
 * auto-download. switchTab is the one place that changes the visible fragment: it records
 * currentTabId for onSaveInstanceState, updates the bottom bar, notifies TabManager and toggles
 * window grayscale. Badge changes arrive through onTabDataChanged, and login changes come through
 * the LoginStateReceiver presenter.
 */
package com.ixtero.android.ui.activity;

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

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseMvpActivity;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.SdkGlobalConfigInfo;

import app.config.AppInitializer;
import app.config.ServerConfig;
import manager.DialogManager;
import app.dialog.JumpHelper;
import app.config.UserSession;
import app.dialog.MessageStore;
import app.dialog.SdkConfigManager;
import manager.TabManager;
import app.dialog.UpdateHelper;
import app.home.GameSearchFragment;
import app.home.MineFragment;
import app.home.UserCenterFragment;
import app.login.NetEaseLoginHelper;
import app.presenter.LoginStateReceiver;
import app.ui.fragment.HomeFragment;
import app.ui.fragment.HomeFragment2;
import app.ui.fragment.WelfareCenterFragment;
import app.binding.MainActivityBinding;

import callback.PopupCallback;

import state.InstanceStateManager;

import app.analytics.Analytics;

import app.callback.BackPressable;

import popup.NoticePopupManager;
import popup.PopupManager;

import util.DimenUtils;

import callback.ResultCallback;

import startup.StartupManager;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 程序主入口页面
 */
public class MainActivity extends BaseMvpActivity<LoginStateReceiver> implements TabManager.TabListener, LoginStateReceiver.LoginStateListener {
    private MainActivityBinding binding;
    /**
     * switchTab compares this by identity with the target to skip a redundant transaction.
     */
    private Fragment currentFragment; //当前默认展示的Fragment
    private ArrayList<Fragment> fragments; //所有Fragment的集合
    /**
     * Time of the last back press that did not exit, in epoch milliseconds, used for the two-press
     * exit window.
     */
    private long lastBackPressTime; // 记录上一次点击时间
    /**
     * Index into fragments of the visible tab, saved under "currentTab" so the tab can be selected
     * again after recreation.
     */
    private int currentTabId; //保存当前fragment的tab索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters here: fragments must exist before handleNewIntent, which indexes them
        // and calls switchTab.
        InstanceStateManager.getInstance().restore(savedInstanceState);
        NetEaseLoginHelper.getInstance().init(this);
        initFragments(savedInstanceState);
        handleNewIntent(getIntent());

        // On first creation only, auto-download runs when no jump was dispatched, so a jump link
        // is not followed by an automatically opened game page.
        if (savedInstanceState == null && !handleJumpIntent(getIntent())) {
            checkAutoDownload();
        }

        //显示信息提示
        NoticePopupManager.getInstance().show(this, new PopupCallback() {
            @Override
            public void onAction() {
                // The notice popup's action selects a tab by clicking its bottom-bar view, so the
                // same path as a user tap runs.
                View v = findViewById(R.id.view_tab2);
                if (v != null) {
                    v.performClick();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from TabManager, matching the addListener call in initFragments.
        TabManager.getInstance().removeListener(this);
    }

    @Override
    protected View createContentView() {
        binding = MainActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can both switch the tab and carry a jump link; unlike onCreate, no
        // auto-download check follows.
        handleNewIntent(intent);
        handleJumpIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("currentTab", currentTabId);
        super.onSaveInstanceState(outState);
        // InstanceStateManager writes its shared state into the same bundle, and restore in
        // onCreate reads it back.
        InstanceStateManager.getInstance().save(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        int currentTab = savedInstanceState.getInt("currentTab");
        // Selects the saved tab again before the base class restores view state; if the key is
        // missing, the value is 0, the home tab.
        switchTab(currentTab);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // A fragment that implements BackPressable gets the press first, and returning true uses
        // it up.
        if (currentFragment != null && currentFragment instanceof BackPressable && ((BackPressable) currentFragment).onBackPressed()) {
            //什么都不做
        } else {
            // Exiting needs two presses within 2000 ms. A press at t=0 shows the toast and one at
            // t=1500 exits; one at t=2500 would only show the toast again and restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Before finishing, pending analytics are flushed and downloads are stopped.
                Analytics.getInstance().flush();
                AppInitializer.getInstance().stopDownload(true);
                finish();
            }
        }
    }

    @Override
    public void onTabDataChanged() {
        //更新底部未读消息通知
        refreshTabBadges();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The welfare popup is fetched only when no dialog is already showing, both on resume and
        // after login.
        if (!DialogManager.getInstance().isDialogShowing(this)) {
            PopupManager.getInstance().fetchAndShowWelfarePop(this);
        }
    }

    @Override
    public void onLoginSuccess() {
        if (!DialogManager.getInstance().isDialogShowing(this)) {
            PopupManager.getInstance().fetchAndShowWelfarePop(this);
        }
        UserSession.notifyLoginChanged();
    }

    @Override
    public void onLogout() {
        // 不需要特殊处理
    }

    @Override
    public LoginStateReceiver createPresenter() {
        return new LoginStateReceiver(this);
    }

    // 私有方法

    /**
     * 初始化Fragment
     */
    private void initFragments(Bundle savedInstanceState) {
        // The order of the fragments sets the tab indices 0–4 used by switchTab, the bottom bar
        // and the tags "FRAGMENT_TAG0" to "FRAGMENT_TAG4".
        fragments = new ArrayList<>();
        HomeFragment homeFragment = null;
        GameSearchFragment searchFragment = null;
        WelfareCenterFragment welfareFragment = null;
        UserCenterFragment centerFragment = null;
        MineFragment mineFragment = null;
        // 如果是通过保存的状态重建的，则通过tag获取已有的Fragment
        if (savedInstanceState != null) {
            // After recreation, the FragmentManager still holds the fragments switchTab added
            // under these tags. Reusing them keeps duplicates out of the container.
            homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG0");
            searchFragment = (GameSearchFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG1");
            welfareFragment = (WelfareCenterFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG2");
            centerFragment = (UserCenterFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG3");
            mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG4");
        }
        // 没有恢复出的Fragment则新建
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance();
        }
        if (searchFragment == null) {
            searchFragment = GameSearchFragment.newInstance();
        }
        if (welfareFragment == null) {
            welfareFragment = WelfareCenterFragment.newInstance();
        }
        if (centerFragment == null) {
            centerFragment = UserCenterFragment.newInstance();
        }
        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance();
        }
        fragments.add(homeFragment);
        fragments.add(searchFragment);
        fragments.add(welfareFragment);
        fragments.add(centerFragment);
        fragments.add(mineFragment);

        binding.viewBottombar.setOnItemClickListener(index -> switchTab(index));

        TabManager.getInstance().addListener(this);
        // Refreshes once here so the badges show before any change event arrives.
        refreshTabBadges();
        StartupManager.getInstance().init();
        UpdateHelper.getInstance().checkUpdate(true);
    }

    /**
     * Tab切换
     */
    private void switchTab(int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction(); //获取FragmentTransaction的实例
        // tabId must be 0–4; fragments.get throws for any other value.
        Fragment fragment = fragments.get(tabId);
        //判断是否需要更新UI,如果当前显示的Fragment和目标Fragment是同一个则无需更新UI
        if (currentFragment == fragment) {
            // Selecting the home tab again does not reload it; it moves HomeFragment to its
            // HomeFragment2 page.
            if (tabId == 0 && currentFragment != null && currentFragment instanceof HomeFragment) {
                // 重复点击首页时切换到指定子页
                ((HomeFragment) currentFragment).selectTabByClass(HomeFragment2.class);
            }
            return;
        }
        currentTabId = tabId;
        if (!fragment.isAdded()) { //如果目标Fragment未被添加，则添加
            // A fragment is added on its first selection and tagged with its index, so
            // initFragments can find it after recreation.
            transaction.add(R.id.main_pager, fragment, "FRAGMENT_TAG" + tabId);
        }
        if (currentFragment != null) { //如果当前Fragment不为空，则将其隐藏
            transaction.hide(currentFragment);
        }
        transaction.show(fragment); //显示目标Fragment
        transaction.commit();
        // Set at once, even though the commit runs later, so a second switchTab compares against
        // this target.
        currentFragment = fragment; //修改当前Fragment为目标Fragment
        // 更新底部
        binding.viewBottombar.setCurrentTab(tabId);
        notifyTabSelected();

        // 判断是否需要变色
        if (tabId == 0 && currentFragment instanceof HomeFragment) {
            // Grayscale applies only on the home tab, and only when ServerConfig.isGray is set.
            // The sub-tab style update is posted to run after this call returns.
            applyGrayscale(true);
            // 获取当前选中的tab
            binding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    if (currentFragment instanceof HomeFragment) {
                        ((HomeFragment) currentFragment).updateTabStyle(((HomeFragment) currentFragment).getCurrentTabIndex());
                    }
                }
            });
        } else {
            applyGrayscale(false);
        }
    }

    /**
     * 更新底部未读消息通知
     */
    private void refreshTabBadges() {
        if (binding.viewBottombar != null) {
            // Bottom-bar positions 1–4 show the TabManager badges for keys 2, 3, 4 and 7; position
            // 0 has no badge.
            binding.viewBottombar.setRedPointVisible(1, TabManager.getInstance().getTabBadge(2));
            binding.viewBottombar.setRedPointVisible(2, TabManager.getInstance().getTabBadge(3));
            binding.viewBottombar.setRedPointVisible(3, TabManager.getInstance().getTabBadge(4));
            binding.viewBottombar.setRedPointVisible(4, TabManager.getInstance().getTabBadge(7));
        }
    }

    private boolean handleJumpIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        // The extra is URL-decoded, parsed into a JumpInfo and dispatched. True means a dispatch
        // happened; false covers a missing extra or any exception while decoding, parsing or
        // dispatching.
        String data = intent.getStringExtra("JUMP_KEY");
        if (!TextUtils.isEmpty(data)) {
            try {
                JumpHelper.dispatchJumpSimple(JumpInfo.objectFromData(URLDecoder.decode(data)));
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 处理tab切换操作
     *
     * @param intent 携带切换tab的Intent
     */
    private void handleNewIntent(Intent intent) {
        int index = 0;
        if (intent != null) {
            // Uses tab 0 when no JUMP_TAB_ID is given.
            index = intent.getIntExtra("JUMP_TAB_ID", 0);
        }

        // All of the intent's extras are merged into the target fragment's arguments, and putAll
        // overwrites keys that already exist.
        if (intent.getExtras() != null && fragments.get(index) != null) {
            Fragment fragment = fragments.get(index);
            Bundle args = fragment.getArguments();
            if (args == null) {
                fragment.setArguments(intent.getExtras());
            } else {
                args.putAll(intent.getExtras());
                fragment.setArguments(args);
            }
        }

        switchTab(index); //执行切换
    }

    /**
     * 通知当前选中的tab
     */
    private void notifyTabSelected() {
        // Reads the bar's current tab back and maps positions 1–4 to TabManager keys 2, 3, 4 and
        // 5; position 0 sends nothing.
        int selectedTabId = binding.viewBottombar.getCurrentTabId();
        switch (selectedTabId) {
            case 1:
                TabManager.getInstance().notifyTab(2);
                break;
            case 2:
                TabManager.getInstance().notifyTab(3);
                break;
            case 3:
                TabManager.getInstance().notifyTab(4);
                break;
            case 4:
                TabManager.getInstance().notifyTab(5);
                break;
        }
    }

    /**
     * 自动下载游戏
     */
    private void checkAutoDownload() {
        // The activity's hashCode, as a string, is passed as the request key.
        SdkConfigManager.getInstance().fetchGlobalConfig(String.valueOf(hashCode()), new ResultCallback<SdkGlobalConfigInfo>() {
            @Override
            public void onResult(SdkGlobalConfigInfo config) {
                String appId = null;
                // Uses the configured id when it is positive and otherwise the default id; with
                // neither, nothing happens.
                if (config != null && config.getAutoDownloadAppId() > 0) {
                    appId = String.valueOf(config.getAutoDownloadAppId());
                }
                if (TextUtils.isEmpty(appId)) {
                    appId = DimenUtils.getDefaultAppId();
                }
                if (TextUtils.isEmpty(appId))
                    return;

                String appIds = MessageStore.getInstance().getAutoDownloadIds();
                // The stored ids form a comma list, so each id starts auto-download at most once.
                // With "12,34" stored, id "56" is appended to give "12,34,56" and its detail page
                // opens, while "34" is skipped. Matching is by whole entry, so "3" does not match
                // "34".
                if (TextUtils.isEmpty(appIds) || !Arrays.asList(appIds.split(",")).contains(appId)) {
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(appIds)) {
                        builder.append(appIds).append(',');
                    }
                    appIds = builder.append(appId).toString();
                    MessageStore.getInstance().setAutoDownloadIds(appIds);
                    JumpHelper.openGameDetailAutoDownload(appId);
                }
            }
        });
    }

    private void applyGrayscale(boolean newState) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns the whole window gray and 1 leaves colours unchanged, so calling with
        // false undoes an earlier true.
        float saturation = (ServerConfig.isGray && newState) ? 0 : 1;
        cm.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The filter is set on the decor view's hardware layer paint, so it covers every view in
        // the window.
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
