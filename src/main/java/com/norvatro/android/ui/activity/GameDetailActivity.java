/*
 * Shows one game's detail page and keeps its header, tabs and action buttons in step with what the
 * presenter reports. onCreate reads the app id and the other intent extras first, because the tab
 * fragments and the detail request both need the id; it then builds the views and asks the
 * presenter to load the detail. The presenter answers through the view callbacks, and
 * onDetailLoaded stores appInfo, which the reserve, review, auto-download and discount logic all
 * read later. Every click is routed through one onClick switch, and the login-gated actions send
 * guests to the login page instead.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.common.download.AutoDownloadHelper;
import com.norvatro.android.common.download.DownloadManager;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.GameDetailInfo;
import com.norvatro.android.data.entity.GameImageInfo;
import com.norvatro.android.data.entity.ImageInfo;
import com.norvatro.android.data.entity.ServerInfo;
import com.norvatro.android.data.entity.ShareInfo;
import com.norvatro.android.ui.widget.button.BaseMagicButton;

import c4.AppConfig;
import c4.AppManager;
import c4.UserSession;

import d4.AccountManager;
import d4.AppInstallHelper;
import d4.AppRouter;
import d4.CommentEmptyViewBuilder;
import d4.PermissionHelper;

import l4.AppUtils;
import l4.CalendarReminder;
import l4.ImageLoader;

import n4.DetailSource;

import n5.DownloadTask;

import o4.GameDetailBinding3;

import r4.GameDetailPresenter2;

import t4.TabPagerAdapter;

import u4.AlertDialog;
import u4.AppDownloadDialog;
import u4.ShareDialog;

import v4.CommentFragment;
import v4.DetailFragment;
import v4.TradeFragment;

import v5.BroadcastUtils;
import v5.NetworkUtil;
import v5.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the click listener for every header button, so presenter
 * callbacks and clicks both land on this instance and share its fields.
 */
@Deprecated
public class GameDetailActivity extends BaseTitleActivity<GameDetailPresenter2> implements GameDetailPresenter2.GameDetailView, View.OnClickListener {

    /**
     * Created in createContentView; every view lookup in this class goes through it.
     */
    private GameDetailBinding3 binding;
    private DetailFragment detailFragment;
    private CommentFragment commentFragment;
    private TradeFragment tradeFragment;
    /**
     * Overlay built on the root view, used for the loading text and the tap-to-retry error state;
     * callers null-check it.
     */
    private CommentEmptyViewBuilder loadingView;

    private String appId;
    private String appName;
    private int tabIndex = 0;
    /**
     * Gates both autoDownloadIfNeeded and startAutoDownload, so with the extra absent neither one
     * does anything.
     */
    private boolean booleanAutoDownload;

    /**
     * Stays null until onDetailLoaded assigns it; checkReviewable, bindReserveState,
     * autoDownloadIfNeeded and getWarmUpState check for null, but the other readers assume the
     * detail has already loaded.
     */
    private AppInfo appInfo;
    private ShareInfo mShareInfo;
    /**
     * Holds the detail's canTradeTxt value, which is handed out by getCanTradeText; it is null
     * before the first load.
     */
    private String discountDesc;

    /**
     * Created lazily by the auto-download onReady callback and reused on later calls; onFailed and
     * onDestroy dismiss it and set it back to null.
     */
    private AppDownloadDialog downloadDialog;


    /**
     * Local copy of the server's favorite flag; onClick reads it to pick the toggle action code,
     * and only onFavorClick flips it.
     */
    private boolean isFavorite = false;

