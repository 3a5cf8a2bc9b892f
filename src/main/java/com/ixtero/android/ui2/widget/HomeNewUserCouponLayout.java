/*
 * Shows a new-user coupon banner. setData decides from the activity info whether to show the
 * banner, loads its image with Glide, makes a tap open the activity's jump target, and fills a
 * remaining-time label. Logged-in users get a CountDownTimer with a one-minute interval that
 * rewrites the label and hides the banner at the end. Others get the time written once. Every view
 * update is skipped while detached is true, and the timer is cancelled when the view leaves the
 * window.
 */
package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.data.entity.NewUserActivityInfo;
import com.ixtero.android.ui.widget.CountDownTimer;

import app.binding.CouponLayoutBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;

import java.util.concurrent.TimeUnit;

public class HomeNewUserCouponLayout extends BaseConstraintLayout<CouponLayoutBinding> {
    /**
     * Last value passed to setData, null included. The tap handler reads it at click time, so a
     * later call changes the jump target or disables it.
     */
    private NewUserActivityInfo activityInfo;
    private CountDownTimer countDownTimer;
    /**
     * Guard checked before every view update in setData and its callbacks; while it is true,
     * setData returns at once without changing anything.
     */
    private boolean detached;

    public HomeNewUserCouponLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNewUserCouponLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_home_new_user_coupon;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running timer so it no longer fires callbacks into this view after it leaves the
        // window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setData(NewUserActivityInfo info) {
        if (detached) {
            return;
        }
        // Stored before validation, so a rejected info still replaces the old one. A null info
        // makes the tap handler do nothing.
        this.activityInfo = info;
        // Hides the banner and stops any timer when info is missing or switched off (isShow 0), or
        // has no end time, image URL or jump object, or has already ended. endTime is in seconds,
        // so an endTime of 1,000 is compared as 1,000,000 ms against the current clock.
        if (info == null || info.getIsShow() == 0 || activityInfo.getEndTime() == 0 || activityInfo.getEndTime() * 1000L <= System.currentTimeMillis() || TextUtils.isEmpty(activityInfo.getImgUrl()) || activityInfo.getActObj() == null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
            }
            return;
        }
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        // The image is loaded against the application context, so the request is not tied to this
        // view's lifecycle. For that reason the result callback rechecks detached before touching
        // the views, and the click listener is installed only once an image has arrived.
        Glide
                .with(getContext().getApplicationContext())
                .load(activityInfo.getImgUrl())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (detached == false) {
                            contentBinding.ivCoupon.setImageDrawable(resource);
                            contentBinding.ivCoupon.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (activityInfo != null) {
                                        JumpHelper.dispatchJumpSimple(activityInfo.getActObj());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

        // Remaining time in ms, positive here because the ended case returned above; endTime 1,000
        // s with the clock at 940,000 ms gives 60,000.
        long millis = activityInfo.getEndTime() * 1000L - System.currentTimeMillis();

        // Cancels any timer from an earlier call so it does not keep writing to the same label,
        // including when the logged-out path below starts none.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Logged-out users get a single static reading of the remaining time, and the banner is
        // not hidden automatically when the end passes.
        if (!UserSession.isLoggedIn()) {
            if (!detached) {
                contentBinding.tvCountdown.setText(Html.fromHtml(formatCountdownHtml(millis)));
            }
            return;
        }
        // Counts down the remaining ms with a one-minute interval. onTick writes the HTML form,
        // onRefresh writes the span form, and onFinish hides the banner if it is still visible.
        countDownTimer = new CountDownTimer(millis, 60 * 1000l) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!detached) {
                    contentBinding.tvCountdown.setText(Html.fromHtml(formatCountdownHtml(millisUntilFinished)));
                }
            }

            @Override
            public void onRefresh(long millisUntilFinished) {
                if (!detached) {
                    contentBinding.tvCountdown.setText(buildCountdownText(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                if (!detached && getVisibility() == VISIBLE) {
                    setVisibility(View.GONE);
                }
            }
        };
        countDownTimer.start();
    }

    @Deprecated
    private Spannable buildCountdownText(long millis) {
        SpannableStringBuilder text = new SpannableStringBuilder("");
        String d = " " + String.valueOf(TimeUnit.MILLISECONDS.toDays(millis)) + " ";
        String h = " " + String. valueOf(TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis))) + " ";
        String m = " " + String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))) + " ";
        text.append(d).append("");
        text.setSpan(new BackgroundColorSpan(0xffff0000), text.length() - d.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan( 0xffffffff), text.length() - d.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.append(h).append("");
        text.setSpan(new BackgroundColorSpan(0xffff0000), text.length() - h.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan( 0xffffffff), text.length() - h.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.append(m).append("");
        text.setSpan(new BackgroundColorSpan(0xffff0000), text.length() - m.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan( 0xffffffff), text.length() - m.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * Splits millis into whole days plus the leftover hours and minutes by subtracting the larger
     * unit; 90,061,000 ms gives toDays 1, toHours 25 minus 24 = 1 and toMinutes 1501 minus 1500 =
     * 1, with the seconds dropped.
     */
    private String formatCountdownHtml(long millis) {
        long day = TimeUnit.MILLISECONDS.toDays(millis);
        long hour = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis));
        long minute = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
        // Each number sits in a styled span padded with non-breaking spaces, placed between fixed
        // text pieces. The callers pass the result to Html.fromHtml.
        return String.format("\u8fd8\u5269\u4e0b<span " +
                "style='background-color: #f75441; color: #FFFFFF;'>&nbsp;%s&nbsp;</span>\u5929<span " +
                "style='background-color: #f75441; color: #FFFFFF;'>&nbsp;%s&nbsp;</span>\u65f6<span " +
                "style='background-color: #f75441; color: #FFFFFF;'>&nbsp;%s&nbsp;</span>\u5206", day, hour, minute);
    }
}
