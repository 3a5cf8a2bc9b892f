/*
 * Limited-time discount list: VipPresenter fills the AppInfo list rendered by SearchAppAdapter and
 * reports the remaining discount time through setVipEndTime. A header inflated in getHeaderView
 * holds the countdown text. A CountDownTimer updates that text every second until it shows the
 * finished state. An onItemChanged call with an app opens that game's detail page.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import adapter.SearchAppAdapter;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui.widget.CountDownTimer;

import app.dialog.JumpHelper;

import java.util.concurrent.TimeUnit;

import app.binding.TimeLimitDiscountHeaderBinding;

import app.presenter.VipPresenter;

import recycler.RecyclerViewPools;

public class TimeLimitDiscountActivity extends BaseListActivity<VipPresenter, AppInfo> implements VipPresenter.VipView {

    /**
     * Only one timer runs at a time: setVipEndTime cancels the previous one, and onDestroy cancels
     * the last.
     */
    private CountDownTimer countDownTimer;
    private TimeLimitDiscountHeaderBinding binding;

    /**
     * time is in seconds and is scaled to milliseconds for the timer; for example, 90 gives a
     * 90000 ms countdown ticking every 1000 ms, while zero or less hides the header.
     */
    @Override
    public void setVipEndTime(long time) {

        if (null != countDownTimer) {
            countDownTimer.cancel();
        }

        if (time <= 0) {
            // binding stays null until getHeaderView is called, so header updates are skipped
            // before then.
            if (null != binding) {
                binding.getRoot().setVisibility(View.GONE);
            }
        } else {

            // The header becomes visible only on the first onTick; onRefresh and onFinish just
            // rewrite the text.
            countDownTimer = new CountDownTimer(time * 1000L, 1000L) {
                @Override
                public void onTick(final long millisUntilFinished) {

                    if (null != binding) {
                        binding.getRoot().setVisibility(View.VISIBLE);
                        binding.tvCountDown.setText("倒计时：" + formatCountdown(millisUntilFinished));
                    }

                }

                @Override
                public void onFinish() {
                    if (null != binding) {
                        binding.tvCountDown.setText("已结束");

                    }
                }

                @Override
                public void onRefresh(final long millisUntilFinished) {
                    if (null != binding) {
                        binding.tvCountDown.setText("倒计时：" + formatCountdown(millisUntilFinished));

                    }
                }
            };

            countDownTimer.start();
        }

    }


    /**
     * Splits millis into whole days, hours, minutes and seconds by subtracting the larger units;
     * for example, 90061000 ms gives 1天1小时1分钟1秒.
     */
    private String formatCountdown(long millis) {
        // 获取天
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        // 获取小时
        long hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis));
        // 获取分钟
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
        // 获取秒
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
        // 获取毫秒
        long milliseconds = TimeUnit.MILLISECONDS.toMillis(millis) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(millis));
        return String.format("%d天%d小时%d分钟%d秒", days, hours, minutes, seconds);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Uses the pool from RecyclerViewPools, so this list can reuse item views with any other
        // RecyclerView given the same pool.
        recyclerView.setRecycledViewPool(RecyclerViewPools.getSharedPool());
    }

    @Override
    public String getEmptyText() {
        return "暂无限时折扣游戏哦";
    }

    @Override
    public View getHeaderView() {
        // Also stores the header binding that setVipEndTime and the timer callbacks write to; the
        // header spans full width and wraps its height.
        binding = TimeLimitDiscountHeaderBinding.inflate(getLayoutInflater());
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return binding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("限时折扣");
    }

    @Override
    protected SearchAppAdapter createAdapter() {
        return new SearchAppAdapter();
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onItemChanged(final int position, final AppInfo appInfo) {
        // A null app is ignored; otherwise the game detail opens by app id.
        if (null != appInfo) {
            JumpHelper.openGameDetail(appInfo.getAppId());
        }
    }

}
