/*
 * Shows one traded goods item and lets a logged-in buyer purchase it. onCreate loads the item by
 * the goods_id extra through the presenter. onGoodsLoaded stores it in goodsInfo, and
 * bindGoodsInfo and bindButton draw the details and an action button whose look depends on the
 * item's state. A purchase passes through a notice dialog, a price dialog and submitPayment to
 * PaymentLauncher, and the outcome returns in onActivityResult. A success there starts a
 * PayQueryHelper poll, and the poll's success marks the item sold, with goodsInfo's state changed
 * locally (2 while paying, 3 once sold) so the button follows without a reload.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import core.AppConfig;
import core.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.GoodsInfo;
import com.norvatro.framework.base.BaseApplication;

import helper.AppRouter;
import helper.CommentEmptyViewBuilder;
import helper.LoadingManager;

import tools.AppUtils;

import databinding.TradeDetailBinding;

import imagecache.CacheStrategy;

import mvp.PayQueryHelper;
import mvp.TradeDetailPresenter;

import dialogs.AlertDialog;
import dialogs.BaseDialog;
import dialogs.PriceDialog;
import dialogs.TipDialog;

import utils.ToastUtils;

import model.PayRequest;
import payment.PaymentLauncher;

/**
 * 交易详情页
 */
public class TradeDetailActivity extends BaseTitleActivity<TradeDetailPresenter> implements TradeDetailPresenter.TradeDetailView, View.OnClickListener {
    /**
     * Read from the goods_id extra in onPreCreate. It is -1 when the extra is missing, and every
     * load and retry reuses it.
     */
    private int goodsId;
    private TradeDetailBinding binding;
    /**
     * Set by onGoodsLoaded and then changed in place as a payment moves on.
     */
    private GoodsInfo goodsInfo;
    private CommentEmptyViewBuilder loadingDialog; // 加载状态控制器
    /**
     * Kept in a field so the timeout dialog's retry can query again with the same helper.
     */
    private PayQueryHelper payHelper;

