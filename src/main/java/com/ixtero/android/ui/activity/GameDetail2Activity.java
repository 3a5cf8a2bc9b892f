/*
 * Shows one game's detail screen. It reads the app id and launch flags from the Intent, asks
 * GameDetailPresenter to load the detail, and fills the header, discount, server, video,
 * related-apps and save-money parts when showDetail arrives. The presenter reports comments,
 * rebates, goods, favorite and reservation results through the GameDetailView callbacks, and each
 * callback writes only to binding views. The appInfo field, set by each showDetail, is shared by
 * the click handlers, the download-state logic and the reservation flow. Toggling a reservation
 * flips the local warm-up state, broadcasts it, and then adds or removes a calendar reminder
 * through ReserveManager and ReserveCallback.
 */
package com.ixtero.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dialog.CommonDialog;
import dialog.DownloadProgressDialog;
import dialog.SaveMoneyDialog;
import dialog.ShareDialog;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.common.download.DownloadProgressFormatter;
import com.ixtero.android.common.download.GameDownloadHelper;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.ImageInfo;
import com.ixtero.android.data.entity.ServerInfo;
import com.ixtero.android.data.entity.ShareInfo;
import com.ixtero.android.data.entity.TopUpRebateInfo;
import com.ixtero.android.ui.widget.button.BaseMagicButton;

import app.binding.GameDetailBinding2;
import app.config.ActivityStack;
import app.config.RemoteConfig;
import app.config.UserSession;
import app.dialog.AppInstallManager;
import app.dialog.ConfigSwitch;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.ReserveManager;
import app.presenter.GameDetailPresenter;

import downloader.DownloadTask;


import java.util.ArrayList;
import java.util.List;

import util.BroadcastUtils;
import utils.NetworkUtils;
import util.ToastUtils;

import util.CalendarUtils;
import util.DimenUtils;
import app.util.ImageLoader;

import constant.CommentConstants;

/**
 * Serves as the presenter's view and as the one click listener for every header button; onClick
 * dispatches on the clicked view's id.
 */
