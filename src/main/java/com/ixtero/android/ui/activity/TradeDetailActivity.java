/*
 * Loads one goods listing by the id passed in the launching intent, shows it, and drives its
 * purchase through a login check, a rules dialog, a channel picker and then a payment screen.
 * GoodsPresenter fetches the listing and calls back showLoading, showGoods or showError. showGoods
 * stores the listing in goodsInfo, which every later step reads and edits in place. When the
 * payment screen reports success, the listing is shown as in trade at once, and a LoginPresenter4
 * queries the final result, which marks it sold. Callbacks that may arrive after the screen is
 * gone check isActive before touching views.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import dialog.CommonDialog;
import dialog.RuleDialog;
import dialog.PayChannelDialog;

import app.binding.TradeDetailBinding;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.framework.base.BaseApplication;

import app.config.RemoteConfig;
import app.config.UserSession;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.ProgressDialogHelper;

import order.PayOrder;

import payment.PaymentLauncher;

import util.ToastUtils;

import util.DimenUtils;

import imagecache.ImageOptions;

import app.presenter.GoodsPresenter;
import app.presenter.LoginPresenter4;

/**
 * 交易详情
 */
public class TradeDetailActivity extends BaseTitleActivity<GoodsPresenter> implements GoodsPresenter.GoodsView, View.OnClickListener {

    /**
     * View binding set in createContentView; initViews and every view update read their widgets
     * through it, so it has to be set before initViews runs.
     */
    private TradeDetailBinding binding;
    private LoadingHelper loadingView;

    /**
     * Listing id from the intent extra goods_id, or -1 when the extra is absent; every load and
     * reload passes it to buyGoods.
     */
    private int goodsId;
    /**
     * Last listing from showGoods, null until a load succeeds, so the click and payment paths do
     * nothing before then. Its state is changed locally after payment: 2 once payment succeeds, 3
     * once the query confirms the sale.
     */
    private GoodsInfo goodsInfo;
    /**
     * Query helper for the latest order's payment result; startPayQuery replaces it for each new
     * order.
     */
    private LoginPresenter4 payQueryHelper;

    @Override
    protected View createContentView() {
        binding = TradeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews needs binding and creates the loading view, so it runs after the base onCreate
        // and before the first request for goodsId.
        super.onCreate(savedInstanceState);
        initViews();
        presenter.buyGoods(goodsId);
    }

    @Override
    protected void beforePresenterCreate() {
        // Fills goodsId from the launching intent; a missing extra leaves -1.
        if (getIntent() != null) {
            goodsId = getIntent().getIntExtra("goods_id", -1);
        }
    }

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    public boolean isActive() {
        // Shared guard for asynchronous callbacks, which skip their view work when this is false.
        return DimenUtils.isActivityValid(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with Activity.RESULT_OK (-1) is handled, and pay_result then picks
        // the branch: 1 for success, 2 for failure with a message, 3 for cancel.
        if (resultCode == -1 && requestCode == 16) {
            if (!isActive()) {
                return;
            }
            int payResult = data.getIntExtra("pay_result", -1);
            String resultMsg = data.getStringExtra("pay_msg");
            String orderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                // Success is shown as in trade (state 2) with a grey, disabled button before the
                // server confirms it; the query started next settles the outcome.
                if (goodsInfo != null && binding != null) {
                    goodsInfo.setStateDesc("交易中");
                    goodsInfo.setState(2);
                    binding.tvBuy.setText(goodsInfo.getStateDesc());
                    binding.tvBuy.setBackground(createRoundedBackground(getResources().getColor(R.color.common_w3), DimenUtils.dpToPx(20.0F)));
                    binding.tvBuy.setEnabled(false);
                }
                // The order id from pay_outorderid is the one the query submits and later
                // resubmits.
                startPayQuery(orderId);
            } else if (payResult == 2) {
                if (!TextUtils.isEmpty(resultMsg)) {
                    ToastUtils.show(resultMsg);
                }
            } else if (payResult == 3) {
                showToast("已取消支付");
                // Cancelling leaves the state untouched, so rebuilding the button from goodsInfo
                // restores it; for example, state 1 on a listing whose isSelfState is not 1 gives
                // an enabled button again.
                if (goodsInfo != null && binding != null) {
                    refreshActionButton();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_buy) {
            // State 1 is the only state that opens the buy flow; taps in any other state are
            // ignored.
            if (goodsInfo != null && goodsInfo.getState() == 1) {
                // A logged-out user is sent to login and no dialog opens.
                if (!UserSession.isLoggedIn()) {
                    showToast("请先登录");
                    JumpHelper.promptLogin();
                    return;
                }
                // The steps are chained: confirming these rules opens the channel picker, and
                // picking a channel calls launchPayment with that channel.
                RuleDialog dialog = new RuleDialog(this, RemoteConfig.buyRule, 1);
                dialog.setTitle("买家须知");
                dialog.setConfirmListener(new RuleDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // goodsInfo is checked again because the dialog outlives this click; a
                        // null listing shows an amount of 0.
                        new PayChannelDialog(TradeDetailActivity.this).setAmount(goodsInfo != null ? goodsInfo.getGoodsPrice() : 0).setListener(new PayChannelDialog.PayChannelListener() {
                            @Override
                            public void onChannelSelected(int i) {
                                launchPayment(i);
                            }
                        }).show();
                    }
                });
                dialog.show();
            }
        }
    }


