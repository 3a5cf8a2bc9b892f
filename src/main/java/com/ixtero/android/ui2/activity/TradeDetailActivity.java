/*
 * Shows one goods listing (a game account for sale) and lets the user favorite it, buy it, and
 * follow the payment through to a result. beforePresenterCreate reads goodsId from the intent, and
 * onCreate builds the views before asking TradeDetailPresenter to load that id. The presenter
 * calls back through the TradeDetailView methods, which store the listing in the shared goods
 * field and bind it to the views. Buying goes through a confirm dialog, a channel picker and
 * PaymentLauncher. onActivityResult then reads the payment outcome, and queryPayResult polls the
 * order through payHelper until the sale completes, the user retries or the activity closes.
 */
package com.ixtero.android.ui2.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.ui.fragment.H5Fragment;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;
import com.ixtero.android.ui2.widget.SideGradientDrawable;
import com.ixtero.framework.base.BaseApplication;

import app.binding.GoodsItemBinding;
import app.binding.ImageItemBinding;
import app.binding.TradeConfirmDialogBinding;
import app.binding.TradeDetailBinding;

import app.config.ServerConfig;
import app.config.UserSession;

import dialog.CommonDialog;
import dialog.PayChannelDialog;
import dialog.ShareDialog;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.ProgressDialogHelper;

import imagecache.ImageOptions;

import imagerequest.RequestOptionsFactory;

import java.util.ArrayList;

import order.PayOrder;

import payment.PaymentLauncher;

import app.dialog2.CustomDialog;

import app.presenter.LoginPresenter4;
import presenter.TradeDetailPresenter;

import app.dialog.ConfigSwitch;

import util.BroadcastUtils;
import util.ToastUtils;

import transform.ImageTransform;

import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

/**
 * Serves as the presenter's view and as the click listener for the favorite and buy buttons. Every
 * presenter callback checks isActivityAlive first, so a late response does no view work on a dead
 * activity.
 */
public class TradeDetailActivity extends BaseBindingTitleActivity<TradeDetailBinding, TradeDetailPresenter> implements TradeDetailPresenter.TradeDetailView, View.OnClickListener {

    /**
     * Listing id from the intent, used for every load, favorite request and state broadcast; it is
     * set once and, unlike goods, never replaced by server data.
     */
    private int goodsId;
    /**
     * Latest listing from the server, or null until the first showGoodsInfo; nearly every method
     * returns early or does nothing while it is null, and updateFavorite, updateGoodsState and the
     * payment callbacks change its state in place.
     */
    private GoodsInfo goods;
    private BindingAdapter<String, ImageItemBinding> imageAdapter;
    private BindingAdapter<GoodsInfo, GoodsItemBinding> goodsAdapter;
    /**
     * In-page loading and error overlay attached to the binding root; it is created in initViews,
     * so it is null for callbacks that arrive before then.
     */
    private LoadingHelper loadingDialog;
    /**
     * Buy confirmation dialog currently shown; showBuyDialog dismisses the previous one before
     * replacing it, and onDestroy dismisses it and clears it.
     */
    private CustomDialog dialog;
    /**
     * Helper that polls the payment result for one order; queryPayResult releases any earlier
     * instance before making a new one, and onDestroy releases the last one.
     */
    private LoginPresenter4 payHelper;

    /**
     * Builds a fixed-size, fit-center icon for the title bar; the LinearLayout params mean the
     * title bar's right slot must lay its children out in a LinearLayout.
     */
    private View createIconView(int resId, int width, int height) {
        ImageView img = new AlphaImageView(this);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        img.setImageResource(resId);
        img.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return img;
    }

