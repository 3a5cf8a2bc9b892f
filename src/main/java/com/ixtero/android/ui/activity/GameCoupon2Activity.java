/*
 * Shows the coupons for one app in up to four sections, each filled from one field of
 * GameCouponInfo. A section is hidden when its field is null, and an empty state appears when all
 * four are absent. The coupon data reloads through presenter.loadCoupon(appId) on create, on
 * pull-to-refresh, on retry, on login, logout and coupon-update events, and on resume after a
 * coupon's jump action. Each clickable section checks UserSession before it calls its own
 * presenter action.
 */
package com.ixtero.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.Coupon2Info;
import com.ixtero.android.data.entity.GameCouponInfo;
import com.ixtero.android.ui.widget.container.GameCoupon2View;
import com.ixtero.android.ui.widget.container.GameCouponView;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.GameCoupon2ActivityBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.CouponPresenter3;

import java.util.ArrayList;
import java.util.List;

import util.DimenUtils;

public class GameCoupon2Activity extends BaseBindingTitleActivity<GameCoupon2ActivityBinding, CouponPresenter3>
        implements CouponPresenter3.CouponView {

    private String appId;
    
    private LoadingHelper stateView;
    /**
     * Set after a coupon's jump action, so returning to this screen reloads the coupons once.
     */
    private boolean needRefreshOnResume = false;

    /**
     * Builds a left-to-right linear gradient with separate corner radii.
     */
    private Drawable createGradientBackground(int[] colors, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // 创建渐变背景
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // 设置圆角
        float[] radii = new float[]{
                topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft
        };
        gradientDrawable.setCornerRadii(radii);

        return gradientDrawable;
    }

    private void initViews() {
        setTitleText("\u4f18\u60e0\u5238");

        stateView = new LoadingHelper(binding.swipeRefresh);

        int color1 = Color.parseColor("#FF435A");
        int color2 = Color.parseColor("#FF8154");

        Drawable background = createGradientBackground(
                new int[]{color1, color2},
                0,
                DimenUtils.dp(17.0F),
                DimenUtils.dp(17.0F),
                0
        );

        // The same Drawable instance is set on all four text views.
        binding.tvCouponTime.setBackground(background);
        binding.tvCouponDesc.setBackground(background);
        binding.tvCouponAmount.setBackground(background);
        binding.tvCouponTitle.setBackground(background);




        // 设置下拉刷新样式
        binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // 调整下拉进度条的偏移范围
        binding.swipeRefresh.setProgressViewOffset(
                false,
                0,
                250);
        binding.swipeRefresh.setDistanceToTriggerSync(100); // 触发距离
        // 设置下拉刷新监听
        binding.swipeRefresh.setOnRefreshListener(() -> {
            reloadCoupons();
        });


        binding.gameCoupon2ViewAlt.setOnOptionClickListener(new GameCoupon2View.OnOptionClickListener() {
            @Override
            public void onOptionClick(String couponId) {
                // 处理优惠券点击事件
                if (!UserSession.isLoggedIn()) {
                    // The novice-coupon section sends a logged-out user to a login that replaces
                    // this screen; the other two sections prompt and show a toast instead.
                    JumpHelper.openLoginReplacingCurrent();
                } else {
                    // 领取优惠券的流程
                    if (presenter != null) {
                        presenter.redeemCoupon(couponId);
                    }
                }
            }
        });

        binding.gameCoupon2View.setOnOptionClickListener(new GameCoupon2View.OnCouponClickListener() {

            @Override
            public void onCouponClick(Coupon2Info coupon) {
                // A coupon with no action object is exchanged, which needs a login. One with an
                // action object dispatches that action whatever the login state.
                if (coupon.getActObj() == null) {
                    if (!UserSession.isLoggedIn()) {
                        JumpHelper.promptLogin();
                        showToast("\u8bf7\u5148\u767b\u5f55");
                    } else {
                        // 领取优惠券的流程
                        if (presenter != null) {
                            presenter.exchangeCoupon(coupon.getId());
                        }
                    }
                } else {
                    // 执行跳转动作
                    JumpHelper.dispatchJumpSimple(coupon.getActObj());
                    needRefreshOnResume = true;
                }
            }
        });




        binding.gameCouponView.setOnOptionClickListener(new GameCouponView.OnOptionClickListener() {
            @Override
            public void onOptionClick(String couponId) {
                if (!UserSession.isLoggedIn()) {
                    JumpHelper.promptLogin();
                    showToast("\u8bf7\u5148\u767b\u5f55");
                } else {
                    // 领取优惠券的流程
                    if (presenter != null) {
                        presenter.claimCoupon(couponId);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected GameCoupon2ActivityBinding createBinding() {
        return GameCoupon2ActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public CouponPresenter3 createPresenter() {
        return new CouponPresenter3(this);
    }

    @Override
    protected void beforePresenterCreate() {
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are set up before the appId check, so a finishing activity still has initialized
        // views.
        initViews();

        // Without an app id the screen shows a toast and closes, and nothing is requested.
        if (TextUtils.isEmpty(appId)) {
            showToast("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5");
            finish();
            return;
        }

        presenter.loadCoupon(appId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before loading, so one jump causes one reload. On the first onResume
        // after onCreate it is still false, so it does not repeat the initial load.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            if (presenter != null) {
                presenter.loadCoupon(appId);
            }
        }
    }

    @Override
    public void showCouponInfo(GameCouponInfo couponInfo) {
        // The loading view and the pull spinner are cleared before any section is filled.
        stateView.hide();
        // 停止刷新动画
        binding.swipeRefresh.setRefreshing(false);

        if (couponInfo.getNoviceCoupon() != null) {
            // Each single coupon is wrapped in a one-element list for setDatas.
            List<Coupon2Info> list = new ArrayList<>();
            list.add(couponInfo.getNoviceCoupon());
            binding.gameCoupon2ViewAlt.setDatas(list);
            binding.clCoupon3.setVisibility(View.VISIBLE);
        } else {
            binding.clCoupon3.setVisibility(View.GONE);
        }



        if (couponInfo.getMonthCoupon() != null) {
            List<Coupon2Info> list = new ArrayList<>();
            list.add(couponInfo.getMonthCoupon());

            binding.gameCoupon2View.setDatas(list);
            binding.clCoupon2.setVisibility(View.VISIBLE);

        } else {
            binding.clCoupon2.setVisibility(View.GONE);
        }


        if (couponInfo.getSplitCoupon() != null) {

            List<Coupon2Info> list = new ArrayList<>();
            list.add(couponInfo.getSplitCoupon());
            // gameCoupon3View gets data but no click listener in this class.
            binding.gameCoupon3View.setDatas(list);
            binding.clCoupon4.setVisibility(View.VISIBLE);
        } else {
            binding.clCoupon4.setVisibility(View.GONE);
        }

        // The game coupon list counts as absent when it is null or empty.
        if (couponInfo.getGameCoupon() != null && couponInfo.getGameCoupon().size() > 0) {
            binding.gameCouponView.setDatas(couponInfo.getGameCoupon());

            binding.clCoupon1.setVisibility(View.VISIBLE);
        } else {

            binding.clCoupon1.setVisibility(View.GONE);
        }


        // Mirrors the four hide branches above: the empty state appears only when every section is
        // GONE. For example, three null coupons and an empty game list give the empty state.
        if (couponInfo.getNoviceCoupon() == null
                && couponInfo.getMonthCoupon() == null
                && couponInfo.getSplitCoupon() == null
                && (couponInfo.getGameCoupon() == null || couponInfo.getGameCoupon().size() == 0)) {

            stateView.showEmpty("\u6682\u65e0\u4ee3\u91d1\u5238");
        }
    }

    @Override
    public void showLoading() {
        stateView.show();
    }

    @Override
    public void showError() {
        // 停止刷新动画
        binding.swipeRefresh.setRefreshing(false);

        // On error the spinner stops, a retry that reloads the same appId is installed, and the
        // error state that offers it replaces the loading view.
        stateView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.loadCoupon(appId);
                }
            }
        });
        stateView.showError(null, null);
    }

    private void reloadCoupons() {
        presenter.loadCoupon(appId);
    }

    @Override
    public void onLoggedIn() {
        // Reloads only when the activity check passes and the presenter exists, so a late event on
        // a closed screen does nothing.
        if (DimenUtils.isActivityValid(this) && presenter != null) {
            presenter.loadCoupon(appId);
        }
    }

    @Override
    public void onLoggedOut() {
        if (DimenUtils.isActivityValid(this) && presenter != null) {
            presenter.loadCoupon(appId);
        }
    }

    @Override
    public void onCouponUpdated() {
        if (DimenUtils.isActivityValid(this) && presenter != null) {
            presenter.loadCoupon(appId);
        }
    }
}
