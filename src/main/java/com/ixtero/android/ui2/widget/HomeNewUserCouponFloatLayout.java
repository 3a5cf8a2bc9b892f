/*
 * Shows a draggable floating badge for a new-user activity, with an icon, a days-and-hours
 * countdown and a tap that jumps to the activity target. Touch handling moves the view under the
 * finger through moveTo. moveTo clamps it inside the parent and below topBoundary, which a
 * listener registered with EventCenter at construction keeps current. setData checks the activity,
 * loads its icon with Glide and, for logged-in users, runs a CountDownTimer whose callbacks
 * rewrite the text and hide the view at the end. The detached flag, set in onDetachedFromWindow,
 * stops later setData calls and async callbacks from touching the views.
 */
package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.data.entity.NewUserActivityInfo;
import com.ixtero.android.ui.widget.CountDownTimer;

import app.config.UserSession;
import app.binding.HomeNewUserCouponFloatBinding;
import app.event.EventCenter;
import app.dialog.JumpHelper;
import util.DimenUtils;
import util.DrawableUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class HomeNewUserCouponFloatLayout extends BaseConstraintLayout<HomeNewUserCouponFloatBinding> {

    /**
     * True between ACTION_DOWN and ACTION_UP; only while it is set do ACTION_MOVE events
     * reposition the view.
     */
    private boolean dragging = false;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared with the ACTION_UP position to tell
     * a tap from a drag.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Smallest top margin that moveTo allows. It holds the bottom value last reported under the
     * HomeTopNavigationScrollView key and stays 0 until a report arrives.
     */
    private int topBoundary;
    private CountDownTimer countDownTimer;
    private NewUserActivityInfo activityInfo;
    /**
     * Set when the view leaves the window and cleared nowhere in this class. From then on, setData
     * and the Glide and timer callbacks stop updating the views.
     */
    private boolean detached;

    public HomeNewUserCouponFloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNewUserCouponFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_home_new_user_coupon_float;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Gives whole days plus the hours left over after them, both truncated, with minutes and
     * seconds dropped. For example, 90,000,000 ms is 25 hours, giving 1 day and 25 - 24 = 1 hour.
     * The returned markup is passed through Html.fromHtml by its callers.
     */
    private String formatCountdown(long millis) {
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millis));
        return String.format("还剩<font color='#FDE24E'>%s</font>天<font color='#FDE24E'>%s</font>小时", days, hours);
    }

    private void initViews() {
        // The listener captures only a WeakReference and is built in a static method, so neither
        // the registration nor an implicit outer reference keeps this view reachable.
        EventCenter.getInstance().register("HomeTopNavigationScrollView",
                createTopBoundaryListener(new WeakReference<>(this)));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps with no activity set do nothing. The tap itself comes from performClick,
                // called in onTouchEvent.
                if (activityInfo != null) {
                    JumpHelper.dispatchJumpSimple(activityInfo.getActObj());
                }
            }
        });
        final float ONE_CORNER = DimenUtils.dpToPx(8f);
        contentBinding.tvCountdown.setBackground(DrawableUtils.createCornerDrawable(getResources().getColor(R.color.color_DE1F1E), new float[]{ONE_CORNER, ONE_CORNER, 0, 0, ONE_CORNER, ONE_CORNER, 0, 0}));
    }

    /**
     * Uses only bottom from the report and does nothing once the view has been collected.
     */
    private static LayoutChangeListener createTopBoundaryListener(final WeakReference<HomeNewUserCouponFloatLayout> viewRef) {
        return new LayoutChangeListener() {
            @Override
            public void onLayoutChanged(View v, boolean showOnScreen, int left, int top, int right, int bottom) {
                HomeNewUserCouponFloatLayout view = viewRef.get();
                if (view != null) {
                    view.topBoundary = bottom;
                }
            }
        };
    }

    private void moveTo(float x, float y) {
        if (getParent() instanceof ViewGroup && getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup parentView = (ViewGroup) getParent();
            // Centres the view on the finger; for example, width 100 and x 30 give left -20, which
            // is clamped to 0. Left and top are first clamped to the parent's left edge and to
            // topBoundary, then to the parent's right and bottom edges.
            int left = (int) (x - this.getWidth() / 2);
            int top = (int) (y - this.getHeight() / 2);
            if (left < 0) {
                left = 0;
            }
            if (top < topBoundary) {
                top = topBoundary;
            }
            if (left > parentView.getWidth() - this.getWidth()) {
                left = parentView.getWidth() - this.getWidth();
            }
            if (top > parentView.getHeight() - this.getHeight()) {
                top = parentView.getHeight() - this.getHeight();
            }
            // Whatever the parent type, the constraints, gravity or rules are switched to top-left
            // anchoring, so the margins set below are measured from the parent's top-left corner.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams clLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
                clLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                clLayoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                clLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                clLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                clLayoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
                clLayoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
                clLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                clLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                frameLayoutParams.gravity= Gravity.LEFT|Gravity.TOP;
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            parentView.updateViewLayout(this, layoutParams);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer here stops countdown callbacks once the view is gone.
        detached = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the whole gesture on this view. A tap is an
        // ACTION_UP within touch slop of the ACTION_DOWN on both axes, so a drag that ends near
        // its start also counts as a tap.
        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                dragging = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    moveTo(event.getRawX(), event.getRawY());
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                dragging = false;
                float touchUpX = event.getRawX();
                float touchUpY = event.getRawY();
                boolean isClick = Math.abs(touchUpX - touchDownX) < touchSlop && Math.abs(touchUpY - touchDownY) < touchSlop;
                if (isClick) {
                    performClick();
                }
                break;
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setData(NewUserActivityInfo info) {
        if (detached) {
            return;
        }
        activityInfo = info;
        // The end time is multiplied by 1000 before comparing with currentTimeMillis, so it is
        // held in seconds. A hidden flag, a zero or past end time, an empty icon URL or a missing
        // target hides the view and cancels any running timer.
        boolean valid = activityInfo != null && activityInfo.getIsShow() != 0
                && activityInfo.getEndTime() != 0
                && activityInfo.getEndTime() * 1000L > System.currentTimeMillis()
                && !TextUtils.isEmpty(activityInfo.getFloatIcon())
                && activityInfo.getActObj() != null;
        if (!valid) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
            }
            return;
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        // Glide loads through the application context, so the request is not tied to the host
        // screen's lifecycle. The detached check keeps the drawable off a view that has left the
        // window.
        Glide.with(getContext().getApplicationContext())
                .load(activityInfo.getFloatIcon())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (!detached) {
                            contentBinding.ivIcon.setImageDrawable(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // Remaining milliseconds until the end time, positive because the check above passed. Any
        // earlier timer is cancelled before a new one may start, so only one timer writes the
        // text.
        long countdown = activityInfo.getEndTime() * 1000L - System.currentTimeMillis();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Logged-out users get a single static countdown text and no timer, so for them the view
        // is not hidden automatically when the time runs out.
        if (!UserSession.isLoggedIn()) {
            if (!detached) {
                contentBinding.tvCountdown.setText(Html.fromHtml(formatCountdown(countdown)));
            }
        } else {
            // Logged-in users get a timer built from the remaining time and a 60000 ms step. Its
            // refresh and tick callbacks both rewrite the text, and its finish callback hides the
            // view.
            countDownTimer = new CountDownTimer(countdown, 60000L) {
                @Override
                public void onRefresh(long l) {
                    if (!detached) {
                        contentBinding.tvCountdown.setText(Html.fromHtml(formatCountdown(l)));
                    }
                }

                @Override
                public void onFinish() {
                    if (!detached) {
                        if (getVisibility() == VISIBLE) {
                            setVisibility(GONE);
                        }
                    }
                }

                @Override
                public void onTick(long l) {
                    if (!detached) {
                        contentBinding.tvCountdown.setText(Html.fromHtml(formatCountdown(l)));
                    }
                }
            };
            countDownTimer.start();
        }
    }
}
