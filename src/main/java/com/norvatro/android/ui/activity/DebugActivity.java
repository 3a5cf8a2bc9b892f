/*
 * Debug screen that shows the version name, version code and channel, and switches the backend
 * environment through a radio group. selectCurrentUrl checks the button for the stored environment
 * before bindListeners attaches the listener, so opening the screen does not trigger a switch. Any
 * later change stores the new environment, shows a toast, and shuts the whole app down three
 * seconds later so it restarts with the new setting.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;

import j5.BasePresenter;

import l4.AppUtils;

import m4.AgreementUrls;

import c4.AppManager;
import c4.ActivityTracker;

import o4.ActivityDebugBinding;

public class DebugActivity extends BaseTitleActivity {

    ActivityDebugBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityDebugBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initViews() {
        setTitleText("DEBUG");
        binding.tvVersionName.setText(AppUtils.getVersionName());
        binding.tvVersionCode.setText(String.valueOf(AppUtils.getVersionCode()));
        binding.tvChannel.setText(String.valueOf(AppUtils.getChannelId()));

        selectCurrentUrl();
    }

    private void selectCurrentUrl() {
        int environment = AgreementUrls.getEnvironment();
        RadioButton rbtn = null;
        // Stored environments 0, 1 and 2 map to the three buttons, and any other value leaves all
        // of them unchecked.
        switch (environment) {
            case 0:
                rbtn = binding.rbtnUrlOnline;
                break;
            case 1:
                rbtn = binding.rbtnUrlOnlineTest;
                break;
            case 2:
                rbtn = binding.rbtnUrlTest;
                break;
        }
        if (rbtn == null) return;
        rbtn.setChecked(true);
    }

    private void bindListeners() {
        binding.rgUrl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchEnvironment(checkedId);
            }
        });
    }

    private void switchEnvironment(int checkedId) {
        // An id outside the three buttons stores nothing, but the toast and shutdown below still
        // run.
        switch (checkedId) {
            case R.id.rbtn_url_online:
                AgreementUrls.setEnvironment(0);
                break;
            case R.id.rbtn_url_online_test:
                AgreementUrls.setEnvironment(1);
                break;
            case R.id.rbtn_url_test:
                AgreementUrls.setEnvironment(2);
                break;
        }
        showToast3("已切换环境，即将关闭，请重新打开App");
        // The 3000 ms delay keeps the toast readable before all activities finish and the process
        // exits.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().finishAllActivities();
                ActivityTracker.getInstance().exitApp(true);
                System.exit(0);
            }
        }, 3000);
    }
}
