/*
 * Shows a paged list of activity entries for one app and opens an entry's link when it is tapped.
 * newInstance stores the app id under "app_id", readArguments copies it into appId, and
 * createPresenter hands it to the presenter, so the presenter gets a non-null id only if
 * readArguments has run first.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import app.adapter.ActivityListAdapter;
import app.dialog.JumpHelper;
import app.presenter.ActivityListPresenter;

import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.ActivityInfo;

public class ActivityListFragment extends BaseListFragment<ActivityListPresenter, ActivityInfo> implements ActivityListPresenter.ActivityView {
    private String appId;


    @Override
    protected void readArguments() {
        // Without arguments appId stays null and the presenter is built with null.
        if (getArguments() != null) {
            appId = getArguments().getString("app_id");
        }
    }

    @Override
    protected ActivityListAdapter createAdapter() {
        return new ActivityListAdapter();
    }

    public static ActivityListFragment newInstance(String appId) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("app_id", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this, appId);
    }

    @Override
    public String getHeaderText() {
        return "暂无活动哦！";
    }

    @Override
    public void onItemChanged(int position, ActivityInfo activityInfo) {
        // Entries with no URL are ignored, so tapping them does nothing.
        if (activityInfo == null || TextUtils.isEmpty(activityInfo.getUrl())) {
            return;
        }
        JumpHelper.openUrlLink(activityInfo.getUrl());

    }
}
