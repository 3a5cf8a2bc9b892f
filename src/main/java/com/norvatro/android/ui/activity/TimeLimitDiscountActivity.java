/*
 * Shows the time-limited discount game list on top of the base list screen, with a header that
 * counts down to the end of the discount. The presenter supplies the remaining time through
 * startCountDown. That method replaces any running CountDown and formats each tick through
 * formatCountDown into the header that getCustomView inflated. Tapping a row opens that game's
 * detail page, and onDestroy cancels the timer.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.ui.widget.CountDown;

import helper.AppRouter;

import java.util.concurrent.TimeUnit;

import recycler.ViewPoolHelper;

import databinding.HeaderTimeLimitBinding;

import mvp.TimeLimitPresenter;

import adapter.ListPageConfig;

/**
 * 限时折扣游戏列表页
 */
public class TimeLimitDiscountActivity extends BaseListActivity<TimeLimitPresenter, AppInfo> implements TimeLimitPresenter.TimeLimitView {
    private HeaderTimeLimitBinding headerBinding;
    /**
     * Kept in a field so that a new countdown or onDestroy can cancel the one already running.
     */
    private CountDown countDownTimer;

    /**
     * 将毫秒转为“天+时+分+秒”格式的倒计时文本
     *
     * @param time 剩余时间（毫秒）
     * @return 格式化后的字符串
     */
    private String formatCountDown(long time) {
        // Each unit is the total in that unit minus what the larger units already cover. For
        // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as "1天1小时1分钟1秒".
        long days = TimeUnit.MILLISECONDS.toDays(time);
        long hours = TimeUnit.MILLISECONDS.toHours(time) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(time));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time));
        long milliseconds = TimeUnit.MILLISECONDS.toMillis(time) - TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(time));
        return String.format("%d天%d小时%d分钟%d秒", days, hours, minutes, seconds);
    }

    @Override
    public String getEmptyText() {
        return "暂无限时折扣游戏哦";
    }

    @Override
    public void startCountDown(long countDown) {
        // Cancelling first stops two timers from writing to the same text view when the presenter
        // reports a new value.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Zero or a negative value hides the whole header instead of showing a finished countdown.
        if (countDown <= 0) {
            if (headerBinding != null) {
                headerBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            // The argument is multiplied by 1000, so it arrives in seconds, and the timer reports
            // every 1000 ms.
            countDownTimer = new CountDown(countDown * 1000L, 1000L) {
                @Override
                public void onFinish() {
                    if (headerBinding != null) {
                        headerBinding.tvCountDown.setText("已结束");
                    }
                }

                @Override
                public void onProgress(long millisLeft) {
                    if (headerBinding != null) {
                        headerBinding.tvCountDown.setText("倒计时：" + formatCountDown(millisLeft));
                    }

                }

                @Override
                public void onTick(long left) {
                    if (headerBinding != null) {
                        // Visibility is set on each tick, so a header hidden earlier for a
                        // non-positive value appears again once a new countdown runs.
                        headerBinding.getRoot().setVisibility(View.VISIBLE);
                        headerBinding.tvCountDown.setText("倒计时：" + formatCountDown(left));
                    }
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public View getCustomView() {
        // Stores the binding so the countdown callbacks can reach its text view. They null-check
        // it because it is only set here.
        headerBinding = HeaderTimeLimitBinding.inflate(getLayoutInflater());
        headerBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return headerBinding.getRoot();
    }

    @Override
    protected void initListViews() {
        super.initListViews();
        // Set after the base setup so this list shares recycled item views through the pool that
        // ViewPoolHelper returns.
        recyclerView.setRecycledViewPool(ViewPoolHelper.getSharedPool());
    }

    @Override
    public TimeLimitPresenter createPresenter() {
        return new TimeLimitPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("限时折扣");
    }

    @Override
    protected ListPageConfig createAdapter() {
        return new ListPageConfig();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Null rows are ignored. Otherwise the app id and name go to the detail route.
        if (data != null) {
            AppRouter.openAppDetail(data.getAppId(), data.getAppName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
