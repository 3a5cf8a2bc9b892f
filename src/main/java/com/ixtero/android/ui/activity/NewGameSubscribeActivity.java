/*
 * Shows upcoming games in sections for today, tomorrow and later. HomePresenter.loadWarmApps(1)
 * runs on create, on pull-to-refresh, on error retry, and on login or logout. The presenter
 * answers through showLoading, showHomeApps or showLoadError. showHomeApps turns the returned map
 * into section entries for binding.moduleList, or shows an empty message when no section has
 * games.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.NewGameModuleListInfo;

import app.dialog.LoadingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.DimenUtils;

import app.binding.ActivityNewGameSubscribeBinding;

import app.presenter.HomePresenter;

/**
 * 新游预约
 */
public class NewGameSubscribeActivity extends BaseTitleActivity<HomePresenter> implements HomePresenter.HomeView {

    /**
     * Assigned in createContentView; initRefreshLayout and every presenter callback read it.
     */
    private ActivityNewGameSubscribeBinding binding;

    private LoadingHelper stateView;

    private void initRefreshLayout() {
        // The overlay wraps the refresh layout, so the loading, error and empty states cover the
        // list.
        stateView = new LoadingHelper(binding.refreshLayout);
        // 刷新颜色
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // 设置刷新指示器的位置
        binding.refreshLayout.setProgressViewOffset(
                false,   // 不缩放
                0,       // 起始位置
                250      // 结束位置(px)
        );
        // 设置下拉多远触发刷新
        binding.refreshLayout.setDistanceToTriggerSync(100);
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(()->loadData());
        // The first load is started here, so calling initRefreshLayout a second time would send a
        // second request.
        presenter.loadWarmApps(1);
    }

    @Override
    public void onLogin() {
        // Login and logout events can arrive after the screen has started closing; the reload is
        // skipped then.
        if (DimenUtils.isActivityAlive(this)) {
            presenter.loadWarmApps(1);
        }
    }

    @Override
    public void onLogout() {
        if (DimenUtils.isActivityAlive(this)) {
            presenter.loadWarmApps(1);
        }
    }

    @Override
    public void showLoadError() {
        // Stops the pull spinner before showing the error, so a later pull gesture works. The
        // error view's retry issues the same load.
        binding.refreshLayout.setRefreshing(false);
        stateView.showError(null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadWarmApps(1);
            }
        });
    }

    @Override
    protected View createContentView() {
        return (binding = ActivityNewGameSubscribeBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("新游预约");
        initRefreshLayout();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showLoading() {
        stateView.show();
    }

    /**
     * Pull-to-refresh uses the same request as every other trigger, so all of them end in the same
     * callbacks.
     */
    private void loadData() {
        presenter.loadWarmApps(1);
    }

    @Override
    public void showHomeApps(Map<String, List<AppInfo>> appMap) {
        stateView.hide();
        // Clears both the overlay and the pull spinner before rebuilding the sections.
        binding.refreshLayout.setRefreshing(false);
        List<NewGameModuleListInfo> moduleListInfoList = new ArrayList<>();
        if (appMap != null) {
            // A section is added only when its list exists and is non-empty. Sections always
            // appear as today, tomorrow, later, whatever the map's own order. For example, a map
            // with 2 games under "tomorrow" and an empty "after" yields only the "明天" section.
            if (appMap.get("today") != null && appMap.get("today").size() > 0) {
                NewGameModuleListInfo moduleListInfo = new NewGameModuleListInfo();
                moduleListInfo.setAppInfoList(appMap.get("today"));
                moduleListInfo.setLabel("今天");
                moduleListInfo.setNeedLeftLine(true);
                moduleListInfo.setNeedOpenTimeLabel(true);
                moduleListInfoList.add(moduleListInfo);
            }

            if (appMap.get("tomorrow") != null && appMap.get("tomorrow").size() > 0) {
                NewGameModuleListInfo moduleListInfo = new NewGameModuleListInfo();
                moduleListInfo.setAppInfoList(appMap.get("tomorrow"));
                moduleListInfo.setLabel("明天");
                moduleListInfo.setNeedLeftLine(true);
                moduleListInfo.setNeedOpenTimeLabel(true);
                moduleListInfoList.add(moduleListInfo);
            }

            if (appMap.get("after") != null && appMap.get("after").size() > 0) {
                NewGameModuleListInfo moduleListInfo = new NewGameModuleListInfo();
                moduleListInfo.setAppInfoList(appMap.get("after"));
                moduleListInfo.setLabel("未来");
                moduleListInfo.setNeedLeftLine(true);
                moduleListInfo.setNeedOpenTimeLabel(true);
                moduleListInfoList.add(moduleListInfo);
            }
        }

        // With no qualifying section, including a null map, setDatas is not called and the empty
        // message is shown instead.
        if (moduleListInfoList.size() > 0) {
            binding.moduleList.setDatas(moduleListInfoList);
        } else {
            stateView.showEmpty("暂时没有新游戏哦");
        }
    }
}