    private void initView() {
        setTitleText("交易详情");
        // Loading, error and retry states inside loadingContainer are all driven through this
        // builder.
        loadingDialog = new CommentEmptyViewBuilder(binding.loadingContainer);
        if (binding != null) {
            binding.priceLayout.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_white), AppUtils.dp(6f)));
            binding.roleLayout.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_white), AppUtils.dp(6f)));
            binding.photoLayout.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_white), AppUtils.dp(6f)));
            int radius = AppUtils.dp(10f);
            // Only the two top corners get the 10dp radius; the bottom corners stay square.
            binding.bottomLayout.setBackground(createCornerDrawable(getResources().getColor(R.color.common_white), radius, radius, 0, 0));
            binding.btnAction.setOnClickListener(this);
        }
    }

    private void startPayQuery(String outOrderId) {
        // Every call builds a new helper and replaces the one held in payHelper.
        payHelper = new PayQueryHelper(new PayQueryHelper.Callback() {
            @Override
            public void onQueryStart() {
                if (isActivityAlive()) {
                    LoadingManager.getInstance().show("正在查询支付结果...");
                }
            }

            @Override
            public void onSuccess(int status, int code, String message, String tradeId) {
                if (isActivityAlive()) {
                    LoadingManager.getInstance().dismiss();
                    showToast3("购买成功");
                    //刷新UI
                    if (goodsInfo != null) {
                        if (binding != null) {
                            goodsInfo.setStateDesc("已出售");
                            goodsInfo.setState(3);
                            binding.statusTip.setVisibility(View.VISIBLE);
                            binding.btnAction.setText(goodsInfo.getStateDesc());
                            binding.btnAction.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_w3), AppUtils.dp(20f)));
                            binding.btnAction.setEnabled(false);
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A query error only closes the loading indicator. The button stays in its paying
                // state.
                if (isActivityAlive()) {
                    LoadingManager.getInstance().dismiss();
                }
            }

            @Override
            public void onTimeout() {
                if (isActivityAlive()) {
                    LoadingManager.getInstance().dismiss();
                    BaseDialog dialog = new AlertDialog(TradeDetailActivity.this, "查询支付结果超时，是否重新查询？");
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isActivityAlive()) {
                                // Declining a new query closes the screen.
                                finish();
                            }
                        }
                    });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isActivityAlive()) {
                                // Retries on the same helper with the order id taken from the
                                // payment result.
                                payHelper.startQuery(outOrderId);
                            }
                        }
                    });
                    dialog.show();
                }
            }

        });
        payHelper.startQuery(outOrderId);
    }

    private Drawable createRoundedDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    private Drawable createCornerDrawable(int color, int topLeftRadius, int topRightRadius, int bottomRightRadius, int bottomLeftRadius) {
        GradientDrawable drawable = new GradientDrawable();
        float[] radii = new float[8];
        // GradientDrawable reads the array as x and y radius pairs per corner, clockwise from top
        // left, so each corner gets the same radius on both axes.
        radii[0] = radii[1] = topLeftRadius;     // 左上
        radii[2] = radii[3] = topRightRadius;    // 右上
        radii[4] = radii[5] = bottomRightRadius; // 右下
        radii[6] = radii[7] = bottomLeftRadius;  // 左下
        drawable.setCornerRadii(radii);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 按钮状态
     * 1=可出售，2=交易中，3=已出售
     */
    private void bindButton() {
        // For example, state 1 for an item the user listed (getIsSelfState 1) gives a grey,
        // disabled button. State 1 for someone else's item gives the highlighted, enabled one.
        // Every other state gives grey and disabled.
        if (goodsInfo != null) {
            if (binding != null) {
                // The game view takes the item's app info as its tag, then refreshes from it.
                binding.gameView.setTag(goodsInfo.getAppInfo());
                binding.gameView.refreshState();
                // A null or empty description shows an empty label.
                binding.btnAction.setText(!TextUtils.isEmpty(goodsInfo.getStateDesc()) ? goodsInfo.getStateDesc() : "");
                if (goodsInfo.getState() == 1) { // 可出售
                    if (goodsInfo.getIsSelfState() == 1) { // 是自己发起的
                        binding.btnAction.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_w3), AppUtils.dp(20f)));
                        binding.btnAction.setEnabled(false);
                    } else {
                        binding.btnAction.setBackground(createRoundedDrawable(getResources().getColor(R.color.status_bar_top), AppUtils.dp(20f)));
                        binding.btnAction.setEnabled(true);
                    }
                } else {
                    binding.btnAction.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_w3), AppUtils.dp(20f)));
                    binding.btnAction.setEnabled(false);
                }
            }
        }
    }

    private void bindGoodsInfo() {
        if (goodsInfo != null && binding != null) {
            // The icon is only requested when a URL is present.
            if (goodsInfo.getAppInfo().getIcon() != null) {
                com.bumptech.glide.Glide.with(BaseApplication.getAppContext())
                        .load(goodsInfo.getAppInfo().getIcon())
                        .g(CacheStrategy.PREFERRED)
                        .U(R.drawable.app_img_default_icon)
                        .into(binding.ivIcon);
            }
            binding.tvPrice.setText(String.format("¥%d", goodsInfo.getGoodsPrice()));
            binding.tvAppName.setText(!TextUtils.isEmpty(goodsInfo.getAppName()) ? goodsInfo.getAppName() : "");
            binding.tvCheckTime.setText(!TextUtils.isEmpty(goodsInfo.getCheckTime()) ? String.format("上架时间：%s", goodsInfo.getCheckTime()) : "");
            // The font tag leaves the label in the default color and shows only the value in
            // #333333. A missing server name shows as an empty value.
            binding.tvServer.setText(Html.fromHtml("区服：" + "<font color='#333333'>" + (!TextUtils.isEmpty(goodsInfo.getServerName()) ? goodsInfo.getServerName() : "") + "</font>"));
            // getPayMoney is divided by 100 for display, while the price above is shown as it is.
            binding.tvConsumed.setText(Html.fromHtml("已消费：" + "<font color='#333333'>¥" + (goodsInfo.getPayMoney() / 100) + "</font>"));
            binding.tvRole.setText(Html.fromHtml("角色：" + "<font color='#333333'>" + (!TextUtils.isEmpty(goodsInfo.getRoleName()) ? goodsInfo.getRoleName() : "") + "</font>"));
            binding.tvTitle.setText(Html.fromHtml("标题：" + "<br/>" + "<font color='#333333'>" + (!TextUtils.isEmpty(goodsInfo.getGoodsTitle()) ? goodsInfo.getGoodsTitle() : "") + "</font>"));
            binding.tvReason.setText(!TextUtils.isEmpty(goodsInfo.getReason()) ? goodsInfo.getReason() : "");
            // The sold tip appears only for state 3.
            binding.statusTip.setVisibility(goodsInfo.getState() == 3 ? View.VISIBLE : View.GONE);
            // The photo section is hidden when the list is null or empty.
            if (goodsInfo.getPhotoList() != null && goodsInfo.getPhotoList().size() > 0) {
                binding.photoLayout.setVisibility(View.VISIBLE);
                binding.photoGallery.setImagesUrlList(goodsInfo.getPhotoList());
            } else {
                binding.photoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void submitPayment(int type) {
        if (goodsInfo != null) {
            int amount = goodsInfo.getGoodsPrice();
            // Zero or negative prices stop here with a toast and never reach the payment screen.
            if (amount <= 0) {
                showToast3("支付金额异常");
                return;
            }
            PayRequest request = new PayRequest();
            // The price is multiplied by 100 before it is sent, so a price of 25 becomes 2500.
            request.setAmount(amount * 100);
            request.setGoodsId(String.valueOf(goodsInfo.getId()));
            // A pay type of 2 passes 32 to the launcher, and any other type passes 33. The result
            // comes back through onActivityResult.
            PaymentLauncher.launch(this, type == 2 ? 32 : 33, 4, request);
        }
    }

    @Override
    protected View createContentView() {
        binding = TradeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onGoodsLoaded(GoodsInfo goodsInfo) {
        // Clears the loading state before drawing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Replaces any earlier item, so a reload redraws from the new data.
        this.goodsInfo = goodsInfo;
        bindGoodsInfo();
        bindButton();
    }

    @Override
    protected void onPreCreate() {
        if (getIntent() != null) {
            goodsId = getIntent().getIntExtra("goods_id", -1);
        }
    }

    @Override
    public boolean isActivityAlive() {
        return AppUtils.isActivityValid(this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show("正在加载中...");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled here. Every result still reaches the base
        // class first.
        if (resultCode == RESULT_OK && requestCode == 16 && isActivityAlive()) {
            int status = data.getIntExtra("pay_result", -1);
            String description = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            // Status 1 only means the payment screen reported success. So the item is marked as in
            // trade (state 2), and the final result is polled with the returned order id.
            if (status == 1) { // 成功
                // 修改状态
                if (goodsInfo != null && binding != null) {
                    goodsInfo.setStateDesc("交易中");
                    goodsInfo.setState(2);
                    binding.btnAction.setText(goodsInfo.getStateDesc());
                    binding.btnAction.setBackground(createRoundedDrawable(getResources().getColor(R.color.common_w3), AppUtils.dp(20f)));
                    binding.btnAction.setEnabled(false);
                }
                startPayQuery(outOrderId);
            } else if (status == 2) { // 失败
                // A failure shows the returned message only when there is one. The button is left
                // as it was.
                if (!TextUtils.isEmpty(description)) {
                    ToastUtils.show(description);
                }
            } else if (status == 3) { // 取消
                showToast3("已取消支付");
                // Cancelling leaves goodsInfo unchanged, so bindButton redraws the button from the
                // current state.
                bindButton();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_buy) {
            // Buying is only offered for state 1. A logged-out user is sent to login instead of
            // the notice dialog.
            if (goodsInfo != null && goodsInfo.getState() == 1) { // 可购买
                if (!UserSession.isLoggedIn()) {
                    showToast3("请先登录");
                    AppRouter.openLogin();
                } else {
                    TipDialog dialog = new TipDialog(this, AppConfig.noticeType, 1);
                    dialog.setTitle("买家须知");
                    dialog.setOnConfirmListener(() -> {
                        new PriceDialog(TradeDetailActivity.this)
                                .setPrice(goodsInfo != null ? goodsInfo.getGoodsPrice() : 0)
                                .setOnPaySelectedListener(payType -> {
                                    submitPayment(payType);
                                })
                                .show();
                    });
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so loadingDialog is in place for the loading callbacks that the load
        // may trigger.
        initView();
        presenter.loadGoods(goodsId);
    }

    @Override
    public void showLoadError() {
        if (loadingDialog != null) {
            // Tapping the error view reloads the same goodsId, but only while the activity is
            // alive and a presenter exists.
            loadingDialog.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isActivityAlive() && presenter != null) {
                        presenter.loadGoods(goodsId);
                    }
                }
            });
        }
    }

    @Override
    public TradeDetailPresenter createPresenter() {
        return new TradeDetailPresenter(this);
    }

    @Override
    public void onRetry() {
        // Same guarded reload as the error view's retry.
        if (isActivityAlive() && presenter != null) {
            presenter.loadGoods(goodsId);
        }
    }
}
