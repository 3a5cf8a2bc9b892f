/*
 * Shows one game's detail screen. On create it reads the app id and flags from the launching
 * intent, wires click handlers and asks the presenter for the detail. It also shows how many
 * downloads are running. The presenter answers through the view callbacks. The main detail
 * callback fills shared fields (app info, share data, favorite flag) that the click handler, the
 * comment check and the reservation flow later read, so those actions rely on a detail load having
 * succeeded. Side sections such as goods, exclusive activity, top-up rebate and comments arrive
 * through their own callbacks and are shown or hidden independently.
 */
package com.norvatro.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.AppConfig;
import core.AppManager;
import core.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.common.download.AutoDownloadHelper;
import com.norvatro.android.common.download.DownloadTaskManager;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.CommentInfo;
import com.norvatro.android.data.entity.CommonListInfo;
import com.norvatro.android.data.entity.ExclusiveActivityInfo;
import com.norvatro.android.data.entity.GameDetailInfo;
import com.norvatro.android.data.entity.GameImageInfo;
import com.norvatro.android.data.entity.GoodsInfo;
import com.norvatro.android.data.entity.ImageInfo;
import com.norvatro.android.data.entity.ServerInfo;
import com.norvatro.android.data.entity.ShareInfo;
import com.norvatro.android.data.entity.TopUpRebateInfo;
import com.norvatro.android.ui.widget.button.BaseMagicButton;

import constant.DetailSource;

import downloader.DownloadTask;

import helper.AccountHelper;
import helper.AppInstallHelper;
import helper.AppRouter;
import helper.CommentEmptyViewBuilder;
import helper.PermissionHelper;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import databinding.GameDetailBinding2;

import presenter.GameDetailPresenter;

import dialog.AppDownloadDialog;
import dialog.MessageDialog;
import dialog.SaveMoneyDialog;
import dialog.ShareDialog;

import tool.AppUtils;
import tool.CalendarReminder;
import tool.ImageLoadHelper;

import util.BroadcastUtils;
import util.NetworkUtil;
import util.ToastUtils;

public class GameDetail2Activity extends BaseTitleActivity<GameDetailPresenter> implements GameDetailPresenter.GameDetailView, View.OnClickListener {

    /**
     * Share payload from the last successful detail load; the share icon does nothing while this
     * is null.
     */
    private ShareInfo shareData;
    private String canTradeText;

    /**
     * The app id is passed to the presenter, to every routed screen and to the section views, and
     * is used to filter reservation updates in onReserveStateChanged.
     */
    private String appId, appName;
    private int tabIndex = 0;
    /**
     * favorite mirrors the server flag from the last detail load; autoDownload comes from the
     * intent and is cleared after the first successful load.
     */
    private boolean favorite = false, autoDownload;
    /**
     * Favorite value requested by the latest tap, committed to favorite only when
     * onFavoriteSuccess arrives.
     */
    private boolean pendingFavorite;
    /**
     * Switches the root between loading, error and content states for the main detail request.
     */
    private CommentEmptyViewBuilder loadingHelper;
    /**
     * Null until the first successful detail load; updateServerInfo, checkCanComment,
     * getWarmUpState and the month-card click check for null before using it.
     */
    private AppInfo appInfo;

    /**
     * Created lazily when auto-download is ready, then dropped on failure or destroy.
     */
    private AppDownloadDialog downloadDialog;
    /**
     * Exists only while the last detail carried a non-empty save-money list; showSaveMoneyDialog
     * treats null as "no content".
     */
    private SaveMoneyDialog saveMoneyDialog;

    private GameDetailBinding2 binding;


    @Override
    protected View createContentView() {
        // Kept in a field because every callback reaches its views through it.
        binding = GameDetailBinding2.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras must be read first: initViews hands appId to the section views, and
        // loadGameDetail sends it to the presenter.
        readIntentExtras();
        initViews();
        loadGameDetail();
        // The badge comes from the download manager's task list, so it can be filled before any
        // detail data exists.
        updateDownloadBadge();
    }