    @Override
    protected View createContentView() {
        // The root returned here becomes the activity content, and initViews reads its children
        // through this binding.
        binding = GameDetailBinding3.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GameDetailPresenter2 createPresenter() {
        return new GameDetailPresenter2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because both fragments are created with appId.
        readIntentExtras();
        initViews();
        // Runs after initViews so loadingView already exists when the presenter calls showLoading
        // or showLoadFailed.
        loadDetail();
        // Sets the badge once at startup; later changes arrive through onDownloadCountChanged.
        updateDownloadBadge();
    }

    private void readIntentExtras() {
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        booleanAutoDownload = getIntent().getBooleanExtra("key_auto_download", false);
    }

    private void initViews() {
        showBackButton(true);
        setTitleText("游戏详情");

        // Both fragments are created here and keep their references, so onDetailLoaded can push
        // data into them directly.
        detailFragment = DetailFragment.newInstance(appId);
        commentFragment = CommentFragment.newInstance(appId);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(detailFragment);
        fragments.add(commentFragment);
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("详情");

        // Starts at zero; after a load, setCommentCount overwrites it by tab position 1, so the
        // comment tab must stay second.
        tabTitles.add("点评(0)");

        // When the trade tab is hidden, tradeFragment stays null and there is no tab 2;
        // onDetailLoaded and setTradeCount both allow for this.
        if (!AppConfig.isTradeHidden) {
            tradeFragment = TradeFragment.newInstance(appId);
            fragments.add(tradeFragment);
            tabTitles.add("交易(0)");
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 3 covers all the pages this adapter can hold, so switching tabs does not
        // destroy fragments or their loaded data.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        loadingView = new CommentEmptyViewBuilder(binding.getRoot());
        // All of these views, plus the discount tag when it is unlocked, share the one onClick
        // below, which tells them apart by view id.
        binding.favorView.setOnClickListener(this);
        binding.publicView.setOnClickListener(this);
        binding.shareView.setOnClickListener(this);
        binding.downloadView.setOnClickListener(this);
        binding.reserveView.setOnClickListener(this);

        binding.activityTagView.setOnClickListener(this);
        binding.couponTagView.setOnClickListener(this);
        binding.giftTagView.setOnClickListener(this);
        binding.discountView.setOnClickListener(this);
        binding.serversView.setOnClickListener(this);
    }


    /**
     * Flips the local reservation state between 1 and 0 without asking the server, then broadcasts
     * the new state with the app id so other screens can update. Example: state 0 becomes 1, the
     * broadcast carries warmUpState 1, and the success dialog opens.
     */
    private void toggleWarmUp() {
        appInfo.setWarmUpState(appInfo.getWarmUpState() == 1 ? 0 : 1);
        Intent intent = new Intent("com.norvatro.android.APP_ORDER_OR_CANCEL");
        intent.putExtra("appId", appInfo.getAppId());
        intent.putExtra("warmUpState", appInfo.getWarmUpState());
        BroadcastUtils.send(intent);

        //重新刷新用户中心的数据
        BroadcastUtils.send(new Intent("com.norvatro.android.GET_MINE_INFO"));

        // The reminder is scheduled or removed only after the broadcasts have gone out, so the
        // label and the calendar follow the flipped value.
        if (appInfo.getWarmUpState() == 1) {
            showReserveSuccess();
        } else {
            cancelReserve();
        }
    }

    /**
     * Returns true only when the download button's state matches none of the cases below; for
     * those cases it shows a dialog that explains why reviewing is blocked and returns false. A
     * null appInfo returns false without showing anything.
     */
    private boolean checkReviewable() {
        if (appInfo == null) return false;
        String pkgName = appInfo.getPackageName();

        switch (BaseMagicButton.getButtonState(appInfo)) {
            case 3:
            case 6: {
                // The dialog is attached to whatever activity AppManager reports as current, not
                // directly to this one.
                AlertDialog dialog = new AlertDialog(AppManager.getInstance().getCurrentActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeButton("关闭");
                dialog.setPositiveButton("下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the download button's own click handling, so the dialog starts
                        // the same download flow the button would.
                        if (binding.downloadButton != null) {
                            binding.downloadButton.performClick();
                        }
                    }
                });
                dialog.show();
            }
            return false;
            case 4: {
                AlertDialog dialog = new AlertDialog(AppManager.getInstance().getCurrentActivity(), "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeButton("关闭");
                dialog.show();
            }
            return false;
            case 8: {
                AlertDialog dialog;
                // This state is split by whether the package is still installing: an installing
                // game gets a close-only dialog, and any other game gets an install button.
                if (AppInstallHelper.getInstance().isInstalling(pkgName)) {
                    dialog = new AlertDialog(AppManager.getInstance().getCurrentActivity(), "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setTitle("写评价提示");
                    dialog.setNegativeButton("关闭");
                } else {
                    dialog = new AlertDialog(AppManager.getInstance().getCurrentActivity(), "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setTitle("写评价提示");
                    dialog.setNegativeButton("关闭");
                    dialog.setPositiveButton("安装游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (binding.downloadButton != null) {
                                binding.downloadButton.performClick();
                            }
                        }
                    });
                }
                dialog.show();
            }
            return false;
            case 10: {
                AlertDialog dialog = new AlertDialog(AppManager.getInstance().getCurrentActivity(), "游戏开放下载前暂无法评论，你可先预约游戏，" +
                        " 游戏开放下载后，我们将有消息通知你。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeButton("关闭");
                dialog.setPositiveButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 预约游戏
                        if (binding.downloadButton != null) {
                            // This state offers a reservation through the download button's
                            // subscribe rather than through a click.
                            binding.downloadButton.subscribe();
                        }
                    }
                });
                dialog.show();
            }
            return false;
            case 11: {
                AlertDialog dialog = new AlertDialog(AppManager.getInstance().getCurrentActivity(), "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                dialog.setTitle("写评价提示");
                dialog.setNegativeButton("关闭");
                dialog.show();
            }
            return false;
        }

        // Any state not listed, including one where the game is installed, allows the review page
        // to open.
        return true;
    }

