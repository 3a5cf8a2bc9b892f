/*
 * Coupon page for one game with three sections: novice, monthly and in-game coupons. The app id is
 * read from "key_app_id" in onPreCreate. initViews styles the titles, wires the listeners, and
 * starts the first presenter.loadCoupons(appId). Every later reload uses the same call:
 * pull-to-refresh, retry, login or logout changes, and a resume after an action jump. Results
 * arrive in showCoupons or showNetworkError. needRefresh is set when a monthly coupon opens an
 * action and is consumed in onResume.
 */
package com.norvatro.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import c4.UserSession;

import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.Coupon2Info;
import com.norvatro.android.data.entity.GameCouponInfo;
import com.norvatro.android.ui.widget.container.GameCoupon2View;
import com.norvatro.android.ui.widget.container.GameCouponView;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import java.util.ArrayList;
import java.util.List;

import l4.AppUtils;

import o4.GameCoupon2Binding;

import r4.GameCoupon2Presenter;

/**
 * 游戏代金券页面，包含新手代金券、每月免审核代金券和游戏内代金券
 */
public class GameCoupon2Activity extends BaseTitleActivity<GameCoupon2Presenter>
        implements GameCoupon2Presenter.CouponPageView {

    private GameCoupon2Binding binding;
    private CommentEmptyViewBuilder stateHelper;
    private String appId;
    /**
     * Set when a monthly coupon jumps to another page; onResume reloads once and clears it.
     */
    private boolean needRefresh = false;

    /**
     * Builds a left-to-right linear gradient. The radii array holds an x/y pair for each corner in
     * the order top-left, top-right, bottom-right, bottom-left. For example (0, 17dp, 17dp, 0)
     * rounds only the right side.
     */
    private Drawable createGradientBackground(int[] gradientColors, int topLeft, int topRight, int bottomRight, int bottomLeft) {

        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        float[] radii = new float[8];
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }

    private void initViews() {
        setTitleText("优惠券");
        // The state helper wraps the refresh layout, so the loading, empty and error states cover
        // all three sections.
        stateHelper = new CommentEmptyViewBuilder(binding.swipeRefresh);

        // 为三种优惠券设置渐变背景
        Drawable bg = createGradientBackground(new int[]{Color.parseColor("#FF435A"),Color.parseColor("#FF8154")}, 0,
                AppUtils.dp(17),
                AppUtils.dp(17), 0);
        binding.tvNoviceCouponTitle.setBackground(bg);
        binding.tvMonthCouponTitle.setBackground(bg);
        binding.tvGameCouponTitle.setBackground(bg);

        // 设置下拉刷新
        binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple
        );
        // The spinner travels from 0 to 250 px from the top, and a pull of 100 px starts a
        // refresh.
        binding.swipeRefresh.setProgressViewOffset(false, 0, 250); // 设置刷新圈偏移
        binding.swipeRefresh.setDistanceToTriggerSync(100);        // 设置触发距离
        binding.swipeRefresh.setOnRefreshListener(this::refreshData);

        // 设置新手代金券点击事件
        binding.noviceCouponView.setOnOptionClickListener(new GameCoupon2View.Coupon2OptionListener() {
            @Override
            public void onOptionClick(String couponId) {
                // 处理按钮点击
                if (!UserSession.isLoggedIn()) {
                    AppRouter.openLoginPage();
                } else if (presenter != null) {
                    presenter.applyOption(couponId);
                }
            }
        });

        // 设置每月免审核代金券点击事件
        binding.monthCouponView.setOnOptionClickListener(new GameCoupon2View.CouponClickListener() {
            @Override
            public void onCouponClick(Coupon2Info coupon) {
                // 使用优惠券的actObj字段判断是否有跳转
                if (coupon.getActObj() == null) {
                    // 未登录，先跳转登录页
                    if (!UserSession.isLoggedIn()) {
                        AppRouter.openLogin();
                        showToast3("请先登录");
                        return;
                    }
                    // 已登录，调用领取优惠券方法
                    if (presenter != null) {
                        presenter.receiveCoupon(coupon.getId());
                    }
                } else {
                    // 有跳转操作，直接执行跳转
                    AppRouter.openAction(coupon.getActObj());
                    // The action may change coupon state on another page, so the data is reloaded
                    // when this page resumes.
                    needRefresh = true;
                }
            }
        });

        // 设置游戏内代金券点击事件
        binding.gameCouponView.setOnOptionClickListener(new GameCouponView.CouponOptionListener() {
            @Override
            public void onOptionClick(String gameId) {
                // 处理领取游戏优惠券按钮点击
                if (!UserSession.isLoggedIn()) {
                    AppRouter.openLogin();
                    showToast3("请先登录");
                    return;
                }
                if (presenter != null) {
                    presenter.receiveGameCoupon(gameId);
                }
            }
        });

        // 加载优惠券数据
        presenter.loadCoupons(appId);
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        presenter.loadCoupons(this.appId);
    }

    @Override
    public void showLoading() {
        stateHelper.showLoading();
    }

    @Override
    public void showCoupons(GameCouponInfo gameCouponInfo) {
        // Clears any loading or error state and stops the pull spinner before the sections are
        // filled.
        stateHelper.hide();
        // 停止刷新动画
        binding.swipeRefresh.setRefreshing(false);

        // 填充新手代金券
        if (gameCouponInfo.getNoviceCoupon() != null) {
            // The single novice coupon is wrapped in a one-element list because the view takes a
            // list; the monthly coupon is handled the same way.
            List<Coupon2Info> noviceCoupons = new ArrayList<>();
            noviceCoupons.add(gameCouponInfo.getNoviceCoupon());
            binding.noviceCouponView.setDatas(noviceCoupons);
            binding.layoutNoviceCoupon.setVisibility(View.VISIBLE);
        } else {
            binding.layoutNoviceCoupon.setVisibility(View.GONE);
        }

        // 填充每月免审核代金券
        if (gameCouponInfo.getMonthCoupon() != null) {
            List<Coupon2Info> monthCoupons = new ArrayList<>();
            monthCoupons.add(gameCouponInfo.getMonthCoupon());
            binding.monthCouponView.setDatas(monthCoupons);
            binding.layoutMonthCoupon.setVisibility(View.VISIBLE);
        } else {
            binding.layoutMonthCoupon.setVisibility(View.GONE);
        }

        // 填充游戏内代金券
        if (gameCouponInfo.getGameCoupon() != null && gameCouponInfo.getGameCoupon().size() > 0) {
            binding.gameCouponView.setDatas(gameCouponInfo.getGameCoupon());
            binding.layoutGameCoupon.setVisibility(View.VISIBLE);
        } else {
            binding.layoutGameCoupon.setVisibility(View.GONE);
        }

        // 如果没有优惠券数据，显示空状态
        if (gameCouponInfo.getNoviceCoupon() == null
                && gameCouponInfo.getMonthCoupon() == null
                && (gameCouponInfo.getGameCoupon() == null || gameCouponInfo.getGameCoupon().size() == 0)) {
            stateHelper.showEmpty("暂无代金券");
        }
    }

    @Override
    protected View createContentView() {
        binding = GameCoupon2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * This stops the spinner, sets a retry listener that reloads with the same appId, and shows
     * the error state.
     */
    @Override
    public void showNetworkError() {
        // 停止刷新动画
        binding.swipeRefresh.setRefreshing(false);
        // 设置重试监听器
        stateHelper.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.loadCoupons(appId);
                }
            }
        });
        // The error is shown through the empty-state view carrying the retry listener set just
        // above.
        stateHelper.showEmpty("网络异常，请点击重试");
    }

    @Override
    public void onLoginSuccess() {
        // Login, login-change and logout callbacks each reload only while the activity is valid,
        // so a finished page does not start a request.
        if (AppUtils.isActivityValid(this) && presenter != null) {
            presenter.loadCoupons(appId);
        }
    }

    @Override
    public GameCoupon2Presenter createPresenter() {
        return new GameCoupon2Presenter(this);
    }

    @Override
    protected void onPreCreate() {
        this.appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public void onLoginChanged() {
        if (AppUtils.isActivityValid(this) && presenter != null) {
            presenter.loadCoupons(this.appId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复页面时检查是否需要刷新数据
        if (needRefresh) {
            // The flag is cleared before reloading, so one action jump produces exactly one
            // reload.
            needRefresh = false;
            if (presenter != null) {
                presenter.loadCoupons(this.appId);
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (AppUtils.isActivityValid(this) && presenter != null) {
            presenter.loadCoupons(this.appId);
        }
    }
}