    /**
     * 读取Intent传递的参数
     */
    private void readIntentExtras() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        // Missing extras fall back to tab 0 and no auto-download; missing string extras leave
        // appId and appName null.
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        autoDownload = getIntent().getBooleanExtra("key_auto_download", false);
    }

    private void initViews() {
        showBackButton(true);
        setTitleText("游戏详情");
        loadingHelper = new CommentEmptyViewBuilder(binding.getRoot());

        // tv_discount is not registered here; bindAppInfo attaches its listener only when a
        // discount can be unlocked.
        binding.ivFavor.setOnClickListener(this);
        binding.ivPublic.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.tvReserve.setOnClickListener(this);
        binding.tvReportDiscount.setOnClickListener(this);
        binding.clServersLeft.setOnClickListener(this);
        binding.itemTagActivity.setOnClickListener(this);
        binding.clGiftCode.setOnClickListener(this);
        binding.ivSaveMoney.setOnClickListener(this);
        binding.ivNotice.setOnClickListener(this);
        binding.tvMoneyCard.setOnClickListener(this);
        // Each section view gets the app id up front, separately from the list data that the
        // presenter callbacks later hand to it.
        binding.topUpRebateView.setAppId(appId);
        binding.exclusiveActivityView.setAppId(appId);
        binding.commentView.setAppId(appId);
        binding.goodsView.setAppId(appId);

    }

    private void loadGameDetail() {
        // The presenter reports back through onLoadDetailStart and then onLoadDetailSuccess or
        // onLoadDetailFailed.
        presenter.loadGameDetail(appId);
    }

    @Override
    public void onLoadDetailStart() {
        if (loadingHelper != null) {
            loadingHelper.showLoading("正在加载中...");
        }
    }

    @Override
    public void onLoadDetailFailed() {
        // The callback can arrive after the activity is no longer valid, so view work is skipped
        // then.
        if (!AppUtils.isActivityValid(this)) {
            return;
        }
        if (loadingHelper != null) {
            // A tap on the error view reruns the whole detail request with the same appId.
            loadingHelper.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGameDetail();
                }
            });
        }
    }

    @Override
    public void onLoadDetailSuccess(GameDetailInfo detailInfo) {
        if (!AppUtils.isActivityValid(this)) {
            return;
        }
        if (loadingHelper != null) {
            loadingHelper.showContent();
        }

        canTradeText = detailInfo.getCanTradeTxt();
        appInfo = detailInfo.getApp();
        shareData = detailInfo.getShareData();

        // Only the first playable video entry is used; without one, the whole video area is
        // hidden.
        GameImageInfo videoInfo = findVideoInfo(detailInfo.getPhotoList());
        if (videoInfo != null) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(videoInfo.getVideoUrl());
            imageInfo.setMediaHeight(videoInfo.getVideoHeight());
            imageInfo.setMediaWidth(videoInfo.getVideoWidth());
            imageInfo.setMediaThumbH(videoInfo.getVideoThumbH());
            imageInfo.setMediaThumbL(videoInfo.getVideoThumbL());

            binding.videoPlayer.setImageInfo(imageInfo);

            // When playback starts, a toast warns about data use on mobile networks.
            binding.videoPlayer.setOnPlayerListener(() -> showDataWarning());

            String networkState = NetworkUtil.getNetworkType();
            // Autoplay happens only when the network type equals "wifi", ignoring case; on other
            // networks the user has to start the video.
            if ("wifi".equalsIgnoreCase(networkState)) {
                binding.videoPlayer.startPlay();
            }
        } else {
            binding.layoutVideo.setVisibility(View.GONE);
        }

        bindAppInfo();

        updateServerInfo();

        // Only the value 1 counts as favorited; any other value clears the flag.
        favorite = detailInfo.getIsFavorite() == 1;

        binding.ivFavor.setSelected(favorite);

        // Must run before autoDownload is cleared below, since it does nothing once the flag is
        // false.
        handleDownloadState(appInfo);

        // autoDownload is read once from the intent and cleared after the first successful detail
        // load, so reloads after unlocking a discount do not repeat handleDownloadState and
        // startAutoDownload.
        startAutoDownload();
        autoDownload = false;

        binding.detailContentView.setData(detailInfo);

        // A null or empty related list hides the section.
        if (detailInfo.getRelateList() != null && detailInfo.getRelateList().size() > 0) {
            binding.relateGameView.setVisibility(View.VISIBLE);
            binding.relateGameView.setData(detailInfo.getRelateList());
        } else {
            binding.relateGameView.setVisibility(View.GONE);
        }

        // The dialog is reused across reloads and its data replaced. When the list becomes empty,
        // the dialog is dismissed and dropped so the icon shows a toast instead.
        if (detailInfo.getSaveMoneyList() != null && detailInfo.getSaveMoneyList().size() > 0) {
            if (saveMoneyDialog == null) {
                saveMoneyDialog = new SaveMoneyDialog(this);
            }
            saveMoneyDialog.setData(detailInfo.getSaveMoneyList());
        } else if (saveMoneyDialog != null) {
            saveMoneyDialog.dismiss();
            saveMoneyDialog = null;
        }
    }

    @Override
    public void onGoodsListLoaded(CommonListInfo<GoodsInfo> dataInfo) {
        if (binding == null) {
            return;
        }
        // The goods section stays hidden whenever AppConfig.IS_MM_VERSION is set, whatever the
        // data.
        if (AppConfig.IS_MM_VERSION || dataInfo == null || dataInfo.getList() == null || dataInfo.getList().size() <= 0) {
            binding.goodsView.setVisibility(View.GONE);
        } else {
            binding.goodsView.setData(dataInfo.getList());
            binding.goodsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGoodsListFailed() {
        if (binding == null) {
            return;
        }
        binding.goodsView.setVisibility(View.GONE);
    }

    /**
     * 专属活动
     */
    @Override
    public void onExclusiveActivityLoaded(ExclusiveActivityInfo activityInfo) {
        if (binding == null) {
            return;
        }
        // A null activity result hides the section, the same as a failed request.
        if (activityInfo != null) {
            binding.exclusiveActivityView.setData(activityInfo);
            binding.exclusiveActivityView.setVisibility(View.VISIBLE);
        } else {
            binding.exclusiveActivityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExclusiveActivityFailed() {
        if (binding == null) {
            return;
        }
        binding.exclusiveActivityView.setVisibility(View.GONE);
    }

    /**
     * 充值返利
     */
    @Override
    public void onTopUpRebateLoaded(CommonListInfo<TopUpRebateInfo> topUpInfo) {
        if (binding == null) {
            return;
        }
        // A null wrapper, null list or empty list all hide the rebate section.
        if (topUpInfo == null || topUpInfo.getList() == null || topUpInfo.getList().size() <= 0) {
            binding.topUpRebateView.setVisibility(View.GONE);
        } else {
            binding.topUpRebateView.setData(topUpInfo.getList());
            binding.topUpRebateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论列表
     */
    @Override
    public void onCommentListLoaded(CommonListInfo<CommentInfo> commentInfo) {
        if (binding == null) {
            return;
        }
        // Comments follow the same rule: anything short of a non-empty list hides the section.
        if (commentInfo == null || commentInfo.getList() == null || commentInfo.getList().size() <= 0) {
            binding.commentView.setVisibility(View.GONE);
        } else {
            binding.commentView.setData(commentInfo.getList());
            binding.commentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCommentListFailed() {
        if (binding == null) {
            return;
        }
        binding.commentView.setVisibility(View.GONE);
    }

    @Override
    public void onTopUpRebateFailed() {
        if (binding == null) {
            return;
        }
        binding.topUpRebateView.setVisibility(View.GONE);
    }

    @Override
    public void onUnlockDiscountFailed(String msg) {
        // An empty message shows no dialog, so the failure goes without notice.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Dialog dialog = createTipDialog(msg);
        dialog.show();
    }

    @Override
    public void onDownloadCountChanged() {
        // The presenter calls this when the download task set changes, and the badge is recounted
        // from the manager.
        updateDownloadBadge();
    }

    @Override
    public void onFavoriteSuccess() {
        // The flag takes the value requested at click time. A second tap before success sends the
        // same value again and leaves the same result.
        favorite = pendingFavorite;
        // The toast and the icon both follow the newly committed value.
        showToast(favorite ? "收藏成功" : "已取消收藏");
        binding.ivFavor.setSelected(favorite);
    }

    @Override
    public void reloadGameDetail() {
        if (!AppUtils.isActivityValid(this)) {
            return;
        }
        // Reloads the whole detail. autoDownload is already false after the first load, so no
        // download starts again.
        if (presenter != null) {
            ((GameDetailPresenter) presenter).loadGameDetail(appId);
        }
    }

    /**
     * 查找视频信息
     */
    private GameImageInfo findVideoInfo(List<GameImageInfo> photoList) {
        // Returns the first entry whose type is 1 and that has both a video URL and a thumbnail H.
        // For example, given an image of type 0, a type-1 entry with an empty URL, and a complete
        // type-1 entry, the third one is returned.
        if (photoList == null || photoList.size() <= 0) {
            return null;
        }
        int size = photoList.size();
        for (int i = 0; i < size; i++) {
            if (photoList.get(i).getType() == 1 && !TextUtils.isEmpty(photoList.get(i).getVideoUrl()) &&
                    !TextUtils.isEmpty(photoList.get(i).getVideoThumbH())) {
                return photoList.get(i);
            }
        }
        return null;
    }

    /**
     * 绑定应用信息
     */
    private void bindAppInfo() {
        // The button reads its state from the AppInfo in its tag, so refresh has to follow setTag.
        binding.btnDownload.setTag(appInfo);
        binding.btnDownload.refresh();
        updateH5Button(appInfo);
        ImageLoadHelper.loadImage(this, appInfo.getIcon(), binding.ivIcon, 14);
        // Concatenating with an empty string shows a null name as the text "null" instead of
        // passing null to setText.
        binding.tvAppName.setText("" + appInfo.getAppName());

        if (binding.tvAppName.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) binding.tvAppName.getParent();
            // The max width is the parent width minus AppUtils.dp2px(24). For example, a 1080 px
            // parent with dp2px returning 72 gives 1008. A width of 0 means the parent is not
            // measured yet, so the work is posted until after layout.
            if (parent.getMeasuredWidth() > 0) {
                binding.tvAppName.setMaxWidth(parent.getMeasuredWidth() - AppUtils.dp2px(24.0F));
            } else {
                parent.post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable may run after the activity has gone.
                        if (!AppUtils.isActivityValid(GameDetail2Activity.this)) {
                            return;
                        }
                        binding.tvAppName.setMaxWidth(parent.getMeasuredWidth() - AppUtils.dp2px(24.0F));
                    }
                });
            }
        }

        //显示月卡
        if (!TextUtils.isEmpty(appInfo.getIsMonthlyCard()) && appInfo.getIsMonthlyCard().equals("1")) {
            binding.tvMoneyCard.setVisibility(View.VISIBLE);
        } else {
            binding.tvMoneyCard.setVisibility(View.GONE);
        }

        //显示标签
        if (appInfo.getTagList() != null && appInfo.getTagList().size() > 0) {
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.tagLayout.setTags(appInfo.getTagList(), true);
        } else {
            binding.tagLayout.setVisibility(View.GONE);
        }

        binding.tvClassName.setText(appInfo.getClassName());
        // An empty class name hides its label instead of showing blank space.
        binding.tvClassName.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);

        //第二类别
        if (!TextUtils.isEmpty(appInfo.getSecondClassName())) {
            binding.layoutSecondClass.setVisibility(View.VISIBLE);
            binding.tvSecondClassName.setText(appInfo.getSecondClassName());
        }

        // The discount views are reset on every bind because bindAppInfo runs again on reloads,
        // for example after unlocking a discount. Removing the listener keeps tv_discount
        // clickable only in the unlock case below.
        binding.tvDiscount.setVisibility(View.GONE);
        binding.tvDiscount.setOnClickListener(null);
        binding.tvDiscountDesc.setVisibility(View.GONE);
        binding.tvReportDiscount.setVisibility(View.VISIBLE);
        binding.tvReportDiscount.setBackground(createRoundedBackground(getResources().getColor(R.color.common_c2), AppUtils.dp2px(12.0F)));

        // With discountShow 1, the discount text shows if present, and the red description badge
        // only when both the discount and its description are non-empty.
        if (appInfo.getDiscountShow() == 1) {
            if (!TextUtils.isEmpty(appInfo.getDiscount())) {
                binding.tvDiscount.setBackgroundResource(R.drawable.app_bg_discount);
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(appInfo.getDiscount());

                if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
                    binding.tvDiscountDesc.setBackground(createRoundedBackground(getResources().getColor(R.color.common_red), AppUtils.dp2px(6.0F)));
                    binding.tvDiscountDesc.setVisibility(View.VISIBLE);
                    binding.tvDiscountDesc.setText(appInfo.getDiscountDesc());
                }
            }
        } else {
            //显示领取折扣
            if (AccountHelper.getInstance().isAvailable() && appInfo.getCanUnlockDiscount() == 1) {
                binding.tvDiscount.setBackgroundResource(R.drawable.app_bg_discount_unlock);
                binding.tvDiscount.setText("");
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setOnClickListener(this);
            }
        }
    }

    private void updateH5Button(AppInfo appInfo) {
        // The H5 button is hidden when there is no app, no H5 URL, or the app state is 10, 11, 12
        // or 13. Otherwise it gets its own AppInfo carrying only state 1 and the H5 URL, so it
        // renders apart from the main download button.
        int state = appInfo == null ? 0 : BaseMagicButton.getAppState(appInfo);
        if (appInfo == null || state == 13 || state == 10
                || state == 11 || state == 12 ||
                TextUtils.isEmpty(appInfo.getH5Url())) {
            binding.btnH5.setVisibility(View.GONE);
        } else {
            binding.btnH5.setVisibility(View.VISIBLE);
            AppInfo h5Info = new AppInfo();
            h5Info.setState(1);
            h5Info.setH5Url(appInfo.getH5Url());
            binding.btnH5.setTag(h5Info);
            binding.btnH5.refresh();
        }
    }

    /**
     * 更新服务器信息
     */
    private void updateServerInfo() {
        if (appInfo == null) {
            return;
        }
        int isDynamic = appInfo.getIsDynamic();
        int dynamicnum = appInfo.getDynamicnum();

        // warmUpState 0 shows the "remind me" text; any other value shows the reserved text.
        binding.tvReserve.setText(appInfo.getWarmUpState() == 0 ? "预约提醒" : "已预约");
        if (appInfo.getState() == 4) {
            binding.tvReserve.setVisibility(View.VISIBLE);
        } else {
            binding.tvReserve.setVisibility(View.GONE);
        }
        //不显示底部预约按钮
        binding.tvReserve.setVisibility(View.GONE);

        //底栏显示
        binding.clServersLeft.setVisibility(View.VISIBLE);
        String serverStr;
        // For dynamic servers, a non-empty dynamicDesc is shown as plain text and returns early.
        // Otherwise the HTML text shows dynamicnum in colour, e.g. 500 gives a colored 500 inside
        // the sentence.
        if (isDynamic == 1) {
            binding.tvServerTime.setText("动态开服");
            if (!TextUtils.isEmpty(appInfo.getDynamicDesc())) {
                binding.tvServerDesc.setText(appInfo.getDynamicDesc());
                return;
            }
            serverStr = "满<font color='" + getResources().getColor(R.color.common_c1) + "'>" + dynamicnum + "</font>人开新服";
        } else {
            ServerInfo serverInfo = appInfo.getNewServer();
            // Without dynamic opening and without a new-server entry, the whole server row is
            // hidden.
            if (serverInfo == null) {
                binding.clServersLeft.setVisibility(View.GONE);
                return;
            }
            binding.tvServerTime.setText(serverInfo.getServerTime());
            serverStr = "<font color='" + getResources().getColor(R.color.common_c1) + "'>新服</font>：" + serverInfo.getServerName();
        }
        // Html.fromHtml turns the font tags into coloured spans.
        binding.tvServerDesc.setText(Html.fromHtml(serverStr));
    }

    /**
     * 更新下载数量
     */
    private void updateDownloadBadge() {
        ArrayList<DownloadTask> taskList = DownloadTaskManager.getDownloadingTasks();
        // A null or empty task list hides the badge; otherwise it shows the task count, e.g. 3
        // running tasks give "3".
        if (taskList != null && taskList.size() > 0) {
            binding.tvDownloadCount.setVisibility(View.VISIBLE);
            binding.tvDownloadCount.setText(String.valueOf(taskList.size()));
        } else {
            binding.tvDownloadCount.setVisibility(View.GONE);
        }
    }

    private Drawable createRoundedBackground(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        // The radius is in pixels, so callers pass values already converted by dp2px.
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * 处理下载
     */
    private void handleDownloadState(AppInfo appInfo) {
        // The null check is on the parameter, while the body reads the field; the only caller
        // passes the field itself.
        if (appInfo == null) {
            return;
        }
        if (autoDownload) {
            String packageName = this.appInfo.getPackageName();
            String text;
            // States 3 and 6 trigger a download click, 10 and 11 and 4 only show a toast, 8 either
            // reports installing or clicks to install, and every other state does nothing.
            switch (BaseMagicButton.getAppState(this.appInfo)) {
                case 3:
                case 6:
                    binding.btnDownload.performClick();
                    text = "游戏开始下载";
                    break;
                case 10:
                case 11:
                    text = "游戏未开放下载";
                    break;
                case 4:
                    text = "游戏正在下载中";
                    break;
                case 8:
                    if (AppInstallHelper.getInstance().isInstalling(packageName)) {
                        ToastUtils.show("游戏正在安装中");
                    } else {
                        binding.btnDownload.performClick();
                    }
                    // State 8 returns here so the shared toast after the switch is skipped.
                    return;
                default:
                    return;
            }
            ToastUtils.show(text);
        }
    }

    /**
     * 自动下载处理
     */
    private void startAutoDownload() {
        if (autoDownload) {
            // onReady shows the download dialog, reusing one instance; onFailed dismisses it and
            // drops the reference.
            AutoDownloadHelper.start(getActivity(), appInfo, new AutoDownloadHelper.DownloadCallback() {
                @Override
                public void onReady() {
                    if (downloadDialog == null) {
                        downloadDialog = new AppDownloadDialog(GameDetail2Activity.this);
                    }
                    downloadDialog.setAppInfo(appInfo.getIcon(), appInfo.getAppName());
                    downloadDialog.show();
                }

                @Override
                public void onFailed() {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                        downloadDialog = null;
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so they do not outlive the activity window.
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
    public void onClick(View v) {
        switch (v.getId()) {
            //收藏游戏
            case R.id.iv_favor:
                // Login-gated actions send the user to login with a toast and do nothing else.
                if (!UserSession.isLogin()) {
                    AppRouter.toLogin();
                    showToast("请先登录");
                    return;
                }
                BasePresenter basePresenter = presenter;
                if (basePresenter != null) {
                    // The requested value is saved before the call; the request sends 2 when the
                    // game is currently favorited and 1 otherwise.
                    pendingFavorite = !favorite;
                    ((GameDetailPresenter) basePresenter).changeFavorite(favorite ? 2 : 1, appId);
                }
                break;

            //下载管理
            case R.id.iv_download:
                AppRouter.toDownloadManager();
                break;

            //分享
            case R.id.iv_share:
                // Sharing is ignored until a detail load has supplied share data.
                if (shareData != null) {
                    new ShareDialog(this, shareData).show();
                }
                break;

            case R.id.iv_notice:
                AppRouter.toNoticeList(appId);
                break;

            //写评价
            case R.id.iv_public:
                if (!UserSession.isLogin()) {
                    AppRouter.toLogin();
                    showToast("请先登录");
                    return;
                }
                // checkCanComment shows its own explanatory dialog whenever it returns false.
                if (checkCanComment()) {
                    AppRouter.toWriteComment(appId, DetailSource.GAME_DETAIL, null, null);
                }
                break;

            //月卡
            case R.id.tv_money_card:
                if (appInfo != null) {
                    AppRouter.toMonthCard(appInfo.getMonthActObj());
                }
                break;

            //低价折扣
            case R.id.iv_save_money:
                showSaveMoneyDialog();
                break;

            //折扣申请
            case R.id.tv_report_discount:
                if (!UserSession.isLogin()) {
                    AppRouter.toLogin();
                    showToast("请先登录");
                    return;
                }
                AppRouter.toReportDiscount(appId);
                break;

            //开服
            case R.id.cl_servers_left:
                AppRouter.toServerList(appId);
                break;

            //礼包
            case R.id.cl_gift_code:
                AppRouter.toGiftList(appId);
                break;

            //福利
            case R.id.item_tag_activity:
                AppRouter.toActivityList(appId);
                break;

            //预约
            case R.id.tv_reserve:
                if (!UserSession.isLogin()) {
                    AppRouter.toLogin();
                    showToast("请先登录");
                    return;
                }
                onReserveClick();
                break;

            //代金券
            case R.id.cl_voucher:
                AppRouter.toVoucherList(appId);
                break;

            //解锁折扣
            case R.id.tv_discount:
                // The result arrives through onUnlockDiscountSuccess or onUnlockDiscountFailed.
                if (!UserSession.isLogin()) {
                    AppRouter.toLogin();
                    showToast("请先登录");
                    return;
                }
                BasePresenter basePresenter2 = presenter;
                if (basePresenter2 != null) {
                    ((GameDetailPresenter) basePresenter2).unlockDiscount(appId);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true only for states not listed in the switch. States 3, 6, 10, and 8 when not
     * installing build a dialog with an action button and return directly. States 11 and 4, and 8
     * while installing, fall through to the shared tail that adds the title and close text.
     * Dialogs attach to the top activity.
     */
    private boolean checkCanComment() {
        if (appInfo == null) {
            return false;
        }
        String packageName = appInfo.getPackageName();
        MessageDialog dialog;
        switch (BaseMagicButton.getAppState(appInfo)) {
            case 11:
                dialog = new MessageDialog(AppManager.getInstance().getTopActivity(), "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                break;
            case 3:
            case 6:
                dialog = new MessageDialog(AppManager.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.setConfirmButton("下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm action reuses the main download button, so its click follows
                        // the button's current state.
                        if (binding.btnDownload != null) {
                            binding.btnDownload.performClick();
                        }
                    }
                });
                dialog.show();
                return false;
            case 10:
                dialog = new MessageDialog(AppManager.getInstance().getTopActivity(), "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.setConfirmButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.btnDownload != null) {
                            // This case starts a reservation through the download button instead
                            // of a download.
                            binding.btnDownload.reserve();
                        }
                    }
                });
                dialog.show();
                return false;
            case 4:
                dialog = new MessageDialog(AppManager.getInstance().getTopActivity(), "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                break;
            case 8:
                if (AppInstallHelper.getInstance().isInstalling(packageName)) {
                    dialog = new MessageDialog(AppManager.getInstance().getTopActivity(), "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                } else {
                    dialog = new MessageDialog(AppManager.getInstance().getTopActivity(), "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setTitleText("写评价提示");
                    dialog.setCancelText("关闭");
                    dialog.setConfirmButton("安装游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.btnDownload != null) {
                                binding.btnDownload.performClick();
                            }
                        }
                    });
                    dialog.show();
                    return false;
                }
                break;
            default:
                return true;
        }
        dialog.setTitleText("写评价提示");
        dialog.setCancelText("关闭");
        dialog.show();
        return false;
    }

    @Override
    public int getWarmUpState() {
        // Reports 0 until app info has loaded.
        if (appInfo != null) {
            return appInfo.getWarmUpState();
        }
        return 0;
    }

    /**
     * 预约
     */
    public void onReserveClick() {
        // Cancelling (state 1) needs no phone; a new reservation needs a bound phone, otherwise a
        // dialog offers to bind one.
        if (appInfo.getWarmUpState() == 1 || !TextUtils.isEmpty(UserSession.getPhone())) {
            presenter.reserveGame(appId);
        } else {
            MessageDialog dialog = new MessageDialog(this, "当前账号未绑定手机号，请绑定后再预约游戏。");
            dialog.setMessageGravity(3);
            dialog.setTitleText("提示");
            dialog.setCancelText("取消");
            dialog.setConfirmButton("去绑定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.toBindPhone();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onReserveSuccess() {
        // Flips the state locally, 1 to 0 and 0 to 1, because the success callback carries no new
        // value.
        appInfo.setWarmUpState(appInfo.getWarmUpState() == 1 ? 0 : 1);
        //广播预约状态更新
        Intent intent = new Intent("com.norvatro.android.APP_ORDER_OR_CANCEL");
        // Local broadcasts let other screens update the reservation state and refresh the "mine"
        // info.
        intent.putExtra("appId", appInfo.getAppId());
        intent.putExtra("warmUpState", appInfo.getWarmUpState());
        BroadcastUtils.sendLocalBroadcast(intent);
        //广播我的信息刷新
        BroadcastUtils.sendLocalBroadcast(new Intent("com.norvatro.android.GET_MINE_INFO"));
        // The new state decides the follow-up: 1 adds a reminder, 0 cancels it.
        if (appInfo.getWarmUpState() == 1) {
            showReserveDialog();
        } else {
            cancelReserve();
        }
    }

    /**
     * 预约提醒
     */
    private void showReserveDialog() {
        binding.tvReserve.setText("已预约");
        MessageDialog alertDialog = new MessageDialog(this, "系统会在开始前10分钟通知您，请留意！");
        // Confirming asks for calendar permission and then writes the reminder.
        alertDialog.setSingleButton("确定", v -> addReserveReminder(v));
        alertDialog.setCancelOutside(true);
        alertDialog.setMessageGravity(3);
        alertDialog.show();
    }

    /**
     * 添加预约提醒
     */
    private void addReserveReminder(View view) {
        PermissionHelper.getInstance().requestCalendarPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isFullGranted) {
                if (isFullGranted) {
                    try {
                        // Any event with the same title is deleted first, so repeated reservations
                        // keep a single entry. The open timestamp is multiplied by 1000, e.g. 1000
                        // becomes 1000000, and passed together with 10.
                        if (CalendarReminder.hasEvent(GameDetail2Activity.this, getReserveNotice())) {
                            CalendarReminder.deleteEvent(GameDetail2Activity.this, getReserveNotice());
                        }
                        CalendarReminder.addEvent(GameDetail2Activity.this, getReserveNotice(), getReserveNotice(), appInfo.getOpenTimeStamp() * 1000L, 10);
                    } catch (Exception e) {
                        // Calendar errors are only printed, and the reservation itself still
                        // stands.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private String getReserveNotice() {
        // The title also serves as the lookup key for hasEvent and deleteEvent, so add and cancel
        // must build it the same way.
        return "《" + appInfo.getAppName() + "》在10分钟后上线啦～";
    }

    /**
     * 取消预约
     */
    private void cancelReserve() {
        ToastUtils.show("取消预约成功");
        binding.tvReserve.setText("预约提醒");

        // Removal also needs calendar permission; if it is denied, the text still changes but any
        // existing event remains.
        PermissionHelper.getInstance().requestCalendarPermission(new PermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isFullGranted) {
                if (isFullGranted) {
                    try {
                        if (CalendarReminder.hasEvent(GameDetail2Activity.this, getReserveNotice())) {
                            CalendarReminder.deleteEvent(GameDetail2Activity.this, getReserveNotice());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void refreshRelatedData() {
        if (!AppUtils.isActivityValid(this)) {
            return;
        }
        // Reloads only the related sections through the presenter, leaving the main detail
        // untouched.
        if (presenter != null) {
            ((GameDetailPresenter) presenter).loadRelatedData(appId);
        }
    }

    @Override
    public void onUnlockDiscountSuccess(String msg) {
        // The detail is reloaded so bindAppInfo shows the unlocked discount; the message dialog
        // appears only when the text is non-empty.
        if (presenter != null) {
            ((GameDetailPresenter) presenter).loadGameDetail(appId);
        }

        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Dialog dialog = createTipDialog(msg);

        dialog.show();
    }

    private Dialog createTipDialog(String msg) {
        // The tip dialog drops its minimum heights, pads the message 10 by 20 via dp2px, and
        // removes the cancel button background for a compact look.
        Dialog dialog = new MessageDialog(this, msg) {
            @Override
            protected View buildContentView() {
                View view = super.buildContentView();
                view.setMinimumHeight(0);

                TextView messageView = view.findViewById(R.id.tv_dialog_message);
                messageView.setPadding(AppUtils.dp2px(10.0F),
                        AppUtils.dp2px(20.0F), AppUtils.dp2px(10.0F),
                        AppUtils.dp2px(20.0F));
                return view;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                findViewById(R.id.layout_addview).setMinimumHeight(0);
                findViewById(R.id.btn_cancel).setBackground(null);
            }
        };
        return dialog;
    }

    private void showSaveMoneyDialog() {
        // A null dialog means the last detail had no save-money entries.
        if (saveMoneyDialog != null) {
            saveMoneyDialog.show();
        } else {
            showToast("暂无内容");
        }
    }

    @Override
    public void onReserveStateChanged(String appId, int warmUpState) {
        // Broadcasts for other apps are ignored; TextUtils.equals also handles a null id on either
        // side.
        if (!TextUtils.equals(this.appId, appId)) {
            return;
        }
        binding.tvReserve.setText(warmUpState == 1 ? "已预约" : "预约提醒");
    }

    /**
     * 移动网络流量提示
     */
    private static void showDataWarning() {
        String networkState = NetworkUtil.getNetworkType();
        // The warning is skipped for "unknown" and "wifi", ignoring case, so any other reported
        // type shows the toast.
        if ("unknown".equalsIgnoreCase(networkState)
                || "wifi".equalsIgnoreCase(networkState)) {
            return;
        }

        ToastUtils.show("当前为手机移动网络状态，请留意手机流量。");
    }
}