public class GameDetail2Activity extends BaseTitleActivity<GameDetailPresenter>
        implements GameDetailPresenter.GameDetailView, View.OnClickListener {

    private GameDetailBinding2 binding;
    private LoadingHelper loadingView;
    private String appId;
    private String appName;

    /**
     * Null until the first showDetail, and replaced on every reload, such as after an account
     * change or a discount unlock.
     */
    AppInfo appInfo;
    private ShareInfo shareInfo;
    private String canTradeText;
    private int tabIndex = 0;
    /**
     * Starts from the server flag in each showDetail; between loads it changes only in
     * onFavorSuccess.
     */
    private boolean favorited = false;
    /**
     * Holds the value requested by the latest favorite tap, and is copied into favorited when the
     * presenter reports success.
     */
    private boolean pendingFavorite;
    /**
     * Comes from the Intent and is used by the first showDetail, which then clears it so later
     * reloads don't start a download again.
     */
    private boolean autoDownload;
    /**
     * Built lazily only when the detail carries a non-empty save-money list; null means there is
     * nothing to show.
     */
    private SaveMoneyDialog saveMoneyDialog;
    /**
     * Exists only between the auto-download helper's showProgress and hideProgress callbacks.
     */
    private DownloadProgressDialog downloadDialog;

    @Override
    protected View createContentView() {
        // Every other method reaches views through this binding, so it must be assigned before any
        // of them run.
        binding = GameDetailBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read first: initViews hands appId to the rebate, activity and comment
        // views, and loadDetail sends it to the presenter.
        readIntentExtras();
        initViews();
        loadDetail();
        // The badge is set once here and refreshed whenever onAppStateChanged fires.
        updateDownloadBadge();
    }

    private void readIntentExtras() {
        // Missing extras leave appId and appName null, tabIndex 0 and autoDownload false.
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        autoDownload = getIntent().getBooleanExtra("key_auto_download", false);
    }

    private void initViews() {
        showBackButton(true);
        setTitleText("游戏详情");

        // This helper is later shown by showLoading, hidden by showDetail and switched to a retry
        // state by onDetailFailed.
        loadingView = new LoadingHelper(binding.getRoot());

        // Visibility and listener follow the same switch, so a hidden share icon also has no click
        // handler.
        binding.ivShare.setVisibility(ConfigSwitch.getInstance().isEnabled() ? View.VISIBLE : View.GONE);
        binding.ivShare.setOnClickListener(ConfigSwitch.getInstance().isEnabled() ? this : null);
        binding.ivFavor.setOnClickListener(this);
        binding.ivPublic.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        binding.tvReserve.setOnClickListener(this);
        binding.tvReportDiscount.setOnClickListener(this);
        binding.layoutServer.setOnClickListener(this);
        binding.clVoucher.setOnClickListener(this);
        binding.clGiftCode.setOnClickListener(this);
        binding.ivSaveMoney.setOnClickListener(this);
        binding.ivNotice.setOnClickListener(this);
        binding.tvMoneyCard.setOnClickListener(this);

        // Sub-views get the id now, before the detail arrives, so they can work from appId alone.
        binding.rebateView.setAppId(appId);
        binding.activityView.setAppId(appId);
        binding.commentView.setAppId(appId);
        // 集市
        binding.goodsView.setAppInfo(appId, null);
    }

    private void loadDetail() {
        // Also serves as the retry action of the error view in onDetailFailed.
        presenter.loadGameDetail(appId);
    }

    /**
     * Reads the appInfo that showDetail has just stored and redraws the header from it.
     */
    private void bindAppInfo() {
        // The download button gets the app through its tag, so the tag must be set before
        // refreshState redraws it.
        binding.downloadButton.setTag(appInfo);
        binding.downloadButton.refreshState();
        updateH5Button(appInfo);
        ImageLoader.loadRounded(this, appInfo.getIcon(), binding.ivIcon, 14);
        binding.tvAppName.setText("" + appInfo.getAppName());
        if (binding.tvAppName.getParent() instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) binding.tvAppName.getParent();
            // Caps the name at the parent width less 24 dp; for example, if dp2px(24) gives 72 px
            // and the parent is 1080 px wide, the name may use at most 1008 px.
            int width = parent.getMeasuredWidth();
            if (width > 0) {
                binding.tvAppName.setMaxWidth(parent.getMeasuredWidth() - DimenUtils.dp2px(24));
            } else {
                // 注意显示顺序,可能存在取不到宽度的情况
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (DimenUtils.isAlive(GameDetail2Activity.this)) {
                            binding.tvAppName.setMaxWidth(parent.getMeasuredWidth() - DimenUtils.dp2px(24));
                        }
                    }
                });
            }
        }

        // The monthly-card entry shows only for the exact string "1"; null, empty or any other
        // value hides it.
        if (!TextUtils.isEmpty(appInfo.getIsMonthlyCard()) && appInfo.getIsMonthlyCard().equals("1")) {
            binding.tvMoneyCard.setVisibility(View.VISIBLE);
        } else {
            binding.tvMoneyCard.setVisibility(View.GONE);
        }

        if (appInfo.getTagList() != null && appInfo.getTagList().size() > 0) {
            binding.tagView.setVisibility(View.VISIBLE);
            binding.tagView.setTags(appInfo.getTagList());
        } else {
            binding.tagView.setVisibility(View.GONE);
        }

        binding.tvClassName.setText(appInfo.getClassName());
        binding.tvClassName.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);
        // Only the visible case is handled here: the second-class row is shown and filled when the
        // name is non-empty.
        if (!TextUtils.isEmpty(appInfo.getSecondClassName())) {
            binding.layoutSecondClass.setVisibility(View.VISIBLE);
            binding.tvSecondClassName.setText(appInfo.getSecondClassName());
        }

        // Discount views are reset first, so a reload that no longer qualifies leaves them hidden
        // and removes the unlock click handler.
        binding.tvDiscount.setVisibility(View.GONE);
        binding.tvDiscount.setOnClickListener(null);
        binding.tvDiscountDesc.setVisibility(View.GONE);

        // The report-discount entry always shows, on a rounded common_c2 background with a 12 dp
        // radius.
        binding.tvReportDiscount.setVisibility(View.VISIBLE);
        binding.tvReportDiscount.setBackground(createRoundedBackground(getResources().getColor(R.color.common_c2), DimenUtils.dp2px(12)));

        if (appInfo.getDiscountShow() == 1) { // 已解锁
            // The description pill is shown only inside this branch, so a description without a
            // discount value stays hidden.
            if (!TextUtils.isEmpty(appInfo.getDiscount())) {
                binding.tvDiscount.setBackgroundResource(R.drawable.app_bg_discount);
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(appInfo.getDiscount());

                if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
                    int radius = DimenUtils.dp2px(6);
                    Drawable background = createRoundedBackground(getResources().getColor(R.color.common_red), radius);
                    binding.tvDiscountDesc.setBackground(background);
                    binding.tvDiscountDesc.setVisibility(View.VISIBLE);
                    binding.tvDiscountDesc.setText(appInfo.getDiscountDesc());
                }
            }
        } else { // 未解锁
            // The unlock button needs both the config switch and getCanUnlockDiscount() == 1; its
            // click reaches the tv_discount branch of onClick, which asks the presenter for extra
            // info.
            if (ConfigSwitch.getInstance().isEnabled() && appInfo.getCanUnlockDiscount() == 1) {
                // 显示解锁折扣按钮
                binding.tvDiscount.setBackgroundResource(R.drawable.app_bg_discount_unlock);
                binding.tvDiscount.setText("");
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setOnClickListener(this);
            }
        }
    }

    private Drawable createRoundedBackground(int color, int radius) {
        // A new drawable is made per call, so views never share one instance; the radius is in
        // pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius); // 圆角半径
        drawable.setColor(color); // 背景颜色
        return drawable;
    }

    /**
     * Returns the first entry with type 1 whose video URL and getVideoThumbH are both non-empty;
     * for [type 0, type 1 with empty URL, type 1 with URL and thumb] it returns the third, and a
     * null or empty list gives null.
     */
    private GameImageInfo findPreviewVideo(List<GameImageInfo> photos) {
        if (photos == null || photos.size() <= 0) {
            return null;
        }
        int size = photos.size();
        for (int i = 0; i < size; i++) {
            GameImageInfo imageInfo = photos.get(i);
            if (imageInfo.getType() == 1
                    && !TextUtils.isEmpty(imageInfo.getVideoUrl())
                    && !TextUtils.isEmpty(imageInfo.getVideoThumbH())) {
                return imageInfo;
            }
        }
        return null;
    }

    @Override
    public void showDetail(GameDetailInfo detailInfo) {
        // Presenter results can arrive after the screen has ended; the liveness check drops them
        // then.
        if (!DimenUtils.isAlive(this)) {
            return;
        }

        if (loadingView != null) {
            loadingView.hide();
        }

        // These fields are stored before the binding steps below, because those steps and later
        // clicks read them.
        canTradeText = detailInfo.getCanTradeTxt();
        appInfo = detailInfo.getApp();
        shareInfo = detailInfo.getShareData();

        // 视频预览
        GameImageInfo previewVideo = findPreviewVideo(detailInfo.getPhotoList());
        // The player gets a fresh ImageInfo copied from the chosen video's fields; with no usable
        // video, the whole video area is hidden.
        if (previewVideo != null) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(previewVideo.getVideoUrl());
            imageInfo.setMediaHeight(previewVideo.getVideoHeight());
            imageInfo.setMediaWidth(previewVideo.getVideoWidth());
            imageInfo.setMediaThumbH(previewVideo.getVideoThumbH());
            imageInfo.setMediaThumbL(previewVideo.getVideoThumbL());
            binding.videoPlayer.setImageInfo(imageInfo);
            // The player's listener callback runs showMobileDataWarning.
            binding.videoPlayer.setOnPlayerListener(() -> showMobileDataWarning());
            // Playback starts here only when the network type is "wifi", compared
            // case-insensitively; on other networks it is not started here.
            if ("wifi".equalsIgnoreCase(NetworkUtils.getNetworkType())) {
                binding.videoPlayer.startPlay();
            }
        } else {
            binding.layoutVideo.setVisibility(View.GONE);
        }

        bindAppInfo();
        updateServerInfo();

        // Any value other than 1 counts as not favorited.
        favorited = detailInfo.getIsFavorite() == 1;
        binding.ivFavor.setSelected(favorited);

        // Both calls check autoDownload, so the flag is cleared only after both have run; later
        // showDetail calls then leave downloads alone.
        handleDownloadState(appInfo);
        startAutoDownload();
        autoDownload = false;

        binding.detailInfoView.setData(detailInfo);

        // 精品推荐
        if (detailInfo.getRelateList() != null && detailInfo.getRelateList().size() > 0) {
            binding.relatedView.setVisibility(View.VISIBLE);
            binding.relatedView.setData(detailInfo.getRelateList());
        } else {
            binding.relatedView.setVisibility(View.GONE);
        }

        if (detailInfo.getSaveMoneyList() != null && detailInfo.getSaveMoneyList().size() > 0) {
            // One dialog is reused across reloads with its data replaced; an empty list dismisses
            // and drops it, so the save-money button then shows a toast.
            if (saveMoneyDialog == null) {
                saveMoneyDialog = new SaveMoneyDialog(this);
            }
            saveMoneyDialog.setData(detailInfo.getSaveMoneyList());
        } else {
            if (saveMoneyDialog != null) {
                saveMoneyDialog.dismiss();
                saveMoneyDialog = null;
            }
        }
    }

    private void startAutoDownload() {
        // Returns at once unless the launch Intent asked for auto-download.
        if (!autoDownload) {
            return;
        }

        // GameDownloadHelper drives the two callbacks: showProgress builds the dialog lazily and
        // fills it with the game's icon and name, and hideProgress dismisses it and nulls it so
        // the next show builds a fresh one.
        GameDownloadHelper.autoDownload(this, appInfo, new GameDownloadHelper.ProgressListener() {
            @Override
            public void showProgress() {
                if (downloadDialog == null) {
                    downloadDialog = new DownloadProgressDialog(GameDetail2Activity.this);
                }
                downloadDialog.setAppInfo(appInfo.getIcon(), appInfo.getAppName());
                downloadDialog.show();
            }

            @Override
            public void hideProgress() {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                    downloadDialog = null;
                }
            }
        });
    }

    private void showSaveMoneyDialog() {
        // With no dialog, a toast takes its place.
        if (saveMoneyDialog != null) {
            saveMoneyDialog.show();
        } else {
            showToast("暂无内容");
        }
    }

    private void updateH5Button(AppInfo appInfo) {
        if (appInfo != null) {
            // The H5 button hides when appInfo is null, when the button state is 10, 11, 12 or 13,
            // or when there is no H5 URL. Otherwise it gets its own AppInfo holding state 1 and
            // only the URL, so its refreshState sees state 1 and not the game's state; for
            // example, state 3 with an H5 URL shows it.
            int state = BaseMagicButton.getState(appInfo);
            if (state == 13
                    || state == 10
                    || state == 11
                    || state == 12
                    || TextUtils.isEmpty(appInfo.getH5Url())) {
                binding.h5Button.setVisibility(View.GONE);
            } else {
                binding.h5Button.setVisibility(View.VISIBLE);
                AppInfo h5AppInfo = new AppInfo();
                h5AppInfo.setState(1);
                h5AppInfo.setH5Url(appInfo.getH5Url());
                binding.h5Button.setTag(h5AppInfo);
                binding.h5Button.refreshState();
            }
        } else {
            binding.h5Button.setVisibility(View.GONE);
        }
    }

    private void handleDownloadState(AppInfo appInfo) {
        // The parameter is only null-checked; the body reads the field, which showDetail has set
        // to the same object.
        if (appInfo == null) {
            return;
        }
        if (autoDownload) {
            String packageName = this.appInfo.getPackageName();
            int state = BaseMagicButton.getState(this.appInfo);
            // States 3 and 6 click the download button and toast; state 4 only toasts; state 8
            // clicks unless AppInstallManager reports the package installing; states 10 and 11
            // toast; any other state does nothing.
            if (state == 3 || state == 6) {
                binding.downloadButton.performClick();
                ToastUtils.show("游戏开始下载");
            } else if (state == 4) {
                ToastUtils.show("游戏正在下载中");
            } else if (state == 8) {
                if (AppInstallManager.getInstance().isInstalling(packageName)) {
                    ToastUtils.show("游戏正在安装中");
                } else {
                    binding.downloadButton.performClick();
                }
            } else if (state == 10 || state == 11) {
                ToastUtils.show("游戏未开放下载");
            }
        }
    }

    private void updateServerInfo() {
        if (appInfo == null) {
            return;
        }
        int isDynamic = appInfo.getIsDynamic();
        int dynamicnum = appInfo.getDynamicnum();

        // Warm-up state 0 shows the reserve prompt, and any other value shows the reserved label.
        String text = appInfo.getWarmUpState() == 0 ? "预约提醒" : "已预约";
        binding.tvReserve.setText(text);

        // The reserve button is visible only when the app state is 4.
        if (appInfo.getState() == 4) {
            binding.tvReserve.setVisibility(View.VISIBLE);
        } else {
            binding.tvReserve.setVisibility(View.GONE);
        }

        // The server row is shown first and hidden again only when it is not dynamic and has no
        // new server.
        binding.layoutServer.setVisibility(View.VISIBLE);
        if (isDynamic == 1) {
            binding.tvServerTime.setText("动态开服");
            if (TextUtils.isEmpty(appInfo.getDynamicDesc())) {
                // Wraps the head count in a font tag holding the color int; for example, a count
                // of 500 gives "满<font …>500</font>人开新服".
                String mDynamicDesc = "满" + "<font color='" + getResources().getColor(R.color.common_c1) + "'>" + dynamicnum + "</font>人开新服";
                Spanned spanned = Html.fromHtml(mDynamicDesc);
                binding.tvServerDesc.setText(spanned);
            } else {
                binding.tvServerDesc.setText(appInfo.getDynamicDesc());
            }
        } else {
            ServerInfo serverInfo = appInfo.getNewServer();
            if (serverInfo != null) {
                binding.tvServerTime.setText(serverInfo.getServerTime());
                // Colors the "新服" label, then appends a full-width colon and the server name.
                String content = "<font color='" + getResources().getColor(R.color.common_c1) + "'>" + "新服" + "</font>" + "：" + serverInfo.getServerName();
                binding.tvServerDesc.setText(Html.fromHtml(content));
            } else {
                binding.layoutServer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDetailFailed() {
        if (!DimenUtils.isAlive(this)) {
            return;
        }

        if (loadingView != null) {
            // Without a loading helper nothing is shown; otherwise a tap on the error view runs
            // loadDetail again.
            loadingView.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDetail();
                }
            });
        }
    }

    @Override
    public void onReserveChanged() {
        // Called by the presenter after a reserve request; the local state is flipped here instead
        // of reloading the detail.
        toggleReserve();
    }

    private void showMobileDataWarning() {
        String network = NetworkUtils.getNetworkType();
        // The warning shows only when the network type is neither "unknown" nor "wifi", compared
        // case-insensitively.
        if (!"unknown".equalsIgnoreCase(network) && !"wifi".equalsIgnoreCase(network)
        ) {
            ToastUtils.show("当前为手机移动网络状态，请留意手机流量。");
        }
    }

    @Override
    public void onClick(View v) {
        // Each login-gated branch (report, unlock, favorite, reserve, review) prompts login,
        // toasts and returns before doing anything else.
        if (v.getId() == R.id.tv_report_discount) {// 折扣上报
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            JumpHelper.openReportDiscount(appId, appInfo.getAppName());
        } else if (v.getId() == R.id.tv_discount) {// 折扣解锁
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            if (presenter != null) {
                presenter.loadExtraInfo(appId);
            }
        } else if (v.getId() == R.id.iv_share) { // 分享
            if (shareInfo != null) {
                ShareDialog dialog = new ShareDialog(this, shareInfo);
                dialog.show();
            }
        } else if (v.getId() == R.id.iv_save_money) { // 省钱
            showSaveMoneyDialog();
        } else if (v.getId() == R.id.iv_download) { // 下载
            JumpHelper.openDownloadManager();
        } else if (v.getId() == R.id.tv_money_card && appInfo != null) { // 月卡
            JumpHelper.dispatchJumpSimple(appInfo.getMonthActObj());
        } else if (v.getId() == R.id.iv_favor) { // 收藏
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            if (presenter != null) {
                // Sends 2 when already favorited and 1 otherwise. The local flag takes the
                // requested value only in onFavorSuccess.
                pendingFavorite = !favorited;
                presenter.toggleFavor(favorited ? 2 : 1, appId);
            }
        } else if (v.getId() == R.id.tv_reserve) { // 预约提醒
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            onReserveClick();
        } else if (v.getId() == R.id.iv_public) { // 发表评论
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            if (canWriteReview()) {
                JumpHelper.openSendComment(appId, CommentConstants.TYPE_GAME, null, null);
            }

        } else if (v.getId() == R.id.iv_notice || v.getId() == R.id.layout_server) { // 开服表
            // The notice icon and the server row open the same server-list screen.
            JumpHelper.openGameDetailServices(appId);
        } else if (v.getId() == R.id.cl_servers_left) { // 剩余专服
            JumpHelper.openGameDetailServices(appId);
        } else if (v.getId() == R.id.cl_gift_code) { // 礼品码
            JumpHelper.openGameGift(appId);
        } else if (v.getId() == R.id.cl_voucher) { // 代金券
            JumpHelper.openGameCoupon(appId);
        } else if (v.getId() == R.id.item_tag_activity) { // 活动
            JumpHelper.openGameAct(appId);
        }
    }


    /**
     * Returns true only when appInfo is set and the button state is none of 3, 4, 6, 8, 10 or 11.
     * Each blocked state shows a dialog on the activity ActivityStack reports on top and returns
     * false. Only states 3/6 (download), 8 when not installing (install) and 10 (reserve) offer an
     * action button.
     */
    private boolean canWriteReview() {
        if (appInfo == null) {
            return false;
        }
        String packageName = appInfo.getPackageName();

        int state = BaseMagicButton.getState(appInfo);
        if (state == 3 || state == 6) {
            CommonDialog dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
            dialog.setTitleText("写评价提示");
            dialog.setCancelText("关闭");
            dialog.setConfirmButton("下载游戏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the binding's button before clicking it.
                    if (null != binding.downloadButton) {
                        binding.downloadButton.performClick();
                    }
                }
            });
            dialog.show();
            return false;
        }
        if (state == 4) {
            CommonDialog dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
            dialog.setTitleText("写评价提示");
            dialog.setCancelText("关闭");
            dialog.show();
            return false;
        }
        if (state == 8) {
            CommonDialog dialog;
            if (AppInstallManager.getInstance().isInstalling(packageName)) {
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
            } else {
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.setConfirmButton("安装游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != binding.downloadButton) {
                            binding.downloadButton.performClick();
                        }
                    }
                });
            }
            dialog.show();

            return false;
        }
        if (state == 10) {
            CommonDialog dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                    "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。");
            dialog.setTitleText("写评价提示");
            dialog.setCancelText("关闭");
            dialog.setConfirmButton("预约游戏", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != binding.downloadButton) {
                        binding.downloadButton.performReserve();
                    }
                }
            });
            dialog.show();

            return false;
        }
        if (state == 11) {
            CommonDialog dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                    "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
            dialog.setTitleText("写评价提示");
            dialog.setCancelText("关闭");
            dialog.show();

            return false;
        }
        return true;
    }

    public void onReserveClick() {
        // Reserving (warm-up state not 1) needs a bound phone, while cancelling does not; for
        // example, state 0 with an empty phone shows the bind dialog, and state 1 goes straight to
        // presenter.reserveGame.
        if (appInfo.getWarmUpState() != 1
                && TextUtils.isEmpty(UserSession.getBindPhone())) {
            CommonDialog dialog = new CommonDialog(GameDetail2Activity.this, "当前账号未绑定手机号，请绑定后再预约游戏。");
            dialog.setMessageGravity(Gravity.LEFT);
            dialog.setTitleText("提示");
            dialog.setCancelText("取消");
            dialog.setConfirmButton("去绑定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.openBindPhone();
                }
            });
            dialog.show();
        } else {
            presenter.reserveGame(appId);
        }
    }

    private void toggleReserve() {
        int state = appInfo.getWarmUpState();
        // A value of 1 becomes 0 and any other value becomes 1; the flip comes before the
        // broadcast so the extra carries the new state.
        appInfo.setWarmUpState(state == 1 ? 0 : 1);

        Intent orderIntent = new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL");
        orderIntent.putExtra("appId", appInfo.getAppId());
        orderIntent.putExtra("warmUpState", appInfo.getWarmUpState());
        BroadcastUtils.send(orderIntent);

        // A second broadcast, with no extras, is sent after the reservation broadcast.
        Intent updateMineIntent = new Intent("com.ixtero.android.GET_MINE_INFO");
        BroadcastUtils.send(updateMineIntent);

        // The new state picks the follow-up: 1 opens the confirm dialog, anything else runs the
        // cancel flow.
        if (appInfo.getWarmUpState() == 1) {
            showReserveConfirm();
        } else {
            onReserveCancelled();
        }
    }

    @Override
    public void showComments(CommonListInfo<CommentInfo> comments) {
        if (binding == null) {
            return;
        }
        // A null wrapper, null list or empty list hides the comment view.
        if (comments != null
                && comments.getList() != null
                && comments.getList().size() > 0) {
            binding.commentView.setData(comments.getList());
            binding.commentView.setVisibility(View.VISIBLE);
        } else {
            binding.commentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentsFailed() {
        if (binding != null) {
            binding.commentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActivities(CommonListInfo<ExclusiveActivityInfo> activities) {
    }

    @Override
    public void onActivitiesFailed() {
        if (binding != null) {
            binding.activityView.setVisibility(View.GONE);
        }
    }


    /**
     * The label changes at once; the calendar reminder is added only when the dialog's single
     * button is tapped, and the dialog dismisses itself then.
     */
    private void showReserveConfirm() {
        binding.tvReserve.setText("已预约");
        CommonDialog dialog = new CommonDialog(this, "系统会在开始前10分钟通知您，请留意！");
        dialog.setSingleButton("确定", view -> onReserveConfirmed(view));
        dialog.setAutoDismiss(true);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.show();
    }

    private void onReserveCancelled() {
        ToastUtils.show("取消预约成功");
        binding.tvReserve.setText("预约提醒");
        // Removes the reminder only if calendar permission is granted; the event is found by
        // buildReserveMessage, so the text must match what ReserveCallback stored, and errors are
        // printed and swallowed.
        ReserveManager.getInstance().requestCalendarPermission(new ReserveManager.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    try {
                        if (CalendarUtils.hasEvent(GameDetail2Activity.this, buildReserveMessage())) {
                            CalendarUtils.deleteEvent(GameDetail2Activity.this, buildReserveMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void onReserveConfirmed(View view) {
        // The tapped view is unused; ReserveCallback gets this activity, the reminder text and the
        // open time in seconds, and on grant it replaces any old event.
        ReserveManager.getInstance().requestCalendarPermission(new ReserveCallback(this, buildReserveMessage(), appInfo.getOpenTimeStamp()));
    }

    /**
     * This text is the event's title, body and lookup key, so changing it or the app name leaves
     * earlier events unmatched; for example, name X gives "《X》在10分钟后上线啦～".
     */
    final String buildReserveMessage() {
        return "《" + appInfo.getAppName() + "》在10分钟后上线啦～";
    }

    @Override
    public void onAppOrderChanged(String appId, int state) {
        // Acts only when the ids match; TextUtils.equals is null-safe, and it changes only the
        // label, not appInfo.
        if (TextUtils.equals(this.appId, appId)) {
            binding.tvReserve.setText(state == 1 ? "已预约" : "预约提醒");
        }
    }

    @Override
    public void onFavorSuccess() {
        // The flag takes the value requested at click time, so a second tap before success sends
        // the same value again and leaves the same result.
        favorited = pendingFavorite;
        showToast(favorited ? "收藏成功" : "已取消收藏");
        binding.ivFavor.setSelected(favorited);
    }

    @Override
    public void onAccountChanged() {
        // An account change reloads the whole detail, so showDetail rebinds favorite, discount and
        // reservation views.
        if (!DimenUtils.isAlive(this)) {
            return;
        }

        if (presenter != null) {
            presenter.loadGameDetail(appId);
        }
    }

    @Override
    public void onCommentChanged() {
        if (!DimenUtils.isAlive(this)) {
            return;
        }

        // Only the comment list is reloaded, not the detail.
        if (presenter != null) {
            presenter.loadComments(appId);
        }
    }

    @Override
    public void showGoods(CommonListInfo<GoodsInfo> goods) {
        if (binding == null) {
            return;
        }

        // When RemoteConfig.closeTrade is set, the goods view hides whatever data arrives.
        if (!RemoteConfig.closeTrade) {// 交易市场，「下架」
            if (goods != null && goods.getList() != null && goods.getList().size() > 0) {
                binding.goodsView.setData(goods.getList());
                binding.goodsView.setVisibility(View.VISIBLE);
            } else {
                binding.goodsView.setVisibility(View.GONE);
            }
        } else {
            binding.goodsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodsFailed() {
        if (binding != null) {
            binding.goodsView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showExtraInfo(String message) {
        // Runs after an unlock request succeeds: the detail reloads so the discount views rebind,
        // and a non-empty message is shown in a dialog.
        if (presenter != null) {
            presenter.loadGameDetail(appId);
        }
        if (!TextUtils.isEmpty(message)) {
            createMessageDialog(message).show();
        }
    }

    @Override
    public void showExtraError(String message) {
        // Errors only show the message; nothing is reloaded.
        if (!TextUtils.isEmpty(message)) {
            createMessageDialog(message).show();
        }
    }

    private void updateDownloadBadge() {
        // The badge shows the task count, so 3 tasks show "3"; a null or empty list hides it.
        ArrayList<DownloadTask> downloadTasks = DownloadProgressFormatter.getTasks();

        if (downloadTasks != null && downloadTasks.size() > 0) {
            binding.tvDownloadCount.setVisibility(View.VISIBLE);
            binding.tvDownloadCount.setText(String.valueOf(downloadTasks.size()));
        } else {
            binding.tvDownloadCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAppStateChanged() {
        updateDownloadBadge();
    }

    @Override
    protected void onDestroy() {
        // Dismisses both dialogs and drops the references, so none stays attached to the ended
        // activity.
        super.onDestroy();

        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }

        if (saveMoneyDialog != null) {
            saveMoneyDialog.dismiss();
            saveMoneyDialog = null;
        }
    }

    @Override
    public void showRebates(CommonListInfo<TopUpRebateInfo> rebates) {
        if (binding == null) {
            return;
        }
        // A null wrapper, null list or empty list hides the rebate view.
        if (rebates != null
                && rebates.getList() != null
                && rebates.getList().size() > 0) {
            binding.rebateView.setData(rebates.getList());
            binding.rebateView.setVisibility(View.VISIBLE);
        } else {
            binding.rebateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRebatesFailed() {
        if (binding != null) {
            binding.rebateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRelatedApps(ArrayList<AppInfo> app) {

    }

    @Override
    public int getBuyType() {
        // Returns the app's warm-up state, or 0 before any detail has loaded.
        return appInfo != null ? appInfo.getWarmUpState() : 0;
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    private Dialog createMessageDialog(String message) {
        // An anonymous CommonDialog that removes the content and container minimum heights, pads
        // the message 10 dp at the sides and 20 dp at top and bottom, and clears the cancel button
        // background.
        return new CommonDialog(GameDetail2Activity.this, message) {
            @Override
            protected View createContentView() {
                View view = super.createContentView();
                view.setMinimumHeight(0);
                TextView tv = view.findViewById(R.id.tv_dialog_message);
                tv.setPadding(DimenUtils.dp2px(10),
                        DimenUtils.dp2px(20),
                        DimenUtils.dp2px(10),
                        DimenUtils.dp2px(20));
                return view;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                findViewById(R.id.layout_addview).setMinimumHeight(0);
                findViewById(R.id.btn_cancel).setBackground(null);
            }
        };
    }

    @Override
    public void showLoading() {
        // Without a loading helper this does nothing.
        if (loadingView != null) {
            loadingView.show("正在加载中...");
        }
    }

}
