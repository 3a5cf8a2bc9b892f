/*
 * Debug screen that shows the version name, version code and build code and switches the server
 * environment through a radio group. Picking a button stores environment 2, 1 or 0 through
 * AgreementUrls, shows a toast, and after 3 seconds closes all activities, stops downloads and
 * ends the process, so the next launch uses the new setting.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import mvp.BasePresenter;

import util.DimenUtils;

import app.binding.DebugBinding;

import app.config.ActivityStack;
import app.config.AppInitializer;

import api.AgreementUrls;

/**
 * 调试界面
 */

public class DebugActivity extends BaseTitleActivity {
    DebugBinding binding;

    @Override
    protected View createContentView() {
        binding = DebugBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The radio button is checked before the listener is attached. Otherwise the programmatic
        // setChecked would fire onCheckedChanged and switch the environment and exit.
        populateViews();
        bindListeners();
    }

    private void populateViews() {
        setTitleText("DEBUG");

        binding.tvVersionName.setText(DimenUtils.getVersionName());
        binding.tvVersionCode.setText(String.valueOf(DimenUtils.getVersionCode()));
        binding.tvBuildCode.setText(String.valueOf(DimenUtils.getBuildCode()));

        selectEnvRadio();
    }

    /**
     * 根据当前环境选择对应的按钮
     */
    private void selectEnvRadio() {
        // Environment 1 maps to the online-test button, 2 to test and 0 to online; any other value
        // leaves every button unchecked.
        int env = AgreementUrls.getEnvironment();
        switch (env) {
            case 1:
                binding.rbtnUrlOnlineTest.setChecked(true);
                break;
            case 2:
                binding.rbtnUrlTest.setChecked(true);
                break;
            case 0:
                binding.rbtnUrlOnline.setChecked(true);
                break;
        }
    }

    private void bindListeners() {
        binding.rgUrl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int select) {
                // select is the view id of the newly checked radio button.
                switchEnvironment(select);
            }
        });
    }

    /**
     * 根据选择的环境 切换
     */
    private void switchEnvironment(int select) {
        switch (select) {
            case R.id.rbtn_url_test:
                AgreementUrls.setEnvironment(2);
                break;
            case R.id.rbtn_url_online_test:
                AgreementUrls.setEnvironment(1);
                break;
            case R.id.rbtn_url_online:
                AgreementUrls.setEnvironment(0);
                break;
        }
        showToast("已切换环境，即将关闭，请重新打开App");
        // The 3000 ms delay on a new Handler lets the toast be seen before everything shuts down.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityStack.getInstance().finishAllSafely();
                AppInitializer.getInstance().stopDownload(true);
                // Activities are finished and downloads stopped before the process ends.
                System.exit(0);
            }
        }, 3000);
    }
}
