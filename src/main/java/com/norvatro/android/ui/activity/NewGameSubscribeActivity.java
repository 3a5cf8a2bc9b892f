/*
 * Shows upcoming new games grouped by release day inside a pull-to-refresh layout. onCreate calls
 * initSwipeRefresh, which builds the state helper around the refresh layout and sends the first
 * request. The presenter then calls back showLoading, showGroupedApps or showError.
 * showGroupedApps turns the map into labelled sections for the module list view, or shows the
 * empty message when there are none. Pull-to-refresh, the error retry and both network callbacks
 * all call presenter.loadData(1) again.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.NewGameModuleListInfo;

import d4.CommentEmptyViewBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import l4.AppUtils;

import o4.NewGameSubscribeBinding;

import r4.NewGameSubscribePresenter;

/**
 * 预约新游
 */
public class NewGameSubscribeActivity extends BaseTitleActivity<NewGameSubscribePresenter>
        implements NewGameSubscribePresenter.NewGameSubscribeView {
    private NewGameSubscribeBinding binding;
    /**
     * Wraps refreshLayout to switch between content, loading, empty and error states; it is null
     * until initSwipeRefresh runs, so every view callback depends on that having happened first.
     */
    private CommentEmptyViewBuilder stateHelper;

    @Override
    protected View createContentView() {
        binding = NewGameSubscribeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public NewGameSubscribePresenter createPresenter() {
        return new NewGameSubscribePresenter(this);
    }

    private void initSwipeRefresh() {
        // Created before the first loadData call below, so a loading or result callback always
        // finds a helper; binding must already be set when this runs.
        stateHelper = new CommentEmptyViewBuilder(binding.refreshLayout);

        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_purple);
        binding.refreshLayout.s(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);
        binding.refreshLayout.setOnRefreshListener(this::reloadData);
        presenter.loadData(1);
    }

    private void reloadData() {
        presenter.loadData(1);
    }

    @Override
    public void showGroupedApps(Map<String, List<AppInfo>> groups) {
        // The loading state and any refresh spinner are cleared first, so both end even when the
        // result turns out empty.
        stateHelper.hide();
        binding.refreshLayout.setRefreshing(false);
        List<NewGameModuleListInfo> list = new ArrayList<>();
        // Only the keys today, tomorrow and after are read, in that order, so sections always
        // appear as 今天, 明天, 未来; other keys are ignored, and a null map falls through to the empty
        // state.
        if (groups != null) {
            NewGameModuleListInfo moduleList;
            //今天
            if (groups.get("today") != null && groups.get("today").size() > 0) {
                moduleList = new NewGameModuleListInfo();
                moduleList.setAppInfoList(groups.get("today"));
                moduleList.setLabel("今天");
                moduleList.setNeedLeftLine(true);
                moduleList.setNeedOpenTimeLabel(true);
                list.add(moduleList);
            }
            //明天
            if (groups.get("tomorrow") != null && groups.get("tomorrow").size() > 0) {
                moduleList = new NewGameModuleListInfo();
                moduleList.setAppInfoList(groups.get("tomorrow"));
                moduleList.setLabel("明天");
                moduleList.setNeedLeftLine(true);
                moduleList.setNeedOpenTimeLabel(true);
                list.add(moduleList);
            }
            // 未来
            if (groups.get("after") != null && groups.get("after").size() > 0) {
                moduleList = new NewGameModuleListInfo();
                moduleList.setAppInfoList(groups.get("after"));
                moduleList.setLabel("未来");
                moduleList.setNeedLeftLine(true);
                moduleList.setNeedOpenTimeLabel(true);
                list.add(moduleList);
            }
        }
        // An empty list is never handed to the view; the empty message shows instead, which also
        // covers a null map.
        if (list.size() > 0) {
            binding.moduleListView.setDatas(list);
        } else {
            stateHelper.showEmpty("暂时没有新游戏哦");
        }
    }

    @Override
    public void showLoading() {
        stateHelper.showLoading();
    }

    @Override
    public void showError() {
        binding.refreshLayout.setRefreshing(false);
        // The retry tap repeats the same loadData(1) request as the first load and
        // pull-to-refresh.
        stateHelper.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData(1);
            }
        });
    }

    @Override
    public void onNetworkConnected() {
        // Reloads only when AppUtils reports an available network, so a connect event with no
        // usable network does nothing.
        if (AppUtils.isNetworkAvailable(this)) {
            presenter.loadData(1);
        }
    }

    @Override
    public void onNetworkChanged() {
        if (AppUtils.isNetworkAvailable(this)) {
            presenter.loadData(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("新游预约");
        // Runs after super.onCreate and setTitleText, so the refresh view is configured and the
        // first request sent only once the layout is in place.
        initSwipeRefresh();
    }
}