    private void initViews() {
        setTitleTextWithGravity("小号详情", Gravity.LEFT);
        // The share button is added only when this switch is on; its click does nothing until a
        // listing with share data has loaded.
        if (ConfigSwitch.getInstance().isEnabled()) {
            addTitleBarRightWithClick(createIconView(R.drawable.app_ic_share, DimenUtils.dp(20), DimenUtils.dp(18.95f)), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goods == null || goods.getShareData() == null) {
                        return;
                    }
                    new ShareDialog(TradeDetailActivity.this, goods.getShareData()).show();
                }
            });
        }
        loadingDialog = new LoadingHelper(binding.getRoot());
        binding.clDetailBg.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
        binding.clGoodsBg.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, 4));
        // Adds 5dp on every side of each image, but 10dp on top of the first row and below the
        // last row. For example, with 9 images getRowCount gives 3, so image 8 falls in row 3 and
        // gets the 10dp bottom edge.
        binding.rvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);
                int count = state.getItemCount();
                int rows = getRowCount(count);
                int rowIndex = getRowIndex(pos);
                int left = DimenUtils.dp(5);
                int right = DimenUtils.dp(5);
                int top = rowIndex == 1 ? DimenUtils.dp(10) : DimenUtils.dp(5);
                int bottom = rowIndex == rows ? DimenUtils.dp(10) : DimenUtils.dp(5);
                outRect.set(left, top, right, bottom);
            }
        });
        // Glide is bound to the application rather than to this activity, with 5dp rounded corners
        // built from the image view's own scale type; null URLs leave the cell unloaded.
        imageAdapter = new BindingAdapter<String, ImageItemBinding>() {
            @Override
            public void bindItem(ImageItemBinding binding, String item, int position) {
                if (item != null) {
                    Glide.with(BaseApplication.getInstance())
                            .load(item)
                            .apply(RequestOptionsFactory.create(new ImageTransform.TransformBuilder()
                                    .scaleType(binding.ivImage.getScaleType())
                                    .radius(DimenUtils.dp(5))
                                    .build()))
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .into(binding.ivImage);
                }
            }
        };
        // The preview takes GameImageInfo objects, so each URL fills both the thumbnail and the
        // full-size slot, and the tapped position picks the starting image.
        imageAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String data) {
                ArrayList<GameImageInfo> infos = new ArrayList<>();
                for (String item : imageAdapter.getData()) {
                    GameImageInfo info = new GameImageInfo();
                    info.setImgUrlThumb(item);
                    info.setImgUrl(item);
                    infos.add(info);
                }
                if (infos.size() > 0) {
                    JumpHelper.openImagePreview(infos, position);
                }
            }
        });
        binding.rvImages.setAdapter(imageAdapter);
        binding.rvRecommendGoods.setLayoutManager(new LinearLayoutManager(this));
        // The first card gets 15dp on all sides and every later card gets none on top, so each gap
        // between cards is exactly the previous card's 15dp bottom margin.
        binding.rvRecommendGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int spacing = DimenUtils.dp(15);
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        });
        goodsAdapter = new BindingAdapter<GoodsInfo, GoodsItemBinding>() {
            @Override
            public BindingViewHolder<GoodsItemBinding> createViewHolder(Context context, ViewGroup parent, int type) {
                BindingViewHolder<GoodsItemBinding> holder = super.createViewHolder(context, parent, type);
                holder.getBinding().getRoot().setBackground(DrawableUtils.roundRect(TradeDetailActivity.this.getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
                holder.getBinding().tvAppName.setBackground(DrawableUtils.roundRect(TradeDetailActivity.this.getResources().getColor(R.color.color_FFEAEA), DimenUtils.dp(5)));
                holder.getBinding().getRoot().setPadding(DimenUtils.dp(10), DimenUtils.dp(15), DimenUtils.dp(10), DimenUtils.dp(15));
                if (holder.getBinding().ivIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.getBinding().ivIcon.getLayoutParams();
                    params.width = params.height = DimenUtils.dp(65);
                    holder.getBinding().ivIcon.setLayoutParams(params);
                }
                return holder;
            }

            @Override
            public void bindItem(GoodsItemBinding binding, GoodsInfo item, int position) {
                if (item != null) {
                    // A missing AppInfo or icon gives an empty URL so ImageLoader still gets a
                    // non-null string.
                    String url = item.getAppInfo() != null && item.getAppInfo().getIcon() != null ? item.getAppInfo().getIcon() : "";
                    ImageLoader.load(getContext(), url, binding.ivIcon, 14);
                    binding.tvTitle.setText(!TextUtils.isEmpty(item.getGoodsTitle()) ? item.getGoodsTitle() : "");
                    binding.tvAppName.setText(item.getAppName() != null ? String.format("#%s#", item.getAppName()) : "");
                    binding.tvPrice.setText(String.format("¥%s元", item.getGoodsPrice()));
                    // Built as HTML so the day count and spend can be colored; the spend is
                    // divided by 100 before display, the same factor startPay multiplies the price
                    // by.
                    String text = String.format("该小号创建<font color='#FF2828'>%s</font>天&nbsp;累计消费<font color='#FF2828'>%s</font>元", item.getCreateDay(), item.getPayMoney() / 100);
                    binding.tvDesc.setText(Html.fromHtml(text));
                }
            }
        };
        // Tapping a recommended item opens another detail screen for its id rather than reloading
        // this one.
        goodsAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<GoodsInfo>() {
            @Override
            public void onItemClick(int position, GoodsInfo data) {
                if (data != null) {
                    JumpHelper.openTradeDetail(data.getId());
                }
            }
        });
        binding.rvRecommendGoods.setAdapter(goodsAdapter);
        binding.tvFavor.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    /**
     * onRequestStart and hideProgress show and dismiss the shared ProgressDialogHelper, which is
     * global rather than owned by this activity.
     */
    @Override
    public void onRequestStart() {
        if (!isActivityAlive()) return;
        ProgressDialogHelper.getInstance().show("正在请求服务器");
    }

    @Override
    public void showLoading() {
        if (!isActivityAlive()) return;
        if (loadingDialog != null) {
            loadingDialog.show("正在加载中...");
        }
    }

    /**
     * Joins title and reason with a newline only when both are present: title "A" and reason "B"
     * give "A\nB", and only "B" gives "B". The image grid is hidden when the photo list is null or
     * empty.
     */
    private void bindGoodsInfo() {
        if (goods == null) return;
        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(goods.getGoodsTitle())) {
            desc.append(goods.getGoodsTitle());
        }
        if (!TextUtils.isEmpty(goods.getReason())) {
            if (desc.length() > 0) {
                desc.append("\n");
            }
            desc.append(goods.getReason());
        }
        binding.tvAccountDesc.setText(desc.toString());
        if (goods.getPhotoList() != null && goods.getPhotoList().size() > 0) {
            binding.rvImages.setVisibility(View.VISIBLE);
            imageAdapter.setNewData(goods.getPhotoList());
        } else {
            binding.rvImages.setVisibility(View.GONE);
        }
        binding.tvPostedOn.setText(String.format("发布日期：%s", goods.getCheckTime()));
    }

    /**
     * Shows the recommendation block only for a non-empty list; a null result or an empty list
     * hides it rather than showing an empty section.
     */
    @Override
    public void showGoodsList(CommonListInfo<GoodsInfo> data) {
        if (!isActivityAlive()) return;
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            binding.clRecommendGoods.setVisibility(View.VISIBLE);
            goodsAdapter.setNewData(data.getList());
        } else {
            binding.clRecommendGoods.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading overlay, then binds in order; bindFavorite runs last because it also
     * refreshes the buy button from the new state.
     */
    @Override
    public void showGoodsInfo(GoodsInfo data) {
        if (!isActivityAlive()) return;
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        goods = data;
        bindAppInfo();
        bindGoodsInfo();
        bindFavorite();
    }

    private void bindAppInfo() {
        if (goods == null) return;
        AppInfo app = goods.getAppInfo();
        if (app != null) {
            ImageLoader.load(app.getIcon(), binding.givAppIcon);
        }
        binding.tvAppName.setText(goods.getAppName() != null ? goods.getAppName() : "");
        binding.tvGoodsName.setText(String.format("小号：%s", goods.getAltNickname()));
        // The span covers only index 0, so the currency sign shows at half size; a price of 88
        // gives "¥88" with a small "¥".
        SpannableString ss = new SpannableString("¥" + goods.getGoodsPrice());
        ss.setSpan(new RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvGoodsPrice.setText(ss);
        // The server name is HTML-encoded before it goes into the markup, so angle brackets or
        // ampersands in it show as text instead of being parsed.
        binding.tvServerName.setText(Html.fromHtml(String.format("区服&nbsp;<font color='#333333'>%s</font>", goods.getServerName() != null ? TextUtils.htmlEncode(goods.getServerName()) : "")));
        binding.tvPaidAmt.setText(Html.fromHtml(String.format("累计消费&nbsp;<font color='#333333'>%s元</font>", goods.getPayMoney() / 100)));
        binding.tvCreateDays.setText(Html.fromHtml(String.format("创建天数&nbsp;<font color='#333333'>%s天</font>", goods.getCreateDay())));
    }

    /**
     * A favorite state of 1 marks the button selected. The AppInfo is stored as loveView's tag
     * before refreshState is called.
     */
    private void bindFavorite() {
        if (goods == null) return;
        binding.tvFavor.setSelected(goods.getFavoriteState() == 1);

        binding.loveView.setTag(goods.getAppInfo());
        binding.loveView.refreshState();

        updateTradeButton();
    }

    /**
     * Applies a favorite result only when it is for the listing on screen and actually changes the
     * state; op uses the same encoding as favoriteState, 1 for selected.
     */
    @Override
    public void updateFavorite(int goodsId, int op) {
        if (!isActivityAlive()) return;
        if (goods != null && goods.getId() == goodsId) {
            if (goods.getFavoriteState() != op) {
                goods.setFavoriteState(op);
                binding.tvFavor.setSelected(goods.getFavoriteState() == 1);
            }
        }
    }

    @Override
    public void updateCommentCount(int count) {
        if (!isActivityAlive()) return;
        binding.tvCommentNum.setText(String.format("（%s）", count));
    }

    /**
     * Ignores updates for other ids or for an unchanged state; an empty description keeps the old
     * label while the new state still drives the button.
     */
    @Override
    public void updateGoodsState(int goodsId, int state, String stateDesc) {
        if (!isActivityAlive()) return;
        if (goods != null && goods.getId() == goodsId) {
            if (goods.getState() != state) {
                goods.setState(state);
                if (!TextUtils.isEmpty(stateDesc)) {
                    goods.setStateDesc(stateDesc);
                }
                updateTradeButton();
            }
        }
    }

    /**
     * The buy button is enabled only for state 1 when isSelfState is not 1. Both gradient colors
     * are equal, so each branch is a solid fill; the label always comes from stateDesc, and a null
     * stateDesc gives blank text.
     */
    private void updateTradeButton() {
        if (goods == null) return;
        binding.tvBuy.setText(goods.getStateDesc() != null ? goods.getStateDesc() : "");
        if (goods.getState() == 1 && goods.getIsSelfState() != 1) {
            int[] colors = new int[2];
            colors[0] = getResources().getColor(R.color.color_44bdFF);//起始颜色
            colors[1] = getResources().getColor(R.color.color_44bdFF);//结束颜色
            binding.tvBuy.setBackground(new SideGradientDrawable(SideGradientDrawable.HorizontalEdge.LEFT, SideGradientDrawable.VerticalEdge.TOP, colors));
            binding.tvBuy.setEnabled(true);
        } else {
            int[] colors = new int[2];
            colors[0] = getResources().getColor(R.color.common_w3);//起始颜色
            colors[1] = getResources().getColor(R.color.common_w3);//结束颜色
            binding.tvBuy.setBackground(new SideGradientDrawable(SideGradientDrawable.HorizontalEdge.LEFT, SideGradientDrawable.VerticalEdge.TOP, colors));
            binding.tvBuy.setEnabled(false);
        }
    }

    @Override
    public void reloadGoods() {
        if (!isActivityAlive()) return;
        presenter.loadGoodsInfo(goodsId);
    }

    /**
     * The retry click reloads the same goodsId through the presenter and checks isActivityAlive
     * again, since the tap can come long after the error was shown.
     */
    @Override
    public void showLoadError() {
        if (!isActivityAlive()) return;
        if (loadingDialog != null) {
            loadingDialog.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isActivityAlive()) return;
                    presenter.loadGoodsInfo(goodsId);
                }
            });
        }
    }

    @Override
    public void hideProgress() {
        if (!isActivityAlive()) return;
        ProgressDialogHelper.getInstance().dismiss();
    }

    @Override
    public TradeDetailPresenter createPresenter() {
        return new TradeDetailPresenter(this);
    }

    /**
     * Returns a 1-based row in a 4-column grid: position 0 gives 1/4 + 1 = 1, position 3 gives 4/4
     * + 0 = 1, and position 4 gives 5/4 + 1 = 2.
     */
    private int getRowIndex(int pos) {
        return (pos + 1) / 4 + ((pos + 1) % 4 > 0 ? 1 : 0);
    }

    /**
     * Rounds up to whole rows of 4: 8 items give 2, 9 give 3, and 0 gives 0.
     */
    private int getRowCount(int totalCount) {
        return totalCount / 4 + (totalCount % 4 > 0 ? 1 : 0);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected TradeDetailBinding createBinding() {
        return TradeDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * initViews must run before the load request so that the adapters and loadingDialog exist when
     * the presenter's callbacks arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        presenter.loadGoodsInfo(goodsId);
    }

    /**
     * Releases the payment poller and closes the confirm dialog so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payHelper != null) {
            payHelper.onDestroy();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields -1; a null intent leaves goodsId at its default of 0. Either
            // value is still sent to the presenter as is.
            goodsId = intent.getIntExtra("KEY_GOODS_ID", -1);
        }
    }

    private void queryPayResult(final String outOrderId) {
        // A new helper replaces any earlier one on each call; the earlier one is released first.
        if (payHelper != null) {
            payHelper.onDestroy();
        }
        // showResult marks the listing as state 3 and broadcasts that change. showRetry offers to
        // resubmit the same order id through the current payHelper, or to finish the activity on
        // cancel. showMessage and showProgress only dismiss or show the progress dialog, with an
        // optional toast from showMessage.
        payHelper = new LoginPresenter4(new LoginPresenter4.LoginView() {

            @Override
            public void showMessage(String message) {
                if (!isActivityAlive()) return;
                ProgressDialogHelper.getInstance().dismiss();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(message);
                }
            }

            @Override
            public void showResult(int err, int accountId, String token, String requestId) {

                if (!isActivityAlive()) return;
                ProgressDialogHelper.getInstance().dismiss();
                showToast("购买成功");
                if (goods != null) {
                    goods.setStateDesc("已出售");
                    goods.setState(3);
                    updateTradeButton();
                    // The broadcast carries the intent's goodsId with the new state and
                    // description, the same extras as the state-2 broadcast in onActivityResult.
                    Intent intent = new Intent("com.ixtero.android.GOODS_TRADE_STATE_CHANGED");
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("state", goods.getState());
                    intent.putExtra("stateDesc", goods.getStateDesc());
                    BroadcastUtils.send(intent);
                }
                JumpHelper.openTradeResult();
            }

            @Override
            public void showProgress() {
                if (!isActivityAlive()) return;
                ProgressDialogHelper.getInstance().show("正在查询支付结果...");
            }

            @Override
            public void showRetry() {
                if (!isActivityAlive()) return;
                ProgressDialogHelper.getInstance().dismiss();
                CommonDialog dialog = new CommonDialog(TradeDetailActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isActivityAlive()) return;
                        finish();
                    }
                });
                dialog.setConfirmButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isActivityAlive()) return;
                        payHelper.submitToken(outOrderId);
                    }
                });
                dialog.show();
            }
        });
        // Starts the first query right away; further queries happen only from the retry dialog's
        // confirm button.
        payHelper.submitToken(outOrderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled. Status 1 sets state 2, refreshes the
        // button, broadcasts the change and starts polling with the returned order id. Status 2
        // toasts the returned message when present, status 3 toasts a cancel notice, and any other
        // status is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                if (!isActivityAlive()) return;
                int status = data.getIntExtra("pay_result", -1);
                String msg = data.getStringExtra("pay_msg");
                String outOrderId = data.getStringExtra("pay_outorderid");
                if (status == 1) {
                    if (goods != null) {
                        goods.setStateDesc("交易中");
                        goods.setState(2);
                        updateTradeButton();
                        Intent intent = new Intent("com.ixtero.android.GOODS_TRADE_STATE_CHANGED");
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("state", goods.getState());
                        intent.putExtra("stateDesc", goods.getStateDesc());
                        BroadcastUtils.send(intent);
                    }
                    queryPayResult(outOrderId);
                } else if (status == 2) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.show(msg);
                    }
                } else if (status == 3) {
                    showToast("已取消支付");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The favorite click needs a loaded listing and a logged-in user; it sends 2 when the
        // current state is 1, and 1 otherwise.
        if (id == R.id.tv_favor) {
            if (goods == null) {
                showToast("商品数据异常，请重新进入");
                return;
            }
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            presenter.toggleFavorite(goodsId, goods.getFavoriteState() == 1 ? 2 : 1);
        } else if (id == R.id.tv_buy) {
            // Buying is offered only for state 1; any other state, or no listing, makes the click
            // do nothing.
            if (goods != null) {
                if (goods.getState() == 1) {
                    //购买，弹出确认框
                    if (UserSession.isLoggedIn()) {
                        showBuyDialog(ServerConfig.buyTradeRuleUrl);
                    } else {
                        showToast("请先登录");
                        JumpHelper.promptLogin();
                    }
                }
            }
        }
    }

    /**
     * Width is the screen width minus 60dp, and height is 422dp or the screen height if that is
     * smaller. The dialog's H5Fragment is looked up by f_content in the activity's fragment
     * manager and given the rules URL.
     */
    private void showBuyDialog(String url) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CustomDialog.GeneralDialogBuilder<TradeConfirmDialogBinding>()
                .setContentView(TradeConfirmDialogBinding.inflate(getLayoutInflater()))
                .setStyle(R.style.AppTheme_GeneralDialog)
                .setWidth(DimenUtils.screenSize()[0] - DimenUtils.dp(60))
                .setHeight(Math.min(DimenUtils.dp(422), DimenUtils.screenSize()[1]))
                .setGravity(Gravity.CENTER)
                .setOnBindListener(new CustomDialog.OnDialogBindListener<TradeConfirmDialogBinding>() {
                    @Override
                    public void onBind(DialogInterface dialog, TradeConfirmDialogBinding binding) {
                        float radius = DimenUtils.dp(10);
                        // Corner radii come as x/y pairs: the first two pairs are 10dp and the
                        // last two are zero, so the header is rounded on only two corners.
                        float[] radii = {radius, radius, radius, radius, 0, 0, 0, 0};
                        binding.headerView.setBackground(DrawableUtils.gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{getResources().getColor(R.color.color_FF2828), getResources().getColor(R.color.color_FF814B)}, radii));
                        binding.getRoot().setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.common_white), radius));
                        binding.confirmView.setBackground(DrawableUtils.roundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22)));
                        H5Fragment h5Fragment = (H5Fragment) getSupportFragmentManager().findFragmentById(R.id.f_content);
                        if (h5Fragment != null) {
                            h5Fragment.setUrl(url);
                        }
                    }
                })
                .setClickIds(R.id.tv_cancel, R.id.tv_sure)
                .setOnViewClickListener(new CustomDialog.OnDialogViewClickListener<TradeConfirmDialogBinding>() {
                    @Override
                    public void onViewClick(TradeConfirmDialogBinding me, View view, DialogInterface dialog) {
                        if (view.getId() == R.id.tv_sure) {
                            if (!me.cbAgree.isChecked()) {
                                showToast("请同意买号须知");
                                return;
                            }
                            PayChannelDialog payChannelDialog = new PayChannelDialog(TradeDetailActivity.this);
                            payChannelDialog.setAmount(goods != null ? goods.getGoodsPrice() : 0)
                                    .setListener(new PayChannelDialog.PayChannelListener() {
                                        @Override
                                        public void onChannelSelected(int channel) {
                                            startPay(channel);
                                        }
                                    })
                                    .show();
                        }
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        H5Fragment h5Fragment = (H5Fragment) fragmentManager.findFragmentById(R.id.f_content);
                        if (h5Fragment != null) {
                            fragmentManager.beginTransaction()
                                    .remove(h5Fragment)
                                    .commitAllowingStateLoss();
                        }
                    }
                })
                .create(this);
        dialog.show();
    }

    /**
     * Stops on a price of zero or less. The price is multiplied by 100 for the order amount, so 25
     * becomes 2500. Channel 2 is passed as 32 and every other channel as 33, with 4 passed
     * unchanged.
     */
    private void startPay(int paymentChannel) {
        if (goods != null) {
            int price = goods.getGoodsPrice();
            if (price <= 0) {
                showToast("支付金额异常");
                return;
            }
            PayOrder payInfo = new PayOrder();
            payInfo.setAmount((price * 100));
            payInfo.setGoodsId(String.valueOf(goods.getId()));
            PaymentLauncher.startPay(TradeDetailActivity.this, paymentChannel == 2 ? 32 : 33, 4, payInfo);
        }
    }

}