    /**
     * Static because it needs no instance state. The comparisons ignore case, so a "WIFI" or
     * "unknown" result shows nothing, while any other reported type, such as "4g", shows the
     * mobile-data toast.
     */
    private static void showMobileDataTip() {
        final String networkType = NetworkUtil.getNetworkType();
        // 手机移动网络状态提示
        if (!"unknown".equalsIgnoreCase(networkType) &&
                !"wifi".equalsIgnoreCase(networkType)) {
            ToastUtils.show("当前为手机移动网络状态，请留意手机流量。");
        }
    }

    /**
     * Runs only after the permission callback reports success. It first removes any reminder that
     * has the same message and then adds a new one, so confirming again does not stack duplicate
     * calendar entries.
     */
    private void scheduleReserveReminder(final View view) {
        PermissionHelper.getInstance().requestPermission(new PermissionHelper.
                PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    try {
                        if (CalendarReminder.hasReminder(GameDetailActivity.this,
                                getReserveMessage())) {
                            CalendarReminder.removeReminder(GameDetailActivity.this,
                                    getReserveMessage());

                        }
                        CalendarReminder.addReminder(GameDetailActivity.this, getReserveMessage(),
                                GameDetailActivity.this.getReserveMessage(),
                                appInfo.getOpenTimeStamp() * 1000L, 10);


                    } catch (Exception e) {
                        // Calendar failures are printed and otherwise ignored, so the reservation
                        // itself still stands.
                        e.printStackTrace();
                    }

                }
            }
        });


    }

    private void showReserveSuccess() {
        // The label changes right away, but the calendar reminder is only scheduled if the user
        // presses the confirm button.
        binding.reserveView.setText("已预约");
        AlertDialog alertDialog = new AlertDialog(this,
                "系统会在开始前10分钟通知您，请留意！");
        alertDialog.setConfirmButton("确定", view -> scheduleReserveReminder(view));
        alertDialog.setCancelable(true);
        alertDialog.setDialogType(3);
        alertDialog.show();
    }

    /**
     * Updates the label right away, then removes the calendar reminder whose text matches
     * getReserveMessage; if the permission is denied, the reminder stays in the calendar.
     */
    private void cancelReserve() {
        ToastUtils.show("取消预约成功");
        binding.reserveView.setText("预约提醒");
        PermissionHelper.getInstance().requestPermission(new PermissionHelper.
                PermissionCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    try {
                        if (CalendarReminder.hasReminder(GameDetailActivity.this,
                                getReserveMessage())) {
                            CalendarReminder.removeReminder(GameDetailActivity.this,
                                    getReserveMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadDetail() {
        // The presenter reports back through the view callbacks in this class.
        presenter.loadDetail(appId);
    }

    /**
     * Hides the H5 entry for states 10 to 13 whatever the URL is. Otherwise the entry is shown
     * only when an H5 URL exists.
     */
    private void bindH5Entry(AppInfo appInfo) {
        if (appInfo != null) {
            switch (BaseMagicButton.getButtonState(appInfo)) {
                case 13:
                case 10:
                case 11:
                case 12:
                    binding.h5Button.setVisibility(View.GONE);
                    return;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(appInfo.getH5Url())) {
                binding.h5Button.setVisibility(View.VISIBLE);
                // The button gets a fresh AppInfo that carries only state 1 and the URL, so
                // refreshState draws it from that object and not from the real app's state.
                AppInfo info = new AppInfo();
                info.setState(1);
                info.setH5Url(appInfo.getH5Url());
                binding.h5Button.setTag(info);
                binding.h5Button.refreshState();
            } else {
                binding.h5Button.setVisibility(View.GONE);
            }
        } else {
            binding.h5Button.setVisibility(View.GONE);
        }
    }

    /**
     * The label reads "预约提醒" only when warmUpState is 0; any other value reads "已预约". The reserve
     * button is visible only when the app state is 4.
     */
    private void bindReserveState() {
        if (appInfo == null) {
            return;
        }

        int isDynamic = appInfo.getIsDynamic();
        int dynamicnum = appInfo.getDynamicnum();

        binding.reserveView.setText(appInfo.getWarmUpState() == 0 ? "预约提醒" : "已预约");
        if (appInfo.getState() == 4) {
            binding.reserveView.setVisibility(View.VISIBLE);
        } else {
            binding.reserveView.setVisibility(View.GONE);
        }

        // The servers row is shown first and hidden only when there is neither dynamic opening nor
        // a new server to describe.
        binding.serversView.setVisibility(View.VISIBLE);
        if (isDynamic == 1) {
            binding.openTypeView.setText("动态开服");
            if (!TextUtils.isEmpty(appInfo.getDynamicDesc())) {
                binding.dynamicDescView.setText(appInfo.getDynamicDesc());
            } else {
                // getColor returns a packed ARGB int, and concatenation gives its decimal text;
                // for example, opaque red 0xFFFF0000 becomes "-65536" inside the font tag.
                String red = getResources().getColor(R.color.common_c1) + "";
                // With dynamicnum 50 this builds "满<font color='…'>50</font>人开新服", so only the
                // number is colored.
                String desc = "满<font color='" + red + "'>" + dynamicnum + "</font>人开新服";
                binding.dynamicDescView.setText(Html.fromHtml(desc));
            }
        } else {
            ServerInfo newServer = appInfo.getNewServer();
            if (newServer != null) {
                // When the server is not dynamic, the time label shows the new server's time, and
                // the description marks "新服" in color before the server name.
                binding.openTypeView.setText(newServer.getServerTime());
                String red = getResources().getColor(R.color.common_c1) + "";
                String desc = "<font color='" + red + "'>新服</font>：" + newServer.getServerName();
                binding.dynamicDescView.setText(Html.fromHtml(desc));
            } else {
                binding.serversView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each count is wrapped in parentheses, so a coupon count of 3 shows "(3)". The description
     * texts are set as they arrive.
     */
    private void bindCounts(GameDetailInfo info) {
        binding.couponNumView.setText("(" + info.getCouponNum() + ")");
        binding.couponDescView.setText(info.getCouponNumDesc());

        binding.giftNumView.setText("(" + info.getGiftNum() + ")");
        binding.giftDescView.setText(info.getGiftNumDesc());

        binding.activityNumView.setText("(" + info.getActivityNum() + ")");
        binding.activityDescView.setText(info.getActivityNumDesc());
    }

    /**
     * The badge shows how many tasks DownloadManager holds, and a null or empty list hides it. For
     * example, 2 queued tasks show "2".
     */
    private void updateDownloadBadge() {
        ArrayList<DownloadTask> downloadTasks = DownloadManager.getDownloadTasks();
        if (downloadTasks != null && downloadTasks.size() > 0) {
            binding.downloadCountView.setVisibility(View.VISIBLE);
            binding.downloadCountView.setText(String.valueOf(downloadTasks.size()));
        } else {
            binding.downloadCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after appInfo is assigned. The tag is set before refreshState so the button redraws
     * from the new app data.
     */
    private void bindAppInfo() {
        binding.downloadButton.setTag(appInfo);
        binding.downloadButton.refreshState();
        bindH5Entry(appInfo);
        ImageLoader.load(this, appInfo.getIcon(), binding.iconView, 14);
        binding.appNameView.setText(appInfo.getAppName() + "");

        if (appInfo.getTagList() != null && appInfo.getTagList().size() > 0) {
            binding.tagsView.setVisibility(View.VISIBLE);
            binding.tagsView.setTags(appInfo.getTagList(), true);
        } else {
            binding.tagsView.setVisibility(View.GONE);
        }

        binding.classNameView.setText(appInfo.getClassName());
        binding.classNameView.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);
        // The second-class layout is only ever made visible here; when the name is empty, its
        // visibility is left as it was.
        if (!TextUtils.isEmpty(appInfo.getSecondClassName())) {
            binding.secondClassLayout.setVisibility(View.VISIBLE);
            binding.secondClassNameView.setText(appInfo.getSecondClassName());
        }

        // The discount tag and description are reset to hidden and unclickable before the
        // branches, so a reload does not keep a tag from an earlier result.
        binding.discountTagView.setVisibility(View.GONE);
        binding.discountTagView.setOnClickListener(null);


        binding.discountDescView.setVisibility(View.GONE);
        binding.discountView.setVisibility(View.VISIBLE);
        binding.discountView.setBackground(createRoundedDrawable(getResources()
                .getColor(R.color.common_c2), AppUtils.dp2px(12.0F)));

        // With discountShow 1, the tag appears only when there is a discount text, and the red
        // description appears only when there is also a description text.
        if (appInfo.getDiscountShow() == 1) {
            if (!TextUtils.isEmpty(appInfo.getDiscount())) {
                binding.discountTagView.setBackgroundResource(R.drawable.app_bg_discount);
                binding.discountTagView.setVisibility(View.VISIBLE);
                binding.discountTagView.setText(appInfo.getDiscount());

                if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
                    binding.discountDescView.setBackground(createRoundedDrawable(getResources()
                            .getColor(R.color.common_red), AppUtils.dp2px(6.0F)));
                    binding.discountDescView.setVisibility(View.VISIBLE);
                    binding.discountDescView.setText(appInfo.getDiscountDesc());
                }
            }
        } else {
            // Otherwise only VIP users whose app allows unlocking get the unlock tag. It has no
            // text, and it is the only case where the tag becomes clickable.
            if (AccountManager.getInstance().isVip()) {
                if (appInfo.getCanUnlockDiscount() == 1) {
                    binding.discountTagView.setBackgroundResource(R.drawable.app_bg_discount_unlock);
                    binding.discountTagView.setText("");
                    binding.discountTagView.setVisibility(View.VISIBLE);
                    binding.discountTagView.setOnClickListener(this);
                }
            }
        }
    }

    private void setCommentTabTitle(int count) {
        String title;
        // A count of 99 shows "点评(99)", and 150 shows "点评(99+)".
        if (count <= 99) {
            title = "点评(" + count + ")";
        } else {
            title = "点评(99+)";
        }
        // Tab position 1 is always the comment tab; getTabAt returns null when there is no such
        // tab, which is checked here.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
        if (tab != null) {
            tab.setText(title);
        }
    }

    /**
     * Public entry point that passes the count straight to setCommentTabTitle.
     */
    public void setCommentCount(int count) {
        setCommentTabTitle(count);
    }

    public void setTradeCount(int count) {
        String title;
        // Zero or a negative count drops the number entirely. For example, 5 gives "交易(5)" and 120
        // gives "交易(99+)".
        if (count <= 0) {
            title = "交易";
        } else {
            title = String.format("交易(%s)", count > 99 ? "99+" : String.valueOf(count));
        }

        // Tab 2 exists only when the trade tab was added, and getTabAt returns null otherwise, so
        // a hidden trade tab is skipped here.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(2);
        if (tab != null) {
            tab.setText(title);
        }
    }

    @Override
    public void onDetailLoaded(GameDetailInfo info) {
        // Ignores results that arrive after the activity is finishing or gone.
        if (!AppUtils.isActivityAlive(this)) return;
        if (loadingView != null) {
            loadingView.hide();
        }

        discountDesc = info.getCanTradeTxt();
        if (tradeFragment != null) {
            // Resets the trade fragment on every load, including retries, so it starts again from
            // the new detail.
            tradeFragment.reset();
        }

        // appInfo and the share data are stored before any bind step, because bindAppInfo,
        // bindReserveState and the auto-download steps all read the fields.
        appInfo = info.getApp();
        mShareInfo = info.getShareData();
        GameImageInfo image = findVideoImage(info.getPhotoList());
        if (image != null) {
            ImageInfo videoInfo = new ImageInfo();
            videoInfo.setMediaSource(image.getVideoUrl());
            videoInfo.setMediaHeight(image.getVideoHeight());
            videoInfo.setMediaWidth(image.getVideoWidth());
            videoInfo.setMediaThumbH(image.getVideoThumbH());
            videoInfo.setMediaThumbL(image.getVideoThumbL());
            binding.videoView.setImageInfo(videoInfo);
            // The tip runs whenever playback starts, so a user who starts the video on mobile data
            // is warned.
            binding.videoView.setOnPlayerListener(() -> showMobileDataTip());
            // Autoplay happens only on Wi-Fi; on any other network the video waits for a tap.
            if ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())) {
                binding.videoView.play();
            }
        } else {
            // Without a usable video item, the whole video container is hidden.
            binding.videoContainer.setVisibility(View.GONE);
        }

        bindAppInfo();
        bindReserveState();
        bindCounts(info);
        setCommentCount(info.getCommentNum());
        setTradeCount(info.getGoodsNum());

        // Only the value 1 counts as a favorite; any other value shows the favorite button as
        // unselected.
        isFavorite = info.getIsFavorite() == 1;
        binding.favorView.setSelected(isFavorite);

        // Both auto-download paths run in turn, and each one returns at once unless the
        // auto-download extra was set.
        autoDownloadIfNeeded(appInfo);
        startAutoDownload();

        // The detail fragment receives the full info object last, after the header has been bound.
        detailFragment.bindDetail(info);
    }

    /**
     * Acts on the download button's state. States 3 and 6 click the button and toast, state 4 only
     * toasts, and state 8 clicks unless the package is installing. States 10 and 11 toast that
     * downloads are closed, and any other state does nothing.
     */
    private void autoDownloadIfNeeded(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        if (!booleanAutoDownload) {
            return;
        }

        String pkgName = appInfo.getPackageName();
        switch (BaseMagicButton.getButtonState(appInfo)) {
            case 3:
            case 6:
                binding.downloadButton.performClick();
                ToastUtils.show("游戏开始下载");
                return;
            case 4:
                ToastUtils.show("游戏正在下载中");
                break;
            case 8:

                if (AppInstallHelper.getInstance().isInstalling(pkgName)) {
                    ToastUtils.show("游戏正在安装中");
                } else {
                    binding.downloadButton.performClick();
                }
                break;
            case 10:
            case 11:
                ToastUtils.show("游戏未开放下载");
                return;
        }
    }

    private void startAutoDownload() {
        if (!booleanAutoDownload) return;

        // appInfo may still be null here; it is passed to AutoDownloadHelper as it stands.
        AutoDownloadHelper.start(getHostContext(), appInfo, new AutoDownloadHelper.DownloadCallback() {
            @Override
            public void onReady() {
                // One dialog is reused across onReady calls, and its icon and name are refreshed
                // each time.
                if (downloadDialog == null) {
                    downloadDialog = new AppDownloadDialog(GameDetailActivity.this);
                }
                downloadDialog.setAppInfo(appInfo.getIcon(), appInfo.getAppName());
                downloadDialog.show();
            }

            @Override
            public void onFailed() {
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                    // Setting the dialog to null makes the next onReady build a fresh dialog.
                    downloadDialog = null;
                }
            }
        });
    }

    @Override
    public void onReserveStatusChanged(String appId, int warmUpState) {
        // Broadcasts for other apps are ignored; TextUtils.equals also treats two null ids as
        // equal. Only the label changes here, and appInfo keeps its own state.
        if (TextUtils.equals(this.appId, appId)) {
            binding.reserveView.setText(warmUpState == 1 ? "已预约" : "预约提醒");
        }
    }

    @Override
    public int getWarmUpState() {
        // Reports 0, meaning not reserved, until the detail has loaded.
        return appInfo != null ? appInfo.getWarmUpState() : 0;
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            buildMessageDialog(message).show();
        }
    }

    /**
     * The anonymous subclass removes the minimum heights, pads the message by 10dp on the sides
     * and 20dp above and below, and clears the cancel button's background.
     */
    private Dialog buildMessageDialog(String message) {
        return new AlertDialog(this, message) {
            @Override
            protected View createView() {
                View view = super.createView();
                view.setMinimumHeight(0);
                TextView textView = (TextView) view.findViewById(R.id.tv_dialog_message);
                textView.setPadding(AppUtils.dp2px(10.0F), AppUtils.dp2px(20.0F), AppUtils.dp2px(10.0F), AppUtils.dp2px(20.0F));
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

    /**
     * Intentionally empty; the loading overlay is handled by showLoading.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            loadingView.show("正在加载中...");
        }
    }

    @Override
    public void showLoadFailed() {
        // No error view is shown once the activity is gone. Tapping the error view calls
        // loadDetail again.
        if (!AppUtils.isActivityAlive(this)) return;

        if (loadingView != null) {
            loadingView.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDetail();
                }
            });
        }
    }

    @Override
    public void onLoadError(String message) {
        // Retries the detail load at once and then shows the message dialog if there is a message,
        // so the user sees the reason while the reload runs.
        if (presenter != null) {
            presenter.loadDetail(appId);
        }
        if (!TextUtils.isEmpty(message)) {
            buildMessageDialog(message).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. Every login-gated case sends guests to the login page and shows a
        // toast instead of doing the action.
        switch (v.getId()) {
            case R.id.item_tag_activity:
                AppRouter.openActivityList(appId);
                break;
            case R.id.item_tag_coupon:
                AppRouter.openCouponList(appId);
                break;
            case R.id.item_tag_gift:
                AppRouter.openGiftList(appId);
                break;
            case R.id.layout_servers:
                AppRouter.openServers(appId);
                break;

            case R.id.iv_favor://收藏
                if (UserSession.isLogin()) {
                    if (presenter != null) {
                        // Sends action 2 when the app is already a favorite and 1 otherwise; the
                        // local flag changes only when the presenter calls onFavorClick.
                        presenter.toggleFavor(isFavorite ? 2 : 1, appId);
                    }
                } else {
                    AppRouter.openLogin();
                    showToast3("请先登录");
                }
                break;
            case R.id.iv_share:
                // Does nothing until a loaded detail has supplied share data.
                if (mShareInfo != null) {
                    new ShareDialog(this, mShareInfo).show();
                }
                break;
            case R.id.tv_reserve:
                if (UserSession.isLogin()) {
                    onReserveClick();
                } else {
                    AppRouter.openLogin();
                    showToast3("请先登录");
                }
                break;
            case R.id.iv_download:
                AppRouter.openDownloadList();
                break;
            case R.id.iv_public://写评价
                if (UserSession.isLogin()) {
                    // A logged-in user still has to pass checkReviewable before the review page
                    // opens.
                    if (checkReviewable()) {
                        AppRouter.openPublicDetail(appId, DetailSource.DETAIL, null, null);
                    }
                } else {
                    AppRouter.openLogin();
                    showToast3("请先登录");
                }
                break;
            case R.id.tv_report_discount://折扣上报
                if (UserSession.isLogin()) {
                    AppRouter.openReportDiscount(appId);
                } else {
                    AppRouter.openLogin();
                    showToast3("请先登录");
                }
                break;
            case R.id.tv_discount://获取折扣
                if (UserSession.isLogin()) {
                    if (presenter != null) {
                        presenter.claimDiscount(appId);
                    }
                } else {
                    AppRouter.openLogin();
                    showToast3("请先登录");
                }
                break;
        }
    }


    @Override
    public void onDownloadCountChanged() {
        // Recounts the tasks in DownloadManager whenever the presenter reports a change.
        updateDownloadBadge();
    }

    @Override
    public void onFavorClick() {
        // Flips the local flag and the button together, keeping them in step with the action code
        // that onClick sends next time.
        isFavorite = !isFavorite;
        showToast3(isFavorite ? "收藏成功" : "已取消收藏");
        binding.favorView.setSelected(isFavorite);
    }

    @Override
    public void onWarmUpClick() {
        // The presenter's confirmation triggers the local flip, the broadcasts and the reminder
        // handling in toggleWarmUp.
        toggleWarmUp();
    }

    public void onReserveClick() {
        // The phone check applies only when making a reservation (state other than 1). Cancelling
        // skips it and goes straight to the presenter.
        if (appInfo.getWarmUpState() != 1) {
            if (TextUtils.isEmpty(UserSession.getPhone())) {
                AlertDialog alertDialog = new AlertDialog(this, "当前账号未绑定手机号，请绑定后再预约游戏。");
                alertDialog.setDialogType(3);
                alertDialog.setTitle("提示");
                alertDialog.setNegativeButton("取消");
                alertDialog.setPositiveButton("去绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppRouter.goBindPhone();
                    }
                });
                alertDialog.show();
                // Stops here, so no reservation request is sent until a phone number is bound.
                return;
            }
        }

        presenter.reserve(appId);
    }

    // 查找第一个带视频地址和视频封面的视频图片
    private GameImageInfo findVideoImage(List<GameImageInfo> infos) {
        if (infos != null && infos.size() > 0) {
            int size = infos.size();
            for (int i = 0; i < size; i++) {
                // Only type 1 items count, and both the video URL and the thumbH cover must be
                // non-empty; thumbL is not checked. A null or empty list, or no match, returns
                // null.
                if (infos.get(i).getType() == 1 && !TextUtils.isEmpty(infos.get(i).getVideoUrl())
                        && !TextUtils.isEmpty(infos.get(i).getVideoThumbH())) {
                    return infos.get(i);
                }
            }
        }
        return null;
    }

    private Drawable createRoundedDrawable(int color, int radius) {
        // A plain GradientDrawable is a rectangle by default, so this gives a filled rectangle
        // with rounded corners; the radius is in pixels, which is why callers pass dp2px values.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setColor(color);
        return bg;
    }

    private String getReserveMessage() {
        // Used as the reminder's title, its text and the lookup key, so removal finds only
        // reminders created under the same app name. For an app named X the text is
        // "《X》在10分钟后上线啦～".
        return "《" + appInfo.getAppName() + "》" + "在10分钟后上线啦～";
    }

    @Override
    protected void onDestroy() {
        // The auto-download dialog is dismissed here so it does not outlive the activity.
        super.onDestroy();

        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
    }

    public void clickDownload() {
        // Clicks the write-review view, so the call goes through onClick's login and
        // checkReviewable path.
        binding.publicView.performClick();
    }

    public String getCanTradeText() {
        // Returns the canTradeTxt from the latest loaded detail, or null before the first load.
        return discountDesc;
    }

}
