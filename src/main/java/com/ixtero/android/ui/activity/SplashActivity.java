/*
 * Launch screen that gates startup on the privacy agreement, then hands off to MainActivity.
 * onCreate shows PrivacyDialog until the user agrees or exits the process. Once agreed, enterApp
 * initializes analytics and either jumps straight on for a flagged external caller or asks
 * ActivityPresenter for a launch ad. The presenter calls back showActivity with an ad image, which
 * AdImageTarget displays while CountdownHandler ticks the skip button down. onActivityFailed, the
 * skip and ad taps, and the countdown end all reach openMain, which finishes this screen.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import popup.PrivacyDialog;

import com.bumptech.glide.Glide;
import com.mob.MobSDK;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseMvpActivity;
import com.ta.utdid2.device.AlipayPrivacyPolicy;

import app.config.ActivityStack;
import app.config.AppInitializer;
import app.config.StoragePaths;

import app.dialog.MessageStore;

import app.presenter.ActivityPresenter;

import app.binding.SplashBinding;

import app.analytics.Analytics;

import util.DimenUtils;
import util.SdkHelper;

import report.PolicyReporter;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.internal.CancelAdapt;

public class SplashActivity extends BaseMvpActivity<ActivityPresenter> implements ActivityPresenter.ActivityView, CancelAdapt {

    SplashBinding binding;
    /**
     * Seconds shown on the skip button: the handler shows 3, 2, 1 a second apart, then jumps when
     * the value reaches 0.
     */
    private int countdown = 3;

    // ticks the skip countdown once per second with message 1
    static class CountdownHandler extends Handler {
        /**
         * Weak reference, so delayed messages do not keep a finished activity reachable.
         */
        private final WeakReference<SplashActivity> activityRef;

        public CountdownHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(final Message msg) {

            // If the activity is gone or unusable, the tick is dropped and no further tick is
            // scheduled, which ends the countdown.
            if (null == activityRef.get() || null == msg) return;

            if (msg.what != 1) return;
            final SplashActivity activity = activityRef.get();

            if (!DimenUtils.isActivityUsable(activity)) return;
            if (activity.countdown > 0) {
                // Post-decrement shows the current value, then stores one less for the next tick.
                activity.updateCountdownText(activity.countdown--);
                sendEmptyMessageDelayed(1, 1000);
            } else {
                // 倒计时结束，跳转到主界面
                activity.dispatchJump();
            }
        }
    }

    /**
     * Shared with AdImageTarget, both click listeners and onDestroy, which all remove message 1 to
     * stop the countdown.
     */
    CountdownHandler timerHandler;


    private void updateCountdownText(final int newCountdown) {

        if (!DimenUtils.isActivityAlive(this)) return;
        binding.skipButton.setText(String.format("跳过(%s秒)", newCountdown));
    }

    /**
     * Presenter callback that closes the privacy dialog if it was created.
     */
    @Override
    public void onSubmitSuccess() {

        if (!DimenUtils.isActivityAlive(this)) return;

        if (null != privacyDialog) {
            privacyDialog.dismiss();
        }
    }

    private PrivacyDialog privacyDialog;

    /**
     * The empty body swallows back presses, so the splash cannot be left mid-flow.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected View createContentView() {
        binding = SplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar lets content draw under it; styleSkipButton then pushes the
        // skip button down by the status bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);

        styleSkipButton();
        presenter.initPrivacyState();

        // 未同意隐私说明，先展示隐私
        if (!DimenUtils.isPrivacyAgreed()) {
            // Not cancelable by back or an outside tap, so only the two buttons close the flow.
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setNegativeButton("暂不使用", SplashActivity::exitApp);
            privacyDialog.setPositiveButton("同意并进入", this::onAgreePrivacy);
            privacyDialog.show();

        } else {
            // 已同意，初始化
            PolicyReporter.getInstance().reportGrant(1, null);
            MobSDK.submitPolicyGrantResult(true);
            AlipayPrivacyPolicy.agreePrivacy();
            enterApp();
        }
    }

    /**
     * Gives the skip button a rounded background with a 15dp radius; the top margin is applied
     * only when its parent uses RelativeLayout params.
     */
    private void styleSkipButton() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setDither(true);
        drawable.setCornerRadius(DimenUtils.dp(15.0F));
        drawable.setColor(Color.parseColor("#7F090909"));
        binding.skipButton.setBackground(drawable);

        if (binding.skipButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.skipButton.getLayoutParams();
            params.topMargin = DimenUtils.statusBarHeight(this);
            binding.skipButton.setLayoutParams(params);
        }
    }

    /**
     * Decline action: finishes every tracked activity, stops downloads, then ends the process.
     */
    private static void exitApp(View v) {
        ActivityStack.getInstance().finishAll();
        AppInitializer.getInstance().stopDownload(true);
        System.exit(0);
    }

    /**
     * Stores the agreement, then reports the grant and enables MobSDK and Alipay as the
     * already-agreed branch does. It adds directory setup and SdkHelper init, which that branch
     * does not call.
     */
    private void onAgreePrivacy(final View view) {

        MessageStore.getInstance().setPrivacyAgreed(true);
        PolicyReporter.getInstance().reportGrant(1, null);
        StoragePaths.ensureDirs();
        MobSDK.submitPolicyGrantResult(true);
        AlipayPrivacyPolicy.agreePrivacy();
        SdkHelper.getInstance().initAfterPrivacy();
        enterApp();
    }


    /**
     * Skips the ad only when another app started this screen for a result with skipSplashGame set.
     * getCallingPackage is null for plain launches, so those, own-package callers and a missing
     * extra all go to launchDefault.
     */
    private void enterApp() {
        initSdk();
        presenter.prepareLaunch();

        final String pkg = getCallingPackage();
        boolean skip = null != getIntent() && getIntent().getBooleanExtra("skipSplashGame", false);
        if (!TextUtils.isEmpty(pkg) && !pkg.equals(getPackageName()) && skip) {
            dispatchJump();
        } else {
            presenter.launchDefault();
        }
    }

    @Override
    public void onActivityFailed() {

        // The ad or launch request failed; it goes straight on unless the activity is already
        // gone.
        if (!DimenUtils.isActivityAlive(this)) return;

        dispatchJump();
    }

    private void initSdk() {
        Analytics.getInstance().init();
    }

    final void dispatchJump() {

        String jumpData = null;
        if (null != getIntent()) {
            final Uri data = getIntent().getData();
            if (null != data) {
                jumpData = data.getQueryParameter("jumpdata");
            }
        }
        openMain(jumpData);
    }


    /**
     * CLEAR_TOP clears activities above an existing MainActivity; the extra is set only for
     * non-empty jump data, and finish removes the splash from the back stack.
     */
    final void openMain(final String jumpData) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(jumpData)) {
            intent.putExtra("JUMP_KEY", jumpData);
        }

        startActivity(intent);
        overridePendingTransition(R.anim.app_fade_in, R.anim.app_fade_out);
        finish();
    }


    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Removing message 1 stops the countdown, so no later tick calls dispatchJump.
        super.onDestroy();
        if (null != timerHandler) {
            timerHandler.removeMessages(1);
        }
    }

    @Override
    public void showActivity(String imageUrl, final String jumpData) {
        if (!DimenUtils.isActivityAlive(this)) return;

        // Glide.with(this) ties the load to this activity's lifecycle; AdImageTarget takes over
        // once the image arrives.
        Glide.with(this).load(imageUrl).into(new AdImageTarget(this, jumpData));
    }
}
