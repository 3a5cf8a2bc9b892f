/*
 * Shows one game's detail screen. It reads the game id, name, start tab and an auto-download flag
 * from the launching intent, builds detail and comment fragments (plus a trade fragment unless
 * remote config closes trading), and asks the presenter to load the detail. The presenter answers
 * through the view callbacks: showDetail stores the returned app and share data, then fills the
 * video, header, server, activity, tab-count and favourite sections, and may start a download.
 * Favourite, reserve and discount taps pass a login check first, and their results come back
 * through onFavorChanged, onReserveChanged and showScreenshots. Handlers that read appInfo depend
 * on showDetail having run.
 */
package com.ixtero.android.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;

import dialog.CommonDialog;
import dialog.DownloadProgressDialog;
import dialog.ShareDialog;

import com.google.android.material.tabs.TabLayout;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.common.download.GameDownloadHelper;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.ImageInfo;
import com.ixtero.android.data.entity.ServerInfo;
import com.ixtero.android.data.entity.ShareInfo;
import com.ixtero.android.ui.widget.button.BaseMagicButton;

import app.ui.fragment.CommentListFragment;
import app.ui.fragment.GameDetailFragment;
import app.ui.fragment.GameGoodsFragment;

import app.dialog.AppInstallManager;
import app.dialog.ConfigSwitch;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.ReserveManager;

import app.config.ActivityStack;
import app.config.RemoteConfig;
import app.config.UserSession;

import app.binding.ActivityGameDetailBinding;

import app.presenter.GameDetailPresenter2;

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

import com.ixtero.android.R;

@Deprecated
public class GameDetailActivity extends BaseTitleActivity<GameDetailPresenter2> implements GameDetailPresenter2.GameDetailView, View.OnClickListener {

    /**
     * Game id from the intent. It is passed to every presenter call, fragment and jump, and
     * onDownloadStarted compares against it to ignore events for other games.
     */
    private String appId;
    private String appName;
    private ActivityGameDetailBinding binding;
    private GameDetailFragment detailFragment;
    private CommentListFragment commentFragment;
    private GameGoodsFragment tradeFragment;
    /**
     * Loading overlay created in initViews on the root view. It is null before that, which is why
     * showLoading and showEmpty check it.
     */
    private LoadingHelper loadingView;
    /**
     * Set by showDetail from the detail response and null before the first response arrives.
     */
    AppInfo appInfo;
    private ShareInfo shareInfo;
    /**
     * Assigned in showDetail before the trade fragment is asked to refresh its tip, and exposed
     * through getCanTradeText. It is null until the first detail arrives.
     */
    private String canTradeText;
    /**
     * Comes from the intent. It is acted on during the first showDetail and then cleared, so later
     * reloads do not trigger the download again.
     */
    private boolean autoDownload;
    /**
     * Progress dialog created lazily when a download starts. It is dismissed and set to null when
     * the download ends or the activity is destroyed, so the next start builds a fresh one.
     */
    private DownloadProgressDialog downloadDialog;
    /**
     * Page selected when the pager is first set up. It defaults to 0, the detail tab.
     */
    private int tabIndex = 0;
    /**
     * Favourite state shown by ivFavor. It starts from the server's isFavorite == 1 and is later
     * replaced by pendingFavorite after each successful toggle.
     */
    private boolean favorite = false;
    /**
     * Value requested by the latest favourite tap. onFavorChanged copies it into favorite.
     */
    private boolean pendingFavorite;

    @Override
    protected View createContentView() {
        // The binding assigned here is used by initViews and by every later view update.
        binding = ActivityGameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras must be read before initViews, because the fragments are created with
        // appId and the pager starts at tabIndex.
        readIntentExtras();
        initViews();
        // Loading starts only after initViews, so the loading overlay and the tabs whose titles
        // showDetail rewrites already exist.
        loadGameDetail();
        // Shows the badge with the number of running downloads as soon as the screen opens.
        updateDownloadCount();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any open download dialog so it does not outlive the activity's window.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
    }