    private void startPayQuery(String orderId) {
        // A fresh query helper is made per order; the retry dialog reuses this field, so it
        // resubmits the same orderId. The helper of an earlier order is released first.
        if (payQueryHelper != null) {
            payQueryHelper.onDestroy();
        }
        payQueryHelper = new LoginPresenter4(new LoginPresenter4.LoginView() {
            @Override
            public void showProgress() {
                if (isActive()) {
                    ProgressDialogHelper.getInstance().show("正在查询支付结果...");
                }
            }

            @Override
            public void showResult(int rechargeResult, int rechargeAmount, String payUid, String resultMsg) {
                if (isActive()) {
                    ProgressDialogHelper.getInstance().dismiss();
                    showToast("购买成功");
                    // Marks the listing sold (state 3) and turns on the sold mark directly, which
                    // bindGoodsInfo otherwise sets only when the listing is bound.
                    if (goodsInfo != null && binding != null) {
                        goodsInfo.setStateDesc("已出售");
                        goodsInfo.setState(3);// 已出售 3
                        binding.soldOutMark.setVisibility(View.VISIBLE);
                        binding.tvBuy.setText(goodsInfo.getStateDesc());
                        binding.tvBuy.setBackground(createRoundedBackground(getResources().getColor(R.color.common_w3), DimenUtils.dpToPx(20.0F)));
                        binding.tvBuy.setEnabled(false);
                    }
                }
            }

            @Override
            public void showRetry() {
                if (isActive()) {
                    ProgressDialogHelper.getInstance().dismiss();
                    CommonDialog dialog = new CommonDialog(TradeDetailActivity.this, "查询支付结果超时，是否重新查询？");
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining a new query closes the whole screen.
                            if (isActive()) {
                                finish();
                            }
                        }
                    });
                    dialog.setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isActive()) return;
                            payQueryHelper.submitToken(orderId);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void showMessage(String message) {
                if (isActive()) {
                    ProgressDialogHelper.getInstance().dismiss();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.show(message);
                    }
                }
            }
        });
        payQueryHelper.submitToken(orderId);
    }

    /**
     * Fill with one corner radius, used for the buttons and cards; the radius is in pixels, so
     * callers convert from dp first.
     */
    private Drawable createRoundedBackground(int color, int cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(cornerRadius);
        shape.setColor(color);
        return shape;
    }

    /**
     * Corners run clockwise from top left, and each value is repeated as its x and y radius, as
     * GradientDrawable expects; initViews passes 10dp, 10dp, 0, 0 to round only the top corners.
     */
    private Drawable createCornerBackground(int color, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        shape.setColor(color);
        return shape;
    }

    private void refreshActionButton() {
        if (goodsInfo != null && binding != null) {
            // The download button receives the listing's app info through its tag and is then told
            // to update its state.
            binding.btnDownload.setTag(goodsInfo.getAppInfo());
            binding.btnDownload.updateState();
            binding.tvBuy.setText(!TextUtils.isEmpty(goodsInfo.getStateDesc()) ? goodsInfo.getStateDesc() : "");
            // The button is enabled only for state 1 on a listing whose isSelfState is not 1; any
            // other combination gives the grey, disabled button.
            if (goodsInfo.getState() == 1 && goodsInfo.getIsSelfState() != 1) {
                binding.tvBuy.setBackground(
                        createRoundedBackground(
                                getResources().getColor(R.color.status_bar_top),
                                DimenUtils.dpToPx(20.0F)
                        )
                );
                binding.tvBuy.setEnabled(true);
            } else {
                binding.tvBuy.setBackground(
                        createRoundedBackground(
                                getResources().getColor(R.color.common_w3),
                                DimenUtils.dpToPx(20.0F)
                        )
                );
                binding.tvBuy.setEnabled(false);
            }
        }
    }

    private void bindGoodsInfo() {
        if (goodsInfo == null || binding == null) return;
        if (goodsInfo.getAppInfo().getIcon() != null) {
            Glide.with(BaseApplication.getInstance())
                    .load(goodsInfo.getAppInfo().getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT_CACHE)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.ivIcon);
        }
        // goodsPrice is shown unchanged after the ¥ sign, while payMoney below is divided by 100
        // with integer division, so 12345 shows as ¥123.
        binding.tvPrice.setText(String.format("¥%d", goodsInfo.getGoodsPrice()));
        binding.tvAppName.setText(!TextUtils.isEmpty(goodsInfo.getAppName()) ? goodsInfo.getAppName() : "");
        binding.tvCheckTime.setText(!TextUtils.isEmpty(goodsInfo.getCheckTime()) ? String.format("上架时间：%s", goodsInfo.getCheckTime()) : "");
        // Server, role and title are HTML-escaped before they are wrapped in font markup, so a
        // character such as < in them shows as text in Html.fromHtml.
        String serverText = "区服：<font color='#333333'>" + (!TextUtils.isEmpty(goodsInfo.getServerName()) ? TextUtils.htmlEncode(goodsInfo.getServerName()) : "") + "</font>";
        binding.tvServer.setText(Html.fromHtml(serverText));
        binding.tvPayMoney.setText(Html.fromHtml("已消费：<font color='#333333'>¥" + (goodsInfo.getPayMoney() / 100) + "</font>"));
        String role = !TextUtils.isEmpty(goodsInfo.getRoleName()) ? TextUtils.htmlEncode(goodsInfo.getRoleName()) : "";
        String roleText = "角色：<font color='#333333'>" + role + "</font>";
        binding.tvRole.setText(Html.fromHtml(roleText));
        String titleRaw = !TextUtils.isEmpty(goodsInfo.getGoodsTitle()) ? TextUtils.htmlEncode(goodsInfo.getGoodsTitle()) : "";
        binding.tvTitle.setText(Html.fromHtml("标题：<br/><font color='#333333'>" + titleRaw + "</font>"));
        binding.tvReason.setText(!TextUtils.isEmpty(goodsInfo.getReason()) ? goodsInfo.getReason() : "");
        // Each bind shows the sold mark for state 3 and hides it for any other state.
        binding.soldOutMark.setVisibility(goodsInfo.getState() == 3 ? View.VISIBLE : View.GONE);
        // The photo section is shown only for a non-empty list; a null list and an empty list both
        // hide it.
        if (goodsInfo.getPhotoList() != null && goodsInfo.getPhotoList().size() > 0) {
            binding.layoutPhotos.setVisibility(View.VISIBLE);
            binding.photoGrid.setImagesUrlList(goodsInfo.getPhotoList());
        } else {
            binding.layoutPhotos.setVisibility(View.GONE);
        }
    }

    private void launchPayment(int channel) {
        if (goodsInfo == null) return;
        // Prices of zero or less stop here with a toast. Otherwise the order amount is the price
        // times 100, so a price of 25 becomes 2500.
        int priceYuan = goodsInfo.getGoodsPrice();
        if (priceYuan <= 0) {
            showToast("支付金额异常");
            return;
        }
        PayOrder payReq = new PayOrder();
        payReq.setAmount(priceYuan * 100);
        payReq.setGoodsId(String.valueOf(goodsInfo.getId()));
        // Channel 2 maps to pay type 32, and any other channel maps to 33.
        int payType = channel == 2 ? 32 : 33;
        PaymentLauncher.startPay(this, payType, 4, payReq);
    }

    private void initViews() {
        setTitleText("交易详情");
        // The loading view covers contentContainer and must exist before the first load calls
        // showLoading.
        loadingView = new LoadingHelper(binding.contentContainer);
        if (binding != null) {
            binding.layoutDetail.setBackground(createRoundedBackground(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(6.0F)));
            binding.layoutDescription.setBackground(createRoundedBackground(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(6.0F)));
            binding.layoutPhotos.setBackground(createRoundedBackground(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(6.0F)));
            binding.layoutHeader.setBackground(createCornerBackground(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(10.0F), DimenUtils.dpToPx(10.0F), 0, 0));
            // Only the buy button is wired here, and onClick handles only its id.
            binding.tvBuy.setOnClickListener(this);
        }
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.show("正在加载中...");
        }
    }

    @Override
    public void showGoods(GoodsInfo info) {
        // Stores the new listing before binding its details and refreshing the button, since both
        // read goodsInfo.
        if (loadingView != null) {
            loadingView.hide();
        }
        this.goodsInfo = info;
        bindGoodsInfo();
        refreshActionButton();
    }

    @Override
    public void refreshMine() {
        // Reloads the same goodsId, but only while the screen is still valid.
        if (!isActive()) return;
        if (presenter != null) {
            presenter.buyGoods(goodsId);
        }
    }

    @Override
    public void showError() {
        if (loadingView != null) {
            // Tapping the error view reloads the same goodsId.
            loadingView.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isActive()) return;
                    if (presenter != null) {
                        presenter.buyGoods(goodsId);
                    }
                }
            });
        }
    }

}
