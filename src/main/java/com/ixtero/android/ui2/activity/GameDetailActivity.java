/*
 * Shows one game's detail page and drives its download, favorite, reservation, comment, trade and
 * promotion actions. onCreate reads the launch extras, sets up the title bar, tag rows and click
 * listeners, then asks GameDetailPresenter for the detail. The presenter answers through the
 * GameDetailView callbacks, and most of them return early once the activity is no longer alive.
 * showDetail stores the loaded AppInfo, share data and detail payload in fields that later clicks,
 * dialogs and calendar reminders read, so most actions rely on it having run at least once. Bottom
 * dialogs are kept in fields, and onDestroy dismisses and clears each one.
 */
package com.ixtero.android.ui2.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import dialog.CommonDialog;
import dialog.DownloadProgressDialog;
import dialog.SaveMoneyDialog;
import dialog.ShareDialog;

import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.R;
import com.ixtero.android.common.download.GameDownloadHelper;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.ServerInfo;
import com.ixtero.android.data.entity.ShareInfo;
import com.ixtero.android.data.entity.TagInfo;
import com.ixtero.android.data.entity.TopUpRebateInfo;
import com.ixtero.android.ui.widget.button.AlphaImageView;
import com.ixtero.android.ui.widget.button.BaseMagicButton;
import com.ixtero.android.ui.widget.game.GameDetailLayout;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;
import com.ixtero.android.ui2.fragment.GameServerListFragment;
import com.ixtero.android.ui2.widget.GameDetailDiscountLayout;
import com.ixtero.android.ui2.widget.GameDetailPageEntryView;

import app.config.ActivityStack;
import app.config.RemoteConfig;
import app.config.UserSession;

import app.dialog.AppInstallManager;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.ReserveManager;

import app.dialog2.CustomDialog;

import app.binding.ActivityGameDetailBinding;

import app.presenter.GameDetailPresenter;

import app.dialog.ConfigSwitch;

import app.analytics.Analytics;

import util.BroadcastUtils;
import util.ToastUtils;

import util.CalendarUtils;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