    @Override
    public GameDetailPresenter2 createPresenter() {
        return new GameDetailPresenter2(this);
    }

    @Override
    public int getPlayType() {
        // Falls back to 0 until the detail has been loaded.
        return appInfo != null ? appInfo.getWarmUpState() : 0;
    }

    @Override
    public void clearUserData() {

    }

    @Override
    public void refreshInstallState() {
        // Recounts the running downloads and updates the badge.
        updateDownloadCount();
    }

    @Override
    public void onDownloadStarted(String appId, int warmUpState) {
        // Only reacts when the event is for this game. A warmUpState of 1 shows the "reserved"
        // label, and any other value shows the "remind me" label.
        if (TextUtils.equals(this.appId, appId)) {
            binding.tvReserve.setText(warmUpState == 1 ? "已预约" : "预约提醒");
        }
    }

    @Override
    public void onReserveChanged() {
        // Flips the local reservation state instead of reloading the detail.
        toggleWarmUpState();
    }

    public void confirmReserveNotify() {
        // This check only applies when making a reservation (warm-up state not 1) and the account
        // has no bound phone. In that case a dialog offers to open phone binding and the presenter
        // is not called. Cancelling an existing reservation skips the check. The method needs
        // appInfo to be loaded.
        if (!(appInfo.getWarmUpState() == 1) && TextUtils.isEmpty(UserSession.getBindPhone())) {
            CommonDialog messageDialog = new CommonDialog(GameDetailActivity.this, "当前账号未绑定手机号，请绑定后再预约游戏。");
            messageDialog.setMessageGravity(Gravity.LEFT);
            messageDialog.setTitleText("提示");
            messageDialog.setCancelText("取消");
            messageDialog.setConfirmButton("去绑定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.openBindPhone();
                }
            });
            messageDialog.show();
            return;
        }
        presenter.reserveGame(appId);
    }

    @Override
    public void showScreenshots(String picUrls) {
        // The string is shown as the message of the compact dialog from createMessageDialog. A
        // null or empty string shows nothing.
        if (!TextUtils.isEmpty(picUrls)) {
            Dialog messageDialog = createMessageDialog(picUrls);
            messageDialog.show();
        }
    }


    @Override
    public void onFavorChanged() {
        // Takes the value requested at click time rather than rereading the server value, so a
        // second tap before success leaves the same result.
        favorite = pendingFavorite;
        // Toasts "added to favourites" or "favourite removed" to match the new state.
        showToast(favorite ? "收藏成功" : "已取消收藏");
        binding.ivFavor.setSelected(favorite);
    }

    @Override
    public void showLoading() {
        // Reads the field into a local variable once, so the null check and the call use the same
        // reference.
        LoadingHelper loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.show("正在加载中...");
        }
    }

    @Override
    public void showEmpty() {
        // Does nothing if the activity is no longer alive. Otherwise the error view's retry action
        // reruns loadGameDetail.
        if (!DimenUtils.isAlive(this))
            return;
        LoadingHelper helper = loadingView;
        if (helper != null) {
            helper.showError("加载失败，请点击屏幕重试", v -> {
                this.loadGameDetail();
            });
        }
    }

    @Override
    public void showError(String message) {
        // Asks the presenter to load the detail again, then shows any non-empty message in the
        // compact dialog.
        if (presenter != null) {
            presenter.loadDetail(this.appId);
        }
        if (!TextUtils.isEmpty(message)) {
            Dialog messageDialog = createMessageDialog(message);
            messageDialog.show();
        }
    }

    @Override
    public void showDetail(GameDetailInfo appDetail) {
        // Ignores responses that arrive after the activity is gone.
        if (!DimenUtils.isAlive(this))
            return;
        if (loadingView != null) {
            loadingView.hide();
        }
        // Stored before refreshTradeTip so that getCanTradeText already returns the new text
        // during the refresh.
        this.canTradeText = appDetail.getCanTradeTxt();
        if (this.tradeFragment != null) {
            tradeFragment.refreshTradeTip();
        }
        // 1. 应用信息
        this.appInfo = appDetail.getApp();
        this.shareInfo = appDetail.getShareData();
        // 2. 视频
        GameImageInfo videoInfo = findVideoInfo(appDetail.getPhotoList());
        // Copies the video fields of the first usable entry into an ImageInfo for the player.
        // Without a usable entry the whole video block is hidden.
        if (videoInfo != null) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(videoInfo.getVideoUrl());
            imageInfo.setMediaHeight(videoInfo.getVideoHeight());
            imageInfo.setMediaWidth(videoInfo.getVideoWidth());
            imageInfo.setMediaThumbH(videoInfo.getVideoThumbH());
            imageInfo.setMediaThumbL(videoInfo.getVideoThumbL());
            this.binding.videoPlayer.setImageInfo(imageInfo);
            // Whenever the player notifies this listener, the static mobile-data warning runs.
            this.binding.videoPlayer.setOnPlayerListener(GameDetailActivity::showMobileDataWarning);
            // Autoplay happens only when the network type is "wifi". On other networks the user
            // has to start the video.
            if ("wifi".equalsIgnoreCase(NetworkUtils.getNetworkType())) {
                this.binding.videoPlayer.play();
            }

        } else {
            binding.layoutVideo.setVisibility(View.GONE);
        }

        // 3. 填充基础信息游戏图标, 标签, 下载按钮,
        bindAppInfo();

        // 4. 开服信息
        updateServerInfo();

        // 5. 活动
        updateActivityCounts(appDetail);

        // 6. 计算评论数量, 计算交易数量
        updateCommentTab(appDetail.getCommentNum());
        updateTradeTab(appDetail.getGoodsNum());

        // 7. 判断收藏
        this.favorite = appDetail.getIsFavorite() == 1;
        binding.ivFavor.setSelected(this.favorite);

        // 8. 自动下载游戏
        handleAutoDownload(this.appInfo);

        // 9. 显示下载框
        startDownloadWithDialog();
        // Cleared after both auto-download steps have run, so a retry or reload does not start
        // another download.
        autoDownload = false;

        // The detail fragment receives the full response last, after the activity's own views are
        // filled.
        detailFragment.setDetailInfo(appDetail);
    }

    private static void showMobileDataWarning() {
        String networkType = NetworkUtils.getNetworkType();
        // Toasts the mobile-data warning only when the network type is neither "unknown" nor
        // "wifi", for example on a cellular type.
        if (!"unknown".equalsIgnoreCase(networkType) && !"wifi".equalsIgnoreCase(networkType)) {
            ToastUtils.show("当前为手机移动网络状态，请留意手机流量。");
        }
    }

    private void handleAutoDownload(AppInfo detail2) {
        // The parameter is only null-checked. The package name and button state are read from the
        // appInfo field, which showDetail passes in as this same object.
        if (detail2 != null && autoDownload) {
            String pkgName = appInfo.getPackageName();
            int state = BaseMagicButton.getButtonState(appInfo);
            // States 3 and 6 click the download button and toast that the download has begun.
            // State 4 only toasts that a download is running. States 10 and 11 toast that
            // downloads are not open yet. Any other state does nothing.
            switch (state) {
                case 3:
                case 6:
                    binding.btnDownload.performClick();
                    ToastUtils.show("游戏开始下载");
                    break;
                case 4:
                    ToastUtils.show("游戏正在下载中");
                    break;
                case 8:
                    // In state 8, the game is either already installing (toast only) or is handed
                    // to the download button's click.
                    if (AppInstallManager.getInstance().isInstalling(pkgName)) {
                        ToastUtils.show("游戏正在安装中");
                    } else {
                        binding.btnDownload.performClick();
                    }
                    break;
                case 11:
                case 10:
                    ToastUtils.show("游戏未开放下载");
                    break;
                default:
                    break;
            }
        }
    }


    private void startDownloadWithDialog() {
        if (autoDownload) {
            // Runs whenever autoDownload is true, alongside handleAutoDownload. The callback shows
            // the progress dialog on start and removes it on end.
            GameDownloadHelper.download(this, appInfo, new GameDownloadHelper.DownloadCallback() {
                @Override
                public void onStart() {
                    // Reuses the existing dialog if a start arrives while one is already showing.
                    if (downloadDialog == null) {
                        downloadDialog = new DownloadProgressDialog(GameDetailActivity.this);
                    }
                    downloadDialog.setAppInfo(
                            appInfo.getIcon(),
                            appInfo.getAppName()
                    );
                    downloadDialog.show();
                }

                @Override
                public void onEnd() {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                        downloadDialog = null;
                    }
                }
            });
        }
    }

    private void readIntentExtras() {
        // Missing extras give null strings, tab 0 and no auto-download.
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        autoDownload = getIntent().getBooleanExtra("key_auto_download", false);
    }

    private void initViews() {
        // 1. 设置标题栏
        showBackButton(true);
        setTitleText("游戏详情");
        // 2. 创建 Fragments
        detailFragment = GameDetailFragment.newInstance(appId);
        commentFragment = CommentListFragment.newInstance(appId);
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        fragments.add(detailFragment);
        fragments.add(commentFragment);
        titles.add("详情");
        // Tab titles start with a count of 0. updateCommentTab and updateTradeTab rewrite them
        // once the detail arrives.
        titles.add("点评(0)");
        // The trade tab exists only while remote config leaves trading open. When it is closed,
        // tab index 2 does not exist and tradeFragment stays null.
        if (!RemoteConfig.closeTrade) {
            tradeFragment = GameGoodsFragment.newInstance(appId);
            fragments.add(tradeFragment);
            titles.add("交易(0)");
        }

        TabFragmentAdapter adapter = new TabFragmentAdapter(
                this.getSupportFragmentManager(),
                fragments,
                titles);

        // A limit of 3 keeps every page (at most three) alive while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        // The tabs are created from the adapter's titles. The starting page is selected only after
        // that, so the tab and the page agree.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(tabIndex);

        // 3. 加载视图 LoadingView
        loadingView = new LoadingHelper(binding.getRoot());

        // 4. 设置点击事件
        binding.ivFavor.setOnClickListener(this);
        binding.ivPublic.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.tvReserve.setOnClickListener(this);
        binding.itemTagCoupon.setOnClickListener(this);
        binding.itemTagGift.setOnClickListener(this);
        binding.itemTagActivity.setOnClickListener(this);
        binding.tvReportDiscount.setOnClickListener(this);
        binding.layoutServers.setOnClickListener(this);
    }

    /**
     * 加载游戏信息
     */
    private void loadGameDetail() {
        // Also used as the retry action of the error view in showEmpty.
        presenter.loadDetail(appId);
    }

    private void updateDownloadCount() {
        // A null or empty task list hides the badge. For example, two running tasks show "2".
        ArrayList<DownloadTask> tasks = DownloadTaskManager.getDownloadingTasks();
        if (tasks != null && tasks.size() > 0) {
            binding.tvDownloadNum.setVisibility(View.VISIBLE);
            binding.tvDownloadNum.setText(String.valueOf(tasks.size()));
        } else {
            binding.tvDownloadNum.setVisibility(View.GONE);
        }
    }


    /**
     * Returns true only for button states not handled below. Each handled state shows an
     * explanatory dialog on the top activity and returns false. A null appInfo returns false
     * without any dialog.
     */
    private boolean canComment() {
        if (appInfo == null) {
            return false;
        }
        String pkgName = appInfo.getPackageName();
        int state = BaseMagicButton.getButtonState(appInfo);
        CommonDialog dialog;
        switch (state) {
            case 3:
            case 6:
                // States 3 and 6 explain that the game must be downloaded first and offer a button
                // that clicks the download button.
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.setConfirmButton("下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.btnDownload != null) {
                            binding.btnDownload.performClick();
                        }
                    }
                });
                dialog.show();
                return false;
            case 4:
                // State 4 only explains that a download is in progress.
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.show();
                return false;
            case 8:
                // State 8 explains that installation is running, or, if it is not installing,
                // offers an install button that clicks the download button.
                if (AppInstallManager.getInstance().isInstalling(pkgName)) {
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
                            if (binding.btnDownload != null) {
                                binding.btnDownload.performClick();
                            }
                        }
                    });
                }
                dialog.show();
                return false;
            case 10:
                // State 10 offers to reserve the game through the download button's reserve().
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.setConfirmButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.btnDownload != null) {
                            binding.btnDownload.reserve();
                        }
                    }
                });
                dialog.show();
                return false;
            case 11:
                // State 11 only explains that reviews wait until the game launches.
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.show();
                return false;
            default:
                return true;
        }
    }

    private void toggleWarmUpState() {
        // A state of 1 becomes 0, and any other value becomes 1. Two broadcasts go out: the new
        // state keyed by appId, and a request to refresh "my" info. The dialog shown afterwards
        // follows the new state.
        appInfo.setWarmUpState(appInfo.getWarmUpState() == 1 ? 0 : 1);
        Intent intent = new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL");
        intent.putExtra("appId", appInfo.getAppId());
        intent.putExtra("warmUpState", appInfo.getWarmUpState());
        BroadcastUtils.send(intent);
        BroadcastUtils.send(new Intent("com.ixtero.android.GET_MINE_INFO"));
        if (appInfo.getWarmUpState() == 1) {
            showReserveDialog();
        } else {
            showCancelReserveSuccess();
        }
    }

    private void showReserveDialog() {
        // Updates the label immediately. The calendar reminder is added only when the user
        // confirms the dialog.
        binding.tvReserve.setText("已预约");

        CommonDialog messageDialog = new CommonDialog(this, "系统会在开始前10分钟通知您，请留意！");
        messageDialog.setSingleButton("确定", view -> addReserveReminder(view));
        messageDialog.setMessageGravity(Gravity.LEFT);
        messageDialog.show();
    }

    private void addReserveReminder(View view) {
        // Requests calendar permission through ReserveManager, passing a ReserveCallback built
        // from this activity, the reminder text and the game's open time stamp.
        ReserveManager.getInstance().requestCalendarPermission(new ReserveCallback(this, getReserveNotice(), appInfo.getOpenTimeStamp()));
    }

    private void showCancelReserveSuccess() {
        ToastUtils.show("取消预约成功");
        binding.tvReserve.setText("预约提醒");

        // If permission is granted, deletes the calendar event that matches getReserveNotice.
        // Adding and deleting use the same text, so the two must stay in step. Calendar exceptions
        // are printed and swallowed, so the cancel toast and label are unaffected.
        ReserveManager.getInstance().requestCalendarPermission(new ReserveManager.PermissionCallback() {
            @Override
            public void onResult(boolean granted) {
                if (granted) {
                    try {
                        if (CalendarUtils.hasEvent(GameDetailActivity.this, getReserveNotice())) {
                            CalendarUtils.deleteEvent(GameDetailActivity.this, getReserveNotice());
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        });
    }

    final String getReserveNotice() {
        // For a game named Foo this gives "《Foo》在10分钟后上线啦～" ("Foo goes live in 10 minutes"). It
        // needs appInfo to be loaded.
        return "《" + appInfo.getAppName() + "》在10分钟后上线啦～";
    }

    private void updateH5Button(AppInfo detail) {
        // The button is hidden for a null app, for states 10 to 13, or for an empty H5 URL.
        // Otherwise it is tagged with a new AppInfo that has state 1 and only the URL. For
        // example, state 5 with a URL shows the button.
        if (detail == null) {
            binding.btnH5.setVisibility(View.GONE);
            return;
        }
        int state = BaseMagicButton.getButtonState(detail);
        if (state == 13
                || state == 10
                || state == 11
                || state == 12
                || TextUtils.isEmpty(detail.getH5Url())
        ) {
            binding.btnH5.setVisibility(View.GONE);
            return;
        }
        binding.btnH5.setVisibility(View.VISIBLE);
        AppInfo target = new AppInfo();
        target.setState(1);
        target.setH5Url(detail.getH5Url());
        binding.btnH5.setTag(target);

        binding.btnH5.refresh();

    }

    private void updateServerInfo() {
        // Skipped entirely until appInfo is loaded.
        if (appInfo == null) {
            return;
        }

        int isDynamic = appInfo.getIsDynamic();
        int dynamicnum = appInfo.getDynamicnum();

        // A warm-up state of 0 shows "remind me", and any other value shows "reserved". The button
        // itself is visible only when the app state is 4.
        binding.tvReserve.setText(appInfo.getWarmUpState() == 0 ? "预约提醒" : "已预约");
        if (appInfo.getState() == 4) {
            binding.tvReserve.setVisibility(View.VISIBLE);
        } else {
            binding.tvReserve.setVisibility(View.GONE);
        }

        // The servers block is shown first and hidden again only when a non-dynamic game has no
        // new-server entry.
        binding.layoutServers.setVisibility(View.VISIBLE);
        if (isDynamic == 1) {
            binding.tvServerTime.setText("动态开服");
            if (TextUtils.isEmpty(appInfo.getDynamicDesc())) {
                // Without a custom description, builds HTML that colours the player count. For
                // example, 500 renders "满500人开新服" ("new server at 500 players").
                String htmlDesc = "满<font color='" + getResources().getColor(R.color.common_c1) + "'>" + dynamicnum + "</font>人开新服";
                binding.tvServerDesc.setText(Html.fromHtml(htmlDesc));
            } else {
                binding.tvServerDesc.setText(appInfo.getDynamicDesc());
            }
        } else {
            ServerInfo serverInfo = appInfo.getNewServer();
            if (serverInfo != null) {
                binding.tvServerTime.setText(serverInfo.getServerTime());
                // The server name is HTML-escaped before being embedded, so characters such as <
                // display as text instead of markup. A null name adds nothing after the colon.
                String htmlDesc = "<font color='" + getResources().getColor(R.color.common_c1) + "'>新服</font>：" + (serverInfo.getServerName() != null ? TextUtils.htmlEncode(serverInfo.getServerName()) : "");
                binding.tvServerDesc.setText(Html.fromHtml(htmlDesc));
            } else {
                binding.layoutServers.setVisibility(View.GONE);
            }
        }
    }

    private void updateActivityCounts(GameDetailInfo detail) {
        // Each count is shown in parentheses, for example 3 becomes "(3)", next to its description
        // text.
        binding.tvCouponNum.setText("(" + detail.getCouponNum() + ")");
        binding.tvCouponDesc.setText(detail.getCouponNumDesc());
        binding.tvGiftNum.setText("(" + detail.getGiftNum() + ")");
        binding.tvGiftDesc.setText(detail.getGiftNumDesc());
        binding.tvActivityNum.setText("(" + detail.getActivityNum() + ")");
        binding.tvActivityDesc.setText(detail.getActivityNumDesc());
    }

    private void updateCommentTab(int rows) {
        // Tab 1 shows the exact count up to 99 and "99+" above that. For example, 120 becomes
        // "点评(99+)" and 0 becomes "点评(0)".
        String title = rows <= 99 ? "点评(" + rows + ")" : "点评(99+)";
        TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
        if (tab != null) {
            tab.setText(title);
        }
    }

    public void updateTradeTab(int rows) {
        // A count of 0 or less drops the number, giving "交易". For example, 5 becomes "交易(5)" and
        // 150 becomes "交易(99+)". When the trade tab was not created, getTabAt(2) returns null and
        // nothing changes.
        String title = rows <= 0 ? "交易" : String.format("交易(%s)", rows > 99 ? "99+" : String.valueOf(rows));
        TabLayout.Tab tab = binding.tabLayout.getTabAt(2);
        if (tab != null) {
            tab.setText(title);
        }
    }

    private void bindAppInfo() {
        // 下载按钮
        binding.btnDownload.setTag(appInfo);
        binding.btnDownload.refresh();

        // H5 按钮
        updateH5Button(appInfo);

        // 图标
        ImageLoader.loadRoundImage(this, appInfo.getIcon(), binding.ivIcon, 14);

        // 标题
        binding.tvAppName.setText("" + appInfo.getAppName());

        // 标签
        if (appInfo.getTagList() != null && appInfo.getTagList().size() > 0) {
            binding.tagLayout.setVisibility(View.VISIBLE);
            binding.tagLayout.setTags(appInfo.getTagList(), true);
        } else {
            binding.tagLayout.setVisibility(View.GONE);
        }

        // 分类1
        binding.tvClassName.setText(appInfo.getClassName());
        binding.tvClassName.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);

        // 分类2
        if (!TextUtils.isEmpty(appInfo.getSecondClassName())) {
            binding.layoutSecondClass.setVisibility(View.VISIBLE);
            binding.tvSecondClassName.setText(appInfo.getSecondClassName());
        }

        // All discount views are reset to hidden and the badge listener is removed first. A reload
        // that no longer qualifies therefore leaves them hidden, and at most one branch below
        // shows them again.
        binding.tvDiscount.setVisibility(View.GONE);
        binding.tvDiscount.setOnClickListener(null);
        binding.tvDiscountDesc.setVisibility(View.GONE);
        // 举报按钮
        binding.tvReportDiscount.setVisibility(View.VISIBLE);
        // The report button is always visible, with a rounded background whose 12dp radius is
        // converted to pixels.
        binding.tvReportDiscount.setBackground(createRoundedBackground(getResources().getColor(R.color.common_c2), DimenUtils.dp2px(12.0f)));
        // When discounts are shown, the badge needs a non-empty discount, and the description
        // appears only if the badge does.
        if (appInfo.getDiscountShow() == 1) {
            // 优惠信息
            if (!TextUtils.isEmpty(appInfo.getDiscount())) {
                binding.tvDiscount.setBackgroundResource(R.drawable.app_bg_discount);
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(appInfo.getDiscount());

                // 优惠信息文字
                if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
                    binding.tvDiscountDesc.setBackground(createRoundedBackground(getResources().getColor(R.color.common_red), DimenUtils.dp2px(6.0f)));
                    binding.tvDiscountDesc.setVisibility(View.VISIBLE);
                    binding.tvDiscountDesc.setText(appInfo.getDiscountDesc());
                }
            }
        } else {
            // Otherwise, when the switch is enabled and the game can be unlocked, shows a
            // text-less unlock badge whose click goes to onClick's discount branch.
            if (ConfigSwitch.getInstance().isEnabled()) {
                // 解锁隐藏优惠
                if (appInfo.getCanUnlockDiscount() == 1) {
                    binding.tvDiscount.setBackgroundResource(R.drawable.app_bg_discount_unlock);
                    binding.tvDiscount.setText("");
                    binding.tvDiscount.setVisibility(View.VISIBLE);
                    binding.tvDiscount.setOnClickListener(this);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Comment, favourite, reserve, discount unlock and report need a
        // logged-in user. Download manager, share, coupon, gift, activity and servers do not.
        int id = v.getId();
        if (id == R.id.iv_download) {//下载管理
            JumpHelper.openDownloadManager();
        } else if (id == R.id.iv_public) {//点评
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            // When canComment returns false it has already shown its own dialog.
            if (canComment()) {
                JumpHelper.openSendComment(appId, CommentConstants.SOURCE_GAME_DETAIL, null, null);
            }
        } else if (id == R.id.iv_favor) {//收藏
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            if (presenter != null) {
                // 2 is sent when the game is currently a favourite and 1 otherwise; onFavorChanged
                // sets the flag to the requested value after the call.
                pendingFavorite = !this.favorite;
                presenter.setFavorite(this.favorite ? 2 : 1, this.appId);
            }
        } else if (id == R.id.iv_share) {//分享
            // Sharing does nothing until the detail has supplied share data.
            if (shareInfo != null) {
                new ShareDialog(this, shareInfo).show();
            }
        } else if (id == R.id.item_tag_coupon) {//代金券列表
            JumpHelper.openGameCoupon(appId);
        } else if (id == R.id.item_tag_gift) {//礼包列表
            JumpHelper.openGameGift(appId);
        } else if (id == R.id.item_tag_activity) {//游戏活动列表
            JumpHelper.openGameAct(appId);
        } else if (id == R.id.tv_reserve) {//预约提醒
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            confirmReserveNotify();
        } else if (id == R.id.layout_servers) {//开服
            JumpHelper.openGameDetailServices(appId);
        } else if (id == R.id.tv_discount) {//解锁优惠
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            if (this.presenter != null) {
                // The unlock request goes to the presenter with this game's id.
                this.presenter.loadScreenshots(this.appId);
            }
        } else if (id == R.id.tv_report_discount) {//举报优惠信息
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            // Needs appInfo to be loaded, because the report screen receives the game name.
            JumpHelper.openReportDiscount(appId, appInfo.getAppName());
        }
    }

    /**
     * 查找视频信息
     */
    private GameImageInfo findVideoInfo(List<GameImageInfo> photoList) {
        // Returns the first entry whose type is 1 and which has both a video URL and a thumbnail.
        // Returns null for a null or empty list, or when no entry matches.
        if (photoList != null && photoList.size() > 0) {
            int len = photoList.size();
            for (int i = 0; i < len; i++) {
                if (photoList.get(i).getType() == 1
                        && !TextUtils.isEmpty(photoList.get(i).getVideoUrl())
                        && !TextUtils.isEmpty(photoList.get(i).getVideoThumbH())) {
                    return photoList.get(i);
                }
            }
        }
        return null;
    }

    private Drawable createRoundedBackground(int color, int radius) {
        // The radius is in pixels, so callers convert dp values with dp2px first.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(color);
        return shape;
    }

    private Dialog createMessageDialog(String msg) {
        // A CommonDialog variant with a zero minimum height, 10dp side and 20dp vertical padding
        // around the message, and no background on the cancel button.
        return new CommonDialog(this, msg) {
            @Override
            protected View createView() {
                View view = super.createView();
                view.setMinimumHeight(0);
                TextView tvInfo = view.findViewById(R.id.tv_dialog_message);
                tvInfo.setPadding(DimenUtils.dp2px(10.0f), DimenUtils.dp2px(20.0f),
                        DimenUtils.dp2px(10.0f), DimenUtils.dp2px(20.0f));
                return view;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Runs after super.onCreate so the dialog's child views exist before they are
                // adjusted.
                findViewById(R.id.layout_addview).setMinimumHeight(0);
                findViewById(R.id.btn_cancel).setBackground(null);
            }
        };
    }

    public String getCanTradeText() {
        // Null until the first detail response has been shown.
        return canTradeText;
    }

    public void triggerPrimaryClick() {
        // Simulates a tap on the comment icon, so the login check and canComment dialogs still
        // apply.
        binding.ivPublic.performClick();
    }

    public void updateCommentCount(int count) {
        // Uses the same 99+ capping as the detail response.
        updateCommentTab(count);
    }
}