import constant.CommentConstants;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameDetailActivity extends BaseBindingTitleActivity<ActivityGameDetailBinding, GameDetailPresenter> implements GameDetailPresenter.GameDetailView,
        View.OnClickListener, GameDetailDiscountLayout.DiscountClickListener, GameDetailPageEntryView.OptionClickListener {
    /**
     * Read once from the "key_app_id" extra and never reassigned. It is the key for every
     * presenter request, for the rebate, activity and comment list widgets, and for every jump
     * target.
     */
    private String appId;
    private LoadingHelper loadingView;
    /**
     * Null until the first showDetail, then replaced on each reload, such as after an account
     * change or an unlock. Reserve, reminder and favorite code reads it without a null check, so
     * those paths assume a detail has loaded.
     */
    AppInfo appInfo;
    private boolean isFavorite = false;//当前收藏状态（true-已收藏，false-未收藏）
    /**
     * The favorite state asked for by the request in flight. onClick sets it just before
     * presenter.toggleFavor, and onFavorSuccess copies it into isFavorite.
     */
    private boolean pendingFavorite;
    private ShareInfo shareInfo;
    private String canTradeTxt;
    /**
     * Taken from the "key_auto_download" extra and consumed only once. showDetail clears it after
     * checkDownloadButton and startDownloadWithProgress, so a later reload does not start another
     * download.
     */
    private boolean autoDownload;
    /**
     * Taken from the "KEY_JUMP_SOURCE" extra. It is handed to Analytics.setSource when a download
     * starts, but only if it is non-empty.
     */
    private String jumpSource;

    /**
     * Rebuilt or discarded on each showDetail according to whether the save-money list is empty.
     * showSaveMoneyPopup treats null as "no content".
     */
    private SaveMoneyDialog saveMoneyDialog;
    /**
     * Built on the first showDetail and shown only through showDetailPopup, so before any detail
     * loads the popup falls back to a toast.
     */
    private CustomDialog detailDialog;
    private CustomDialog reportDiscountDialog;

    /**
     * Exists only between a progress download's onStart and onEnd. onEnd and onDestroy both
     * dismiss it and set it back to null, so the next start makes a fresh one.
     */
    private DownloadProgressDialog downloadDialog;
    /**
     * Replaced by a new dialog on every showServerList, after the old one is dismissed.
     */
    private CustomDialog serverListDialog;

    /**
     * Reports the current warm-up state, which toggleReserve and reserve treat as reserved when it
     * is 1. Before any detail has loaded there is no AppInfo, and the method falls back to 0.
     */
    @Override
    public int getBuyType() {
        if (appInfo != null) {
            return appInfo.getWarmUpState();
        }
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        initViews();
        loadData();
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    /**
     * Built on the first call and reused after that, so the listeners keep working against the
     * same dialog. The sheet sits at the bottom, with a white rounded report button on a
     * g1-colored panel.
     */
    private void showReportDiscountDialog(){
        if (reportDiscountDialog == null){
            reportDiscountDialog = new CustomDialog.Builder()
                    .setLayoutResId(com.ixtero.android.R.layout.app_dialog_report_discount_tip)
                    .setStyle(com.ixtero.android.R.style.AppTheme_GeneralDialog)
                    .setAnimationResId(R.style.GeneralDialogAnimation)
                    .setWidth(-1)
                    .setHeight(-2)
                    .setGravity(Gravity.BOTTOM)
                    .setOnViewCreatedListener(new CustomDialog.OnViewCreatedListener() {
                        @Override
                        public void onViewCreated(DialogInterface dialog, View view) {
                            if (view != null){
                                float radius = DimenUtils.dp(10);
                                view.setBackground(DrawableUtils.createCornersDrawable(
                                        GameDetailActivity.this.getResources().getColor(R.color.common_g1), new float[]{radius, radius,radius,radius,0,0,0,0}));
                                View cl_report = view.findViewById(R.id.cl_report_discount);
                                if (cl_report != null){
                                    cl_report.setBackground(DrawableUtils.createRoundedDrawable(
                                            GameDetailActivity.this.getResources().getColor(R.color.common_white), radius));
                                }
                            }
                        }
                    })
                    .setDismissViewId(com.ixtero.android.R.id.cl_report_discount)
                    .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                        @Override
                        public void onDialogDismiss(View view, DialogInterface dialog) {
                            // Only a tap on the report area gets here. A logged-out user gets the
                            // login prompt and the sheet stays open. A logged-in user is sent to
                            // the report page with the current app name, and the sheet closes.
                            if (view.getId() == R.id.cl_report_discount){
                                if (!UserSession.isLoggedIn()) {
                                    JumpHelper.promptLogin();
                                    showToast("请先登录");
                                    return;
                                }
                                JumpHelper.openReportDiscount(appId, appInfo.getAppName());
                                dialog.dismiss();
                            }
                        }
                    })
                    .create(this);

        }
        reportDiscountDialog.show();
    }

    /**
     * Only the first call builds the dialog. The GameDetailInfo captured then is the one the
     * layout receives, because later calls find detailDialog already set. The dialog is not shown
     * here. Its height is the screen height minus the status bar, for example 2400 − 80 = 2320 px.
     */
    private void showDetailDialog(GameDetailInfo info){
        if (detailDialog == null){
            detailDialog = new CustomDialog.Builder()
                    .setCustomView(new GameDetailLayout(this))
                    .setStyle(R.style.AppTheme_GeneralDialog)
                    .setAnimationResId(R.style.GeneralDialogAnimation)
                    .setWidth(-1)
                    .setHeight(DimenUtils.getScreenSize()[1] - DimenUtils.getStatusBarHeight(this))
                    .setGravity(Gravity.BOTTOM)
                    .setOnViewCreatedListener(new CustomDialog.OnViewCreatedListener() {
                        @Override
                        public void onViewCreated(DialogInterface dialog, View view) {
                            if (view instanceof GameDetailLayout){
                                // The data is applied only once the layout is attached to a
                                // window, so setData runs against a view that is in the dialog's
                                // hierarchy.
                                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View v) {
                                        if (v instanceof GameDetailLayout){
                                            ((GameDetailLayout) v).setData(info);
                                            // The listener removes itself after the first attach,
                                            // so showing the dialog again does not re-apply the
                                            // data.
                                            v.removeOnAttachStateChangeListener(this);
                                        }
                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View v) {

                                    }
                                });
                            }
                        }
                    })
                    .setDismissViewId(com.ixtero.android.R.id.v_top)
                    .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                        @Override
                        public void onDialogDismiss(View view, DialogInterface dialog) {
                            // Only the top strip closes the sheet, and taps on other views leave
                            // it open.
                            if (view.getId() == R.id.v_top){
                                dialog.dismiss();
                            }
                        }
                    })
                    .create(this);
        }
    }

    /**
     * Requires appInfo to be non-null. The download button reads its state from the tag, so the
     * tag is set before refreshState. The H5 button, the class chips, the tag row and the page
     * entry view are then refreshed from the same AppInfo.
     */
    private void bindAppInfo() {
        binding.btnDownload.setTag(appInfo);
        binding.btnDownload.refreshState();
        updateH5Button(appInfo);
        ImageLoader.load(this, appInfo.getIcon(), binding.ivGameIcon, 14);
        binding.tvGameName.setText(appInfo.getAppName() != null ? appInfo.getAppName() : "");
        // A TextView only runs a marquee while selected, so selecting it lets a long game name
        // scroll if the layout sets marquee ellipsizing.
        binding.tvGameName.setSelected(true);
        updateClassTags();
        updateTags();
        binding.pageEntryView.bind(appInfo, this);
    }

    /**
     * Acts only when the page was opened with auto download and an AppInfo exists. The parameter
     * only gates the call: the package and state come from the appInfo field, which showDetail
     * passes in anyway. Depending on the button state, it clicks the download button, shows a
     * toast, or does nothing. State 8 clicks only when no install of that package is already
     * running.
     */
    private void checkDownloadButton(AppInfo info) {
        if (info == null || !autoDownload) {
            return;
        }
        String pkg = appInfo.getPackageName();
        int state = BaseMagicButton.getState(appInfo);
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
                if (AppInstallManager.getInstance().isInstalling(pkg)) {
                    ToastUtils.show("游戏正在安装中");
                } else {
                    binding.btnDownload.performClick();
                }
                break;
            case 10:
            case 11:
                ToastUtils.show("游戏未开放下载");
                break;
            default:
                break;
        }
    }

    /**
     * Runs right after checkDownloadButton while autoDownload is still true. It shows a progress
     * dialog with the game's icon and name between the helper's onStart and onEnd callbacks. The
     * dialog is reused if one is still open.
     */
    private void startDownloadWithProgress() {
        if (autoDownload) {
            GameDownloadHelper.download(this, appInfo, new GameDownloadHelper.DownloadCallback() {
                @Override
                public void onStart() {
                    if (downloadDialog == null) {
                        downloadDialog = new DownloadProgressDialog(GameDetailActivity.this);
                    }
                    downloadDialog.setAppInfo(appInfo.getIcon(), appInfo.getAppName());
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

    /**
     * The width and height are in pixels, so callers convert from dp first, for example 20dp for
     * the share icon. The LinearLayout params match the title bar these icons are added to.
     */
    private View createIconView(int resid, int width, int height) {
        ImageView iv = new AlphaImageView(this);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageResource(resid);
        iv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return iv;
    }

    /**
     * The label changes at once. The calendar cleanup waits for permission and deletes only an
     * event whose text equals getReserveMessage, so it depends on the app name matching the one
     * used when the event was added. Any failure is only logged.
     */
    private void cancelReserve(){
        ToastUtils.show("取消预约成功");
        binding.tvReserve.setText("预约提醒");
        ReserveManager.getInstance().requestCalendarPermission(new ReserveManager.PermissionCallback() {
            @Override
            public void onResult(boolean isOk) {
                if (isOk) {
                    try {
                        if (CalendarUtils.hasEvent(GameDetailActivity.this, getReserveMessage())) {
                            CalendarUtils.deleteEvent(GameDetailActivity.this, getReserveMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Any state other than 1 becomes 1, and 1 becomes 0; for example, 0 becomes 1 and leads to
     * showReserveTip. Two broadcasts follow: one carries the app id and new state so other screens
     * can update, and a second asks for the user's own info to be refreshed. Only then does the UI
     * path for the new state run.
     */
    private void toggleReserve(){
        appInfo.setWarmUpState(appInfo.getWarmUpState() == 1? 0: 1);
        Intent intent = new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL");
        intent.putExtra("appId", appInfo.getAppId());
        intent.putExtra("warmUpState", appInfo.getWarmUpState());
        BroadcastUtils.send(intent);
        BroadcastUtils.send(new Intent("com.ixtero.android.GET_MINE_INFO"));
        if (appInfo.getWarmUpState() == 1){
            showReserveTip();
        }else{
            cancelReserve();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadDialog != null) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
        if (saveMoneyDialog != null){
            saveMoneyDialog.dismiss();
            saveMoneyDialog = null;
        }
        if (detailDialog != null){
            detailDialog.dismiss();
            detailDialog = null;
        }
        if (reportDiscountDialog != null){
            reportDiscountDialog.dismiss();
            reportDiscountDialog = null;
        }
        if (serverListDialog != null){
            serverListDialog.dismiss();
            serverListDialog = null;
        }
    }

    @Override
    public GameDetailPresenter createPresenter() {
        return new GameDetailPresenter(this);
    }

    @Override
    public void onAppStateChanged() {

    }

    @Override
    protected ActivityGameDetailBinding createBinding() {
        return ActivityGameDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * A missing app id leaves appId null, and that null is passed to every later presenter call
     * and jump.
     */
    private void readIntentExtras() {
        appId = getIntent().getStringExtra("key_app_id");
        autoDownload = getIntent().getBooleanExtra("key_auto_download", false);
        jumpSource = this.getIntent().getStringExtra("KEY_JUMP_SOURCE");
    }

    private void initViews() {
        setTitleText("游戏详情");
        // The share icon is added only when the config switch is on. Its click does nothing until
        // showDetail has supplied shareInfo.
        if (ConfigSwitch.getInstance().isEnabled()) {
            addTitleBarRightWithClick(createIconView(R.drawable.app_ic_share, DimenUtils.dp(20), DimenUtils.dp(18.95f)), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareInfo != null){
                        new ShareDialog(GameDetailActivity.this, shareInfo).show();
                    }
                }
            });
        }

        // The third argument runs with the added icon and tints it with common_w1. The click
        // always opens the download manager.
        addTitleBarRightWithCallback(createIconView(R.drawable.app_ic_home_download, DimenUtils.dp(24f), DimenUtils.dp(17.5f)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openDownloadManager();
            }
        }, new ResultCallback<View>() {
            @Override
            public void onResult(View v) {
                if (v instanceof ImageView) {
                    ((ImageView) v).setColorFilter(getResources().getColor(R.color.common_w1));
                }
            }
        });

        // The dividers are transparent 10×10dp shapes placed only between children, so they act as
        // spacing in both the class row and the tag row.
        binding.flexClass.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        binding.flexTags.setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.common_transparent));
        drawable.setSize(DimenUtils.dp(10f), DimenUtils.dp(10));
        binding.flexClass.setDividerDrawable(drawable);
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setColor(getResources().getColor(R.color.common_transparent));
        drawable2.setSize(DimenUtils.dp(10f), DimenUtils.dp(10));
        binding.flexTags.setDividerDrawable(drawable2);

        binding.layoutCard.setBackground(DrawableUtils.createRoundedDrawable(getResources().getColor(R.color.color_F5F6F7), DimenUtils.dp(10)));

        binding.discountLayout.setOnOptionClickListener(this);

        // Wraps the whole root, so the loading and error states cover the page until showDetail
        // hides it or onDetailFailed turns it into a retry screen.
        loadingView = new LoadingHelper(binding.getRoot());
        binding.ivFavor.setOnClickListener(this);
        findViewById(R.id.iv_public).setOnClickListener(this);
        binding.itemTagActivity.setOnClickListener(this);
        binding.tvReserve.setOnClickListener(this);
        binding.clServer.setOnClickListener(this);
        binding.ivGameIcon.setOnClickListener(this);
        binding.tvGameName.setOnClickListener(this);
        // The list widgets get the id here, before any data arrives, so their own actions know
        // which game they belong to.
        binding.rebateList.setAppId(appId);
        binding.activityList.setAppId(appId);
        binding.commentList.setAppId(appId);
    }

    @Override
    public void showLoading() {
        // The check skips the loading overlay when the activity is no longer alive.
        if (!isActivityAlive()) {
            return;
        }
        if (loadingView != null) {
            loadingView.show("正在加载中...");
        }
    }

    /**
     * Reloads the full detail so the favorite, reserve and price state match the new account.
     * autoDownload is already false after the first load, so no download is triggered again.
     */
    @Override
    public void onAccountChanged() {
        if (DimenUtils.isActivityValid(this)) {
            if (presenter != null) {
                presenter.loadGameDetail(appId);
            }
        }
    }

    /**
     * Only the label follows the broadcast; appInfo's warm-up state is not changed here. Events
     * for other games are ignored by comparing the ids with TextUtils.equals, which also accepts
     * two nulls.
     */
    @Override
    public void onAppOrderChanged(String id, int warmUpState) {
        if (TextUtils.equals(appId, id)) {
            binding.tvReserve.setText(warmUpState == 1 ? "已预约" : "预约提醒");
        }
    }

    /**
     * Routes the icon and name to the detail popup, and the favorite, server, comment, reserve and
     * welfare views to their own flows. Favorite, comment and reserve first require login, and
     * they return without acting when the user is logged out.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_game_icon:
            case R.id.tv_game_name:
                showDetailPopup();
                break;
            case R.id.iv_favor:
                // The collect event is tracked only when adding a favorite, and before the login
                // check, so taps by logged-out users are counted too.
                if (!isFavorite) {
                    Analytics.getInstance().track("ACTION_CLICK_SINGLE_GAME_COLLECT", new Analytics.ParamCallback<String>() {
                        @Override
                        public void fill(Map<String, String> params) {
                            // The extra key is built from the class's simple name, for example
                            // "GameDetailActivitySource". A missing or empty extra is reported as
                            // "unknown".
                            String source = getIntent().getStringExtra(String.format("%sSource", GameDetailActivity.class.getSimpleName()));
                            params.put("p1", TextUtils.isEmpty(source) ? "unknown" : source);
                        }
                    });
                }
                if (!UserSession.isLoggedIn()) {
                    JumpHelper.promptLogin();
                    showToast("请先登录");
                    return;
                }
                if (presenter != null) {
                    // Sends 2 when the game is already a favorite and 1 otherwise. isFavorite
                    // takes the requested value only in onFavorSuccess, so a failed request leaves
                    // the icon unchanged.
                    pendingFavorite = !isFavorite;
                    presenter.toggleFavor(isFavorite ? 2 : 1, appId);
                }
                break;

            case R.id.cl_server:
                showServerList();
                break;
            case R.id.iv_public:
                // The comment tap is always tracked, and before the login check.
                Analytics.getInstance().track("ACTION_CLICK_SINGLE_GAME_COMMENT", new Analytics.ParamCallback<String>() {
                    @Override
                    public void fill(Map<String, String> params) {
                        String source = getIntent().getStringExtra(String.format("%sSource", GameDetailActivity.class.getSimpleName()));
                        params.put("p1", TextUtils.isEmpty(source) ? "unknown" : source);
                    }
                });
                if (!UserSession.isLoggedIn()) {
                    JumpHelper.promptLogin();
                    showToast("请先登录");
                    return;
                }
                // canComment may show an explanatory dialog instead, in which case the comment
                // page is not opened.
                if (canComment()) {
                    JumpHelper.openSendComment(appId, CommentConstants.TYPE_DEFAULT, null, null);
                }
                break;
            case R.id.tv_reserve:
                if (!UserSession.isLoggedIn()) {
                    JumpHelper.promptLogin();
                    showToast("请先登录");
                    return;
                }
                reserve();
                break;
            case R.id.item_tag_activity:
                JumpHelper.openGameWelfare(appId);
                break;
        }
    }

    /**
     * Returns true only for button states that no case below lists. For each listed state it shows
     * an explanatory dialog on the top activity and returns false. A null appInfo returns false
     * without any dialog.
     */
    private boolean canComment() {
        if (appInfo == null) {
            return false;
        }
        String pkg = appInfo.getPackageName();
        CommonDialog dialog;
        int state = BaseMagicButton.getState(appInfo);
        switch (state){
            case 11:
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.show();
                return false;
            case 3:
            case 6:
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                // The confirm button clicks the same download button as the main page, so the
                // download starts with the page's own handling.
                dialog.setConfirmButton("下载游戏", new View.OnClickListener(){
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
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                dialog.show();
                return false;
            case 8:
                // Splits state 8 by whether an install of this package is already running. Only
                // the not-installing case offers a button that clicks the download button.
                if(AppInstallManager.getInstance().isInstalling(pkg)){
                    dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                            "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setTitleText("写评价提示");
                    dialog.setCancelText("关闭");
                }else{
                    dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                            "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                    dialog.setTitleText("写评价提示");
                    dialog.setCancelText("关闭");
                    dialog.setConfirmButton("安装游戏", new View.OnClickListener(){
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
                dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(),
                        "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。");
                dialog.setTitleText("写评价提示");
                dialog.setCancelText("关闭");
                // This confirm button calls performReserve on the download button rather than
                // clicking it.
                dialog.setConfirmButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.btnDownload != null) {
                            binding.btnDownload.performReserve();
                        }
                    }
                });
                dialog.show();
                return false;
            default:
                return true;
        }
    }

    /**
     * The text is both the calendar event's title and the key that hasEvent and deleteEvent match.
     * For an app named X it is "《X》在10分钟后上线啦～". It needs a loaded appInfo.
     */
    final String getReserveMessage() {
        return "《" + appInfo.getAppName() + "》在10分钟后上线啦～";
    }

    /**
     * The parameter exists only so the method fits the confirm button's click listener. Any
     * existing event is deleted first, so confirming twice leaves one reminder. The open time is
     * in seconds and becomes milliseconds: for example, 3600 becomes 3,600,000. The L keeps the
     * product in long arithmetic. A failure shows a toast without undoing the reservation.
     */
    private void onReserveConfirmed(View v){
        ReserveManager.getInstance().requestCalendarPermission(new ReserveManager.PermissionCallback() {
            @Override
            public void onResult(boolean isOk) {
                if (isOk) {
                    try {
                        if (CalendarUtils.hasEvent(GameDetailActivity.this, getReserveMessage())) {
                            CalendarUtils.deleteEvent(GameDetailActivity.this, getReserveMessage());
                        }
                        CalendarUtils.addEvent(GameDetailActivity.this, getReserveMessage(), getReserveMessage(), appInfo.getOpenTimeStamp() * 1000L, 15);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("添加日程提醒失败！");
                    }
                }
            }
        });
    }

    /**
     * The label changes before the dialog appears. The calendar is written only if the user
     * confirms, and cancelling the dialog keeps the reservation without a reminder.
     */
    private void showReserveTip() {
        binding.tvReserve.setText("已预约");
        CommonDialog commonDialog = new CommonDialog(this, "系统会在开始前15分钟通知您，请留意！");
        commonDialog.setConfirmButton("确定", this::onReserveConfirmed);
        commonDialog.setCancelable(true);
        commonDialog.setMessageGravity(Gravity.LEFT);
        commonDialog.show();
    }

    /**
     * Cancelling an existing reservation (state 1) needs no phone, and a new reservation needs a
     * bound phone. Otherwise a dialog offers the bind-phone page. The presenter's success comes
     * back through onReserveChanged, which flips the state.
     */
    private void reserve() {
        if (appInfo.getWarmUpState() == 1 || !TextUtils.isEmpty(UserSession.getBindPhone())) {
            presenter.reserveGame(appId);
            return;
        }

        CommonDialog commonDialog = new CommonDialog(this, "当前账号未绑定手机号，请绑定后再预约游戏。");
        commonDialog.setMessageGravity(Gravity.LEFT);
        commonDialog.setTitleText("提示");
        commonDialog.setCancelText("取消");
        commonDialog.setConfirmButton("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openBindPhone();
            }
        });
        commonDialog.show();
    }

    /**
     * Tracks the coupon tap with the same source parameter as the other click events, then opens
     * the coupon page for this game.
     */
    @Override
    public void onCouponClick() {
        if (!isActivityAlive()) {
            return;
        }
        Analytics.getInstance().track("ACTION_CLICK_SINGLE_GAME_COUPON", new Analytics.ParamCallback<String>() {
            @Override
            public void fill(Map<String, String> params) {
                String source = getIntent().getStringExtra(String.format("%sSource", GameDetailActivity.class.getSimpleName()));
                params.put("p1", TextUtils.isEmpty(source) ? "unknown" : source);
            }
        });
        JumpHelper.openGameCoupon2(appId);
    }

    /**
     * Tracks the gift-code tap with the intent's source, then opens the gift page for this game.
     */
    @Override
    public void onGiftClick() {
        if (!isActivityAlive()) {
            return;
        }
        Analytics.getInstance().track("ACTION_CLICK_SINGLE_GAME_GIFT_CODE", new Analytics.ParamCallback<String>() {
            @Override
            public void fill(Map<String, String> params) {
                String source = getIntent().getStringExtra(String.format("%sSource", GameDetailActivity.class.getSimpleName()));
                params.put("p1", TextUtils.isEmpty(source) ? "unknown" : source);
            }
        });
        JumpHelper.openGameGift(appId);
    }

    /**
     * Tracks the notice tap, then opens this game's notice page. Skipped entirely once the
     * activity is no longer alive.
     */
    @Override
    public void onNoticeClick() {
        if (!isActivityAlive()) {
            return;
        }

        Analytics.getInstance().track("ACTION_CLICK_SINGLE_GAME_HDGG", new Analytics.ParamCallback<String>() {
            @Override
            public void fill(Map<String, String> params) {
                String source = getIntent().getStringExtra(String.format("%sSource", GameDetailActivity.class.getSimpleName()));
                params.put("p1", TextUtils.isEmpty(source) ? "unknown" : source);
            }
        });
        JumpHelper.openGameNotice(appId);
    }

    /**
     * Requires login. The result arrives in showExtraInfo, which reloads the detail, or in
     * showExtraError, which only shows the message.
     */
    @Override
    public void onUnlockClick() {
        if (!isActivityAlive()) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            JumpHelper.promptLogin();
            showToast("请先登录");
            return;
        }
        if (presenter != null) {
            presenter.loadExtraInfo(appId);
        }
    }

    /**
     * Hides the H5 play button for states 10 to 13 or when there is no H5 URL. Otherwise the
     * button gets its own AppInfo holding only state 1 and the URL, so it renders that fixed state
     * instead of the game's download state.
     */
    private void updateH5Button(AppInfo info) {
        if (info != null) {
            int state = BaseMagicButton.getState(info);
            if (state == 13
                    || state == 10
                    || state == 11
                    || state == 12
                    || TextUtils.isEmpty(info.getH5Url())) {
                binding.btnH5Play.setVisibility(View.GONE);
                return;
            } else {
                binding.btnH5Play.setVisibility(View.VISIBLE);
            }
            AppInfo h5Info = new AppInfo();
            h5Info.setState(1);
            h5Info.setH5Url(info.getH5Url());
            binding.btnH5Play.setTag(h5Info);
            binding.btnH5Play.refreshState();
        } else {
            binding.btnH5Play.setVisibility(View.GONE);
        }
    }

    /**
     * No-op without appInfo. The label reads "预约提醒" only for warm-up 0 and "已预约" for any other
     * value. The reserve button shows only when the app state is 4. The server row shows a
     * dynamic-server rule, the new server's time and name, or disappears when neither exists.
     */
    private void updateReserveInfo() {
        if(appInfo == null)return;
        int isDynamic = appInfo.getIsDynamic();
        int dynamicnum = appInfo.getDynamicnum();
        binding.tvReserve.setText(appInfo.getWarmUpState() == 0 ? "预约提醒" : "已预约");
        if(appInfo.getState() == 4){
            binding.tvReserve.setVisibility(View.VISIBLE);
        }else {
            binding.tvReserve.setVisibility(View.GONE);
        }
        binding.clServer.setVisibility(View.VISIBLE);
        if (isDynamic == 1) {
            //动态开服
            binding.tvServerTime.setText("动态开服");
            if (TextUtils.isEmpty(appInfo.getDynamicDesc())) {
                // With no custom description, the rule is built as HTML, and the color int from
                // resources is written in decimal into the font tag. For example, dynamicnum 500
                // gives "满<font …>500</font>人开新服".
                String html = "满<font color=\'" + getResources().getColor(R.color.color_FF2828) + "\'>" + dynamicnum + "</font>人开新服";
                binding.tvServerName.setText(Html.fromHtml(html));
            } else {
                binding.tvServerName.setText(appInfo.getDynamicDesc());
            }
        } else {
            ServerInfo newServer = appInfo.getNewServer();
            if (newServer != null) {
                binding.tvServerTime.setText(newServer.getServerTime());
                // The server name is HTML-escaped, so any markup in it shows as text inside the
                // fromHtml string. A null name becomes empty.
                String html = "<font color=\'" + getResources().getColor(R.color.color_FF2828) + "\'>新服</font>：" + (newServer.getServerName() != null ? TextUtils.htmlEncode(newServer.getServerName()) : "");
                binding.tvServerName.setText(Html.fromHtml(html));
            } else {
                binding.clServer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the row first so repeated loads do not stack views. Non-empty tags are joined with
     * "·", so "RPG", "" and "Idle" give "RPG·Idle". The "查看详情" link is added whenever appInfo
     * exists, even with no tags, and it opens the detail popup.
     */
    private void updateTags() {
        if (binding.flexTags.getChildCount() > 0) {
            binding.flexTags.removeAllViews();
        }
        if (appInfo == null) {
            return;
        }
        if (appInfo.getTagList() != null && appInfo.getTagList().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (TagInfo tagInfo : appInfo.getTagList()) {
                if (!TextUtils.isEmpty(tagInfo.getTag())) {
                    if (builder.length() > 0) {
                        builder.append("·");
                    }
                    builder.append(tagInfo.getTag());
                }
            }
            if (builder.length() > 0) {
                TextView tagView = new TextView(this);
                tagView.setLayoutParams(new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT));
                tagView.setGravity(Gravity.CENTER);
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                tagView.setTextColor(getResources().getColor(R.color.color_FF2828));
                tagView.setText(builder.toString());
                binding.flexTags.addView(tagView);
            }
        }
        TextView moreView = new TextView(this);
        moreView.setLayoutParams(new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT));
        moreView.setGravity(Gravity.CENTER);
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        moreView.setTextColor(getResources().getColor(R.color.common_w3));
        moreView.setText("查看详情");
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetailPopup();
            }
        });
        binding.flexTags.addView(moreView);
    }

    /**
     * Rebuilds the class row from scratch: up to two class chips that open the detail popup, then
     * a monthly-card icon. The row is hidden when nothing was added.
     */
    private void updateClassTags() {
        if (binding.flexClass.getChildCount() > 0) {
            binding.flexClass.removeAllViews();
        }
        if (appInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(appInfo.getClassName())) {
            TextView classView = new TextView(this);
            classView.setLayoutParams(new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT));
            classView.setGravity(Gravity.CENTER);
            classView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            classView.setTextColor(getResources().getColor(R.color.common_w5));
            classView.setBackground(DrawableUtils.createRoundedDrawable(getResources().getColor(R.color.color_F5F6F7), DimenUtils.dp(5f)));
            int paddingVertical = DimenUtils.dp(2.5f);
            int paddingHorizontal = DimenUtils.dp(6.5f);
            classView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            classView.setText(appInfo.getClassName());
            classView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailPopup();
                }
            });
            binding.flexClass.addView(classView);
        }
        if (!TextUtils.isEmpty(appInfo.getSecondClassName())) {
            TextView classView = new TextView(this);
            classView.setLayoutParams(new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT));
            classView.setGravity(Gravity.CENTER);
            classView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            classView.setTextColor(getResources().getColor(R.color.common_w5));
            classView.setBackground(DrawableUtils.createRoundedDrawable(getResources().getColor(R.color.color_F5F6F7), DimenUtils.dp(5f)));
            int paddingVertical = DimenUtils.dp(2.5f);
            int paddingHorizontal = DimenUtils.dp(6.5f);
            classView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            classView.setText(appInfo.getSecondClassName());
            classView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDetailPopup();
                }
            });
            binding.flexClass.addView(classView);
        }
        // Any non-empty flag adds the icon. Only "1" picks the month-card image, and every other
        // value picks the other image. A tap dispatches whatever jump object the AppInfo carries.
        if (!TextUtils.isEmpty(appInfo.getIsMonthlyCard())) {
            ImageView cardView = new AlphaImageView(this);
            cardView.setLayoutParams(new FlexboxLayout.LayoutParams(DimenUtils.dp(34f), DimenUtils.dp(14f)));
            cardView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cardView.setImageResource(appInfo.getIsMonthlyCard().equals("1") ? R.drawable.app_ic_is_month_card
                    : R.drawable.app_ic_is_not_month_card);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.dispatchJumpSimple(appInfo.getMonthActObj());
                }
            });
            binding.flexClass.addView(cardView);
        }
        binding.flexClass.setVisibility(binding.flexClass.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showGoods(CommonListInfo<GoodsInfo> data) {
        if (!isActivityAlive()) {
            return;
        }
        // The remote switch wins over the data, so the trading section stays hidden even when
        // goods came back.
        if (RemoteConfig.closeTrade) {
            binding.tradingLayout.setVisibility(View.GONE);
        } else {
            if (data != null && data.getList() != null && data.getList().size() > 0) {
                binding.tradingLayout.setData(data.getList());
                binding.tradingLayout.setVisibility(View.VISIBLE);
            } else {
                binding.tradingLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGoodsFailed() {
        if (!isActivityAlive()) {
            return;
        }
        binding.tradingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(GameDetailInfo data) {
        if (!isActivityAlive()) {
            return;
        }
        if (loadingView != null) {
            loadingView.hide();
        }
        canTradeTxt = data.getCanTradeTxt();
        appInfo = data.getApp();
        shareInfo = data.getShareData();
        binding.tradingLayout.setAppInfo(appId, appInfo != null ? appInfo.getAppName() : null);
        // The gallery filters the photo list itself, and it is hidden when no valid image remains.
        List<GameImageInfo> images = binding.galleryView.filterValidImages(data.getPhotoList());
        if (images != null && images.size() > 0) {
            binding.galleryView.setVisibility(View.VISIBLE);
            binding.galleryView.setData(images);
        } else {
            binding.galleryView.setVisibility(View.GONE);
        }
        bindAppInfo();
        updateReserveInfo();
        isFavorite = data.getIsFavorite() == 1;
        binding.ivFavor.setSelected(isFavorite);
        checkDownloadButton(appInfo);
        startDownloadWithProgress();
        // Cleared here so that reloads after an account change or unlock do not trigger the
        // download again.
        autoDownload = false;
        //设置下载监听
        setupDownloadListener();
        //弹窗
        showDetailDialog(data);
        //存钱有礼弹窗
        if (data.getSaveMoneyList() != null && data.getSaveMoneyList().size() > 0){
            if (saveMoneyDialog == null){
                saveMoneyDialog = new SaveMoneyDialog(this);
            }
            saveMoneyDialog.setData(data.getSaveMoneyList());
        }else {
            if (saveMoneyDialog != null){
                saveMoneyDialog.dismiss();
                saveMoneyDialog = null;
            }
        }
    }

    /**
     * Shows the prepared detail dialog. Before the first showDetail there is none, and a toast
     * says so.
     */
    private void showDetailPopup(){
        if (detailDialog != null){
            detailDialog.show();
        }else {
            showToast("暂无内容");
        }
    }

    private void showSaveMoneyPopup(){
        if (saveMoneyDialog != null){
            saveMoneyDialog.show();
        }else {
            showToast("暂无内容");
        }
    }

    /**
     * Builds a fresh dialog on each call. Dismissing the old one first runs its dismiss listener,
     * which removes the server-list fragment. The new dialog's view then looks up the fragment by
     * R.id.f_content in the activity's FragmentManager, and gives it the app id, the game name and
     * a listener for the subtitle.
     */
    private void showServerList(){
        if (serverListDialog != null){
            serverListDialog.dismiss();
        }
        serverListDialog = new CustomDialog.Builder()
                .setLayoutResId(R.layout.app_dialog_game_server_list)
                .setStyle(R.style.AppTheme_GeneralDialog)
                .setAnimationResId(R.style.GeneralDialogAnimation)
                .setWidth(-1)
                .setHeight(DimenUtils.dp(333.5f))
                .setGravity(Gravity.BOTTOM)
                .setOnViewCreatedListener(new CustomDialog.OnViewCreatedListener() {
                    @Override
                    public void onViewCreated(DialogInterface dialog, View view) {
                        if (view != null){
                            float radius = DimenUtils.dp(10);
                            view.setBackground(DrawableUtils.createCornersDrawable(
                                    GameDetailActivity.this.getResources().getColor(R.color.common_white), new float[]{radius, radius,radius,radius,0,0,0,0}));

                            FragmentManager fragmentManager = getSupportFragmentManager();
                            GameServerListFragment fragment = (GameServerListFragment)fragmentManager.findFragmentById(R.id.f_content);
                            if (fragment != null){
                                fragment.setAppId(appId);
                                if (appInfo != null){
                                    fragment.setGameName(appInfo.getAppName());
                                }
                                fragment.setTipListener(new GameServerListFragment.TipListener() {
                                    @Override
                                    public void onTipChanged(String tips) {
                                        // Tips can arrive after the activity has finished, so they
                                        // are applied only while it is alive, to the subtitle
                                        // inside this dialog's view.
                                        if (isActivityAlive()){
                                            TextView textView = (TextView)view.findViewById(R.id.tv_subtitle);
                                            textView.setText(tips == null ? "": tips);
                                        }
                                    }
                                });
                            }
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The fragment is removed whenever the dialog goes away, so it does not
                        // outlive the dialog. commitAllowingStateLoss lets the removal happen even
                        // after the activity has saved its state.
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        GameServerListFragment fragment = (GameServerListFragment)fragmentManager.findFragmentById(R.id.f_content);
                        if (fragment != null){
                            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                        }
                    }
                })
                .setDismissViewId(R.id.iv_close)
                .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                    @Override
                    public void onDialogDismiss(View view, DialogInterface dialog) {
                        if (view.getId() == R.id.iv_close){
                            dialog.dismiss();
                        }
                    }
                })
                .create(this);
        serverListDialog.show();
    }

    @Override
    public void onDetailFailed() {
        if (!DimenUtils.isActivityValid(this)) {
            return;
        }
        if (loadingView != null) {
            loadingView.showError("加载失败，请点击屏幕重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void showComments(CommonListInfo<CommentInfo> data) {
        if (!isActivityAlive()) {
            return;
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            binding.commentList.setData(data.getList());
            binding.commentList.setVisibility(View.VISIBLE);
        } else {
            binding.commentList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentsFailed() {
        if (!isActivityAlive()) {
            return;
        }
        binding.commentList.setVisibility(View.GONE);
    }

    /**
     * Only the comment list is reloaded after a comment changes, not the whole detail.
     */
    @Override
    public void onCommentChanged() {
        if (!isActivityAlive()) {
            return;
        }
        if (presenter != null) {
            presenter.loadComments(appId);
        }
    }

    @Override
    public void showRelatedApps(ArrayList<AppInfo> data) {
        if (!isActivityAlive()) {
            return;
        }
        if (data != null && data.size() > 0) {
            binding.appRecyclerView.setVisibility(View.VISIBLE);
            binding.appRecyclerView.setData(data);
        } else {
            binding.appRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Always reloads the detail so unlocked content appears, then shows the message when one came
     * back. Unlike the list callbacks, it does not check that the activity is alive.
     */
    @Override
    public void showExtraInfo(String error) {
        if (presenter != null) {
            presenter.loadGameDetail(appId);
        }
        if (!TextUtils.isEmpty(error)) {
            createMessageDialog(error).show();
        }
    }

    @Override
    public void showExtraError(String error) {
        if (!TextUtils.isEmpty(error)) {
            createMessageDialog(error).show();
        }
    }

    @Override
    public void onFavorSuccess() {
        // The state takes the value requested at the tap, so a second tap before success sends
        // the same value again and leaves the same result.
        isFavorite = pendingFavorite;
        showToast(isFavorite ? "收藏成功" : "已取消收藏");
        binding.ivFavor.setSelected(isFavorite);
    }

    @Override
    public void showRebates(CommonListInfo<TopUpRebateInfo> data) {
        if (!isActivityAlive()) {
            return;
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            binding.rebateList.setData(data.getList());
            binding.rebateList.setVisibility(View.VISIBLE);
        } else {
            binding.rebateList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRebatesFailed() {
        if (!isActivityAlive()) {
            return;
        }
        binding.rebateList.setVisibility(View.GONE);
    }

    @Override
    public void showActivities(CommonListInfo<ExclusiveActivityInfo> data) {
        if (!isActivityAlive()) {
            return;
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            binding.activityList.setData(data.getList());
            binding.activityList.setVisibility(View.VISIBLE);
        } else {
            binding.activityList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivitiesFailed() {
        if (!isActivityAlive()) {
            return;
        }
        binding.activityList.setVisibility(View.GONE);
    }

    @Override
    public void onReserveChanged() {
        // The reservation (10102) succeeded: the reserve state flips.
        toggleReserve();
    }

    /**
     * Builds a CommonDialog with the minimum heights set to zero and 10dp horizontal and 20dp
     * vertical padding around the message, so short messages give a compact dialog. The cancel
     * button's background is removed.
     */
    private Dialog createMessageDialog(String message) {
        return new CommonDialog(this, message) {
            @Override
            protected View createContentView() {
                View contentView = super.createContentView();
                contentView.setMinimumHeight(0);
                TextView messageTV = (TextView) contentView.findViewById(com.ixtero.android.R.id.tv_dialog_message);
                messageTV.setPadding(DimenUtils.dp(10), DimenUtils.dp(20), DimenUtils.dp(10), DimenUtils.dp(20));
                return contentView;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                findViewById(com.ixtero.android.R.id.layout_addview).setMinimumHeight(0);
                findViewById(com.ixtero.android.R.id.btn_cancel).setBackground(null);
            }
        };
    }

    /**
     * Tracks the save-money tap with the intent's source, then shows the save-money popup or its
     * "no content" toast.
     */
    @Override
    public void onSaveMoneyClick() {

        if (!isActivityAlive()) {
            return;
        }

        Analytics.getInstance().track("ACTION_CLICK_SINGLE_GAME_SQLQ", new Analytics.ParamCallback<String>() {
            @Override
            public void fill(Map<String, String> params) {
                String source = getIntent().getStringExtra(String.format("%sSource", GameDetailActivity.class.getSimpleName()));
                params.put("p1", TextUtils.isEmpty(source) ? "unknown" : source);
            }
        });

        showSaveMoneyPopup();
    }

    /**
     * Opens the bottom sheet for reporting a lower price. Login is checked only when its button is
     * tapped.
     */
    @Override
    public void onDiscountClick() {
        if (!isActivityAlive()) {
            return;
        }
        showReportDiscountDialog();
    }

    /**
     * Called on every showDetail. It gives GameDownloadHelper.download a callback whose hooks only
     * send analytics. At start it sets the jump source if there is one and tracks a click and a
     * start event; at end it tracks an end event. The app id is read from appInfo when each hook
     * fires.
     */
    private void setupDownloadListener() {
        GameDownloadHelper.download(this, appInfo, new GameDownloadHelper.DownloadCallback() {
            @Override
            public void onStart() {
                if (!TextUtils.isEmpty(jumpSource)) {
                    Analytics.getInstance().setSource(jumpSource);
                }
                Analytics.getInstance().track("ACTION_CLICK_SINGLE_GAME_DOWNLOAD", new Analytics.ParamCallback<String>() {
                    @Override
                    public void fill(Map<String, String> params) {
                        String source = getIntent().getStringExtra(String.format(
                                "%sSource", GameDetailActivity.class.getSimpleName()));
                        params.put("p1", TextUtils.isEmpty(source) ? "unknown" : source);
                    }
                });
                Analytics.getInstance().track("EVENT_SINGLE_GAME_DOWNLOAD_START", new Analytics.ParamCallback<String>() {
                    @Override
                    public void fill(Map<String, String> params) {
                        params.put("p1", appInfo.getAppId());
                    }
                });
            }

            @Override
            public void onEnd() {
                Analytics.getInstance().track("EVENT_SINGLE_GAME_DOWNLOAD_END", new Analytics.ParamCallback<String>() {
                    @Override
                    public void fill(Map<String, String> params) {
                        params.put("p1", appInfo.getAppId());
                    }
                });
            }
        });
    }

    /**
     * The first load and the retry from onDetailFailed both go through here. It does not check the
     * presenter for null.
     */
    private void loadData() {
        presenter.loadGameDetail(appId);
    }

}
