/*
 * Launches the app's screens from whichever activity ActivityStack reports as topmost, so callers
 * do not need their own Context. Nearly every method follows the same steps: optionally check
 * login through UserSession, fetch the top activity, do nothing if it is null, then build an
 * Intent with screen-specific extras and start it. dispatchJump turns a server-supplied JumpInfo
 * into one of these calls by its numeric type, and it also handles shares, clipboard copies,
 * toasts and web links itself. When login is required, promptLogin chooses between one-pass quick
 * login and the regular login screens based on the SDK global config. Login-gated links can also
 * hand a Runnable to UserSession.setAfterLoginTask.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.GameWelfareDetailInfo;
import com.ixtero.android.data.entity.ImageInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.RebateInfo;
import com.ixtero.android.data.entity.RebateRecordInfo;
import com.ixtero.android.data.entity.SdkGlobalConfigInfo;
import com.ixtero.android.data.entity.SellRoleInfo;
import com.ixtero.android.data.entity.ShareInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.activity.ApplyRebateActivity;
import com.ixtero.android.ui.activity.BindPhoneActivity;
import com.ixtero.android.ui.activity.ChargeActivity;
import com.ixtero.android.ui.activity.ChargeDetailActivity;
import com.ixtero.android.ui.activity.ChoseSellRoleActivity;
import com.ixtero.android.ui.activity.CommentDetailActivity;
import com.ixtero.android.ui.activity.DownloadManagerActivity;
import com.ixtero.android.ui.activity.FeedbackActivity;
import com.ixtero.android.ui.activity.GameActsListActivity;
import com.ixtero.android.ui.activity.GameCommentListActivity;
import com.ixtero.android.ui.activity.GameCoupon2Activity;
import com.ixtero.android.ui.activity.GameCouponActivity;
import com.ixtero.android.ui.activity.GameDetailServicesActivity;
import com.ixtero.android.ui.activity.GameGiftActivity;
import com.ixtero.android.ui.activity.GameNoticeActivity;
import com.ixtero.android.ui.activity.GameWebActivity;
import com.ixtero.android.ui.activity.GameWelfareActivity;
import com.ixtero.android.ui.activity.ImagePreviewActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.Mp4PlayerActivity;
import com.ixtero.android.ui.activity.MyCommentsActivity;
import com.ixtero.android.ui.activity.MyCouponActivity;
import com.ixtero.android.ui.activity.MyMsgActivity;
import com.ixtero.android.ui.activity.MyTransHistoryActivity;
import com.ixtero.android.ui.activity.NewGameSubscribeActivity;
import com.ixtero.android.ui.activity.PlayingGamesActivity;
import com.ixtero.android.ui.activity.ReBindPhoneActivity;
import com.ixtero.android.ui.activity.SendCommentActivity;
import com.ixtero.android.ui.activity.ServiceFaqActivity;
import com.ixtero.android.ui.activity.ServiceMsgActivity;
import com.ixtero.android.ui.activity.TimeLimitDiscountActivity;
import com.ixtero.android.ui.widget.player.FullVideoPlayerActivity;
import com.ixtero.android.ui2.activity.AboutUsActivity;
import com.ixtero.android.ui2.activity.AccountSecurityActivity;
import com.ixtero.android.ui2.activity.ApplyGameActivity;
import com.ixtero.android.ui2.activity.ApplySellRoleActivity;
import com.ixtero.android.ui2.activity.ApplyTransferGameActivity;
import com.ixtero.android.ui2.activity.BuyRoleHomePageActivity;
import com.ixtero.android.ui2.activity.FindAccountActivity;
import com.ixtero.android.ui2.activity.FindAccountByPhoneActivity;
import com.ixtero.android.ui2.activity.FindAccountByRechargeActivity;
import com.ixtero.android.ui2.activity.FindAccountResultActivity;
import com.ixtero.android.ui2.activity.FindPwdActivity;
import com.ixtero.android.ui2.activity.GameActivityActivity;
import com.ixtero.android.ui2.activity.GameDetailActivity;
import com.ixtero.android.ui2.activity.GameWelfareApplyActivity;
import com.ixtero.android.ui2.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui2.activity.GetSmsOnlyActivity;
import com.ixtero.android.ui2.activity.IdentityCollectActivity;
import com.ixtero.android.ui2.activity.LoginByAccountActivity;
import com.ixtero.android.ui2.activity.LoginByPhoneActivity;
import com.ixtero.android.ui2.activity.ModifyNicknameActivity;
import com.ixtero.android.ui2.activity.MyBuyRoleCollectActivity;
import com.ixtero.android.ui2.activity.MyGiftActivity;
import com.ixtero.android.ui2.activity.RansomResultActivity;
import com.ixtero.android.ui2.activity.RebateActivityActivity;
import com.ixtero.android.ui2.activity.RebateApplyDetailActivity;
import com.ixtero.android.ui2.activity.RebateApplyHistoryActivity;
import com.ixtero.android.ui2.activity.RecycleResultActivity;
import com.ixtero.android.ui2.activity.RecycleSubAccountActivity;
import com.ixtero.android.ui2.activity.RecycleSubAccountDetailActivity;
import com.ixtero.android.ui2.activity.RedeemCodeActivity;
import com.ixtero.android.ui2.activity.RegisterActivity;
import com.ixtero.android.ui2.activity.ReportDiscountActivity;
import com.ixtero.android.ui2.activity.RoleTradeHistoryActivity;
import com.ixtero.android.ui.activity.SearchAppActivity;
import com.ixtero.android.ui2.activity.SearchRoleActivity;
import com.ixtero.android.ui2.activity.SearchTransferGameActivity;
import com.ixtero.android.ui2.activity.SelectTransferGamePlanActivity;
import com.ixtero.android.ui2.activity.SellRoleHomePageActivity;
import com.ixtero.android.ui2.activity.ServiceCenter2Activity;
import com.ixtero.android.ui2.activity.SettingActivity;
import com.ixtero.android.ui2.activity.TradeDetailActivity;
import com.ixtero.android.ui2.activity.TradeResultActivity;
import com.ixtero.android.ui2.activity.TransferGameCenterActivity;
import com.ixtero.android.ui2.activity.TransferGameDetailActivity;

import app.config.ActivityStack;
import app.config.UserSession;
import app.login.NetEaseLoginHelper;

import dialog.ShareDialog;
import log.LogUtil;
import device.EmulatorDetector;
import util.ToastUtils;
import util.AccountStore;
import util.DimenUtils;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every member is static and the class keeps no fields of its own. Screen state comes from
 * ActivityStack and login state from UserSession, and each call reads both at the moment it runs,
 * so results depend on what is on screen then.
 */
public class JumpHelper {

    /**
     * 检测是否在模拟器中运行，供js环境使用
     */
    public static boolean checkEmulatorForJs() {
        // Logs the detector's answer before returning it, so each call from script code leaves a
        // trace of the result. The same check also blocks the daily check-in link for type 4 in
        // dispatchJump.
        boolean isEmulator = isRunningOnEmulator();
        LogUtil.log(String.format("[%s]invokeByJs->isEmulator->return %s", "JumpHelper", isEmulator));
        return isEmulator;
    }

    protected static boolean isRunningOnEmulator() {
        // The current top activity is the detector's context argument, and it is null when no
        // activity is on the stack. The second argument is null on every call from here.
        return EmulatorDetector.isEmulator(ActivityStack.getInstance().getTopActivity(), null);
    }

    public static void openLogin(String username) {
        // Logged-in users never get a login screen, and this call gives them no feedback.
        if (UserSession.isLoggedIn()) {
            return;
        }

        // Closes any phone or account login screens already on the stack before opening a new one.
        // Repeated calls therefore leave at most the login page started below.
        ActivityStack.getInstance().finishActivities(LoginByPhoneActivity.class, LoginByAccountActivity.class);

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // Saved accounts decide the default screen. Account login opens when a username is
            // given or at least one saved account exists, and phone login opens otherwise. For
            // example, a null username with two saved accounts opens account login; a null
            // username with a null or empty list opens phone login.
            ArrayList<UserInfo> list = AccountStore.getSavedAccounts();

            Intent intent;
            if (!TextUtils.isEmpty(username)) {
                intent = new Intent(activity, LoginByAccountActivity.class);
                // Only this branch prefills the username. The saved-accounts branch opens the same
                // screen with no username extra.
                intent.putExtra("username", username);
            } else if (list != null && list.size() > 0) {
                intent = new Intent(activity, LoginByAccountActivity.class);
            } else {
                intent = new Intent(activity, LoginByPhoneActivity.class);
            }

            activity.startActivity(intent);
        }
    }

    public static void openLoginReplacingCurrent() {
        // Unlike openLogin, this variant tells an already logged-in user so with a toast instead
        // of returning silently.
        if (UserSession.isLoggedIn()) {
            ToastUtils.show("当前已登录");
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // Only the topmost screen is checked here. If it is one of the two login screens it is
            // finished, but login screens deeper in the stack stay open, unlike openLogin. Phone
            // login is then started from that same activity object, even when it was just
            // finished.
            if (activity instanceof LoginByAccountActivity || activity instanceof LoginByPhoneActivity) {
                activity.finish();
            }
            activity.startActivity(new Intent(activity, LoginByPhoneActivity.class));
        }
    }

    public static void openLoginByPhone() {
        if (UserSession.isLoggedIn()) {
            return;
        }

        // Finishes only earlier phone-login screens. An account-login screen that is already open
        // stays beneath the new page.
        ActivityStack.getInstance().finishActivities(LoginByPhoneActivity.class);

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginByPhoneActivity.class));
        }
    }

    public static void openLoginByAccount() {
        if (UserSession.isLoggedIn()) {
            return;
        }

        // Mirrors openLoginByPhone: only earlier account-login screens are closed, and a
        // phone-login screen stays in the stack.
        ActivityStack.getInstance().finishActivities(LoginByAccountActivity.class);

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginByAccountActivity.class));
        }
    }

    public static void openRegister() {
        // Registration is offered only to logged-out users, and logged-in callers get no feedback.
        if (UserSession.isLoggedIn()) {
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RegisterActivity.class));
        }
    }

    public static void openFindPwd() {
        // Opens with no login check. As in every launcher here, the call does nothing when
        // ActivityStack has no top activity.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, FindPwdActivity.class));
        }
    }

    public static void openBindPhone() {
        // Opens without checking login state, even though the screen deals with the account's
        // phone binding.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, BindPhoneActivity.class));
        }
    }

    public static void openAboutUs() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, AboutUsActivity.class));
        }
    }

    public static void openCharge() {
        // A logged-out user gets a toast and then promptLogin. The charge screen is neither opened
        // nor queued, so the caller must call this again once login has finished.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChargeActivity.class));
        }
    }

    public static void openChargeDetail() {
        // Same login gate as openCharge. The detail screen is reached only when UserSession
        // reports a logged-in user at the time of the call.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ChargeDetailActivity.class));
        }
    }

    public static void openRedeemCode() {
        // The redeem screen is gated the same way, and dispatchJump type 801 reaches it through
        // this method, so jump links inherit the check.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RedeemCodeActivity.class));
        }
    }

    public static void dispatchJumpSimple(JumpInfo jumpInfo) {
        // The three dispatchJump overloads differ only in which optional argument they pass as
        // null. The jump source matters only for types 201 and 202, and the callback only for type
        // 4.
        dispatchJump(jumpInfo, null, null);
    }

    public static void dispatchJumpWithSource(JumpInfo jumpInfo, String jumpSource) {
        dispatchJump(jumpInfo, jumpSource, null);
    }

    public static void dispatchJumpWithCallback(JumpInfo jumpInfo, Runnable callback) {
        dispatchJump(jumpInfo, null, callback);
    }

    public static void dispatchJump(final JumpInfo jumpInfo, String jumpSource, Runnable callback) {
        // A null JumpInfo is ignored. Any type not listed in the switch also falls through with no
        // effect and no message.
        if (jumpInfo == null) {
            return;
        }

        // Types are plain ints from JumpInfo.getType. The cases cover 1 to 7, 201 to 204 except
        // 205 and 206, 207, 301 to 312, 501, 601, 701, 800 and 801.
        switch (jumpInfo.getType()) {
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
            case 306:
            case 307:
            case 308:
            case 309:
            case 310:
            case 311:
            case 312:
            {
                // Types 301 to 312 share one case block and are told apart again by this if chain.
                // For example, type 307 reopens the main screen on tab 2, type 305 on tab 3, and
                // type 304 only shows a not-yet-available toast.
                int type = jumpInfo.getType();
                if (type == 301) {
                    openMyMsg();
                } else {
                    if (type == 312) {
                        openRecycleSubAccount();
                    } else if (type == 311) {
                        openTransferGameCenter();
                    } else if (type == 310) {
                        openMyCoupon(0);
                    } else if (type == 308) {
                        // Type 308 is the only type in this block that checks login here, and it
                        // calls promptLogin before showing the toast. Type 309 opens the buy page
                        // with no check. Types 310, 311 and 312 rely on the gates inside their own
                        // open methods.
                        if (UserSession.isLoggedIn()) {
                        openSellRoleHomePage();
                        } else {
                            promptLogin();
                            ToastUtils.show("请先登录");
                        }
                    } else if (type == 309) {
                        openBuyRoleHomePage();
                    } else if (type == 307) {
                        openMain(2, null);
                    } else if (type == 306) {
                        openServiceCenter();
                    } else if (type == 305) {
                        openMain(3, null);
                    } else if (type == 304) {
                        ToastUtils.show("暂未开放，敬请期待");
                    } else if (type == 303) {
                        openPlayingGames();
                    } else if (type == 302) {
                        openMyComments();
                    }
                }
                break;
            }
            case 204:
            {
                openNewGameSubscribe();
                break;
            }
            case 203:
            {
                openTimeLimitDiscount();
                break;
            }
            //只处理打开链接
            case 2:
            {
                // The URL goes to DimenUtils.openLink with no emptiness check. Type 3, by
                // contrast, skips empty URLs and opens the rest in the in-app web screen through
                // openUrlLink.
                DimenUtils.openLink(jumpInfo.getUrl());
                break;
            }
            case 3:
            {
                // An empty or null URL is dropped silently, with no toast.
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    openUrlLink(jumpInfo.getUrl());
                }
                break;
            }
            //只处理打开游戏详情
            case 201:
            case 202:
            {
                // Types 201 and 202 behave the same. getDataId is used as the app id, and
                // jumpSource is forwarded to the detail screen only when it is not empty.
                openGameDetailWithSource(jumpInfo.getDataId(), jumpSource);
                break;
            }
            //分享
            case 1:
            {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // Returning here has the same effect as break, because nothing follows the switch.
                // No dialog is shown when the top activity is missing or not alive, and no error
                // is reported.
                if (!DimenUtils.isActivityAlive(activity)) {
                    return;
                }

                if (!TextUtils.isEmpty(jumpInfo.getData())) {
                    try {
                        ShareInfo shareInfo;
                        int jumpType = 0;
                        int taskId = 0;
                        // getData holds either a wrapper object with type, taskid and data fields,
                        // or the share payload itself. Without a type key, jumpType stays 0 and a
                        // plain share dialog is built from the whole string.
                        JSONObject requestObj = new JSONObject(jumpInfo.getData());

                        if (requestObj.has("type")) {
                            jumpType = requestObj.getInt("type");
                            // In the wrapper form, taskid and data are both required. getInt and
                            // getString throw JSONException when a key is missing or has the wrong
                            // type, and the catch below swallows it, so no dialog appears.
                            taskId = requestObj.getInt("taskid");
                            String data = requestObj.getString("data");
                            shareInfo = ShareInfo.objectFromData(data);
                        } else {
                            shareInfo = ShareInfo.objectFromData(jumpInfo.getData());
                        }

                        // Only wrapper type 1 produces a task share carrying the task id. A
                        // wrapper with type 2 still has its taskid read, but it falls back to the
                        // plain two-argument share dialog.
                        if (jumpType == 1) {
                            // task share
                            ShareDialog shareDialog = new ShareDialog(activity, shareInfo, jumpType, taskId);
                            shareDialog.show();
                        } else {
                            ShareDialog shareDialog = new ShareDialog(activity, shareInfo);
                            shareDialog.show();
                        }
                    } catch (Exception e) {
                        // Parse failures are only printed to the stack trace. The user sees
                        // nothing and the switch ends normally.
                        e.printStackTrace();
                    }
                }
                break;
            }
            //需登录后打开的链接
            case 4:
            {
                // Empty URLs are ignored entirely, without any login prompt or toast.
                if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
                    if (!UserSession.isLoggedIn()) {
                        ToastUtils.show("请先登录");
                        promptLogin();

                        // A callback passed by the caller replaces the default one, and in that
                        // case this code does not open the URL after login. The default Runnable
                        // captures jumpInfo, which is why the parameter is final. When it runs, it
                        // repeats the daily check-in emulator check that the logged-in path
                        // applies below, then opens the URL.
                        if (callback == null) {
                            callback = new Runnable() {
                                @Override
                                public void run() {
                                    if ("每日签到".equals(jumpInfo.getTitle())) {
                                        if (checkEmulatorForJs()) {
                                            ToastUtils.show("暂不支持模拟器参与~");
                                        } else {
                                            openUrlLink(jumpInfo.getUrl());
                                        }
                                    } else {
                                        openUrlLink(jumpInfo.getUrl());
                                    }
                                }
                            };
                        }

                        // The callback is given to UserSession and the method returns at once,
                        // after the toast and promptLogin. What happens to an earlier registered
                        // task is up to UserSession.
                        UserSession.setAfterLoginTask(callback);
                        return;
                    }

                    // A title exactly equal to the daily check-in label blocks emulators with a
                    // toast and opens nothing. Any other title, including one that only contains
                    // the label, opens the URL normally.
                    if ("每日签到".equals(jumpInfo.getTitle())) {
                        if (checkEmulatorForJs()) {
                            ToastUtils.show("暂不支持模拟器参与~");
                            return;
                        }
                    }

                    openUrlLink(jumpInfo.getUrl());
                }
                break;
            }
            //复制内容
            case 5:
            {
                // Copies only non-empty content, then confirms with a toast. An empty content
                // field does nothing.
                if (!TextUtils.isEmpty(jumpInfo.getContent())) {
                    DimenUtils.copyToClipboard(jumpInfo.getContent());
                    ToastUtils.show("内容已复制");
                }
                break;
            }
            // toast
            case 6:
            {
                // Type 6 uses the title as the toast text and ignores the URL and the data id.
                if (!TextUtils.isEmpty(jumpInfo.getTitle())) {
                    ToastUtils.show(jumpInfo.getTitle());
                }
                break;
            }
            case 7:
            {
                // Both the URL and the data id must be non-empty. buildUpon appends toappid as an
                // encoded query parameter and keeps the existing ones, so a URL ending in
                // /page?a=1 with data id 42 becomes /page?a=1&toappid=42.
                if (!TextUtils.isEmpty(jumpInfo.getUrl()) && !TextUtils.isEmpty(jumpInfo.getDataId())) {
                    String url = Uri.parse(jumpInfo.getUrl()).buildUpon().appendQueryParameter("toappid", jumpInfo.getDataId()).build().toString();
                    openUrlLink(url);
                }
                break;
            }
            case 501:
            {
                // Type 501 relies on the login gate inside openRebateApplyHistory. Types 601, 701
                // and 800 pass getDataId unchecked as an app id or welfare id.
                openRebateApplyHistory();
                break;
            }
            case 601:
            {
                // Type 601 goes to GameCoupon2Activity under the literal key key_app_id, not to
                // the screen that openGameCoupon starts.
                openGameCoupon2(jumpInfo.getDataId());
                break;
            }
            case 701:
            {
                openGameGift(jumpInfo.getDataId());
                break;
            }
            case 800:
            {
                openGameWelfareDetail(jumpInfo.getDataId());
                break;
            }
            case 801:
            {
                openRedeemCode();
                break;
            }
            case 207:
            {
                Bundle bundle = null;
                // Type 207 always opens main tab 1. It adds key_target_class_id only when the data
                // id is non-empty, so an empty id opens the tab with no extra bundle.
                if (!TextUtils.isEmpty(jumpInfo.getDataId())) {
                    bundle = new Bundle();
                    String key_target_class_id = "key_target_class_id";
                    String value = jumpInfo.getDataId();
                    bundle.putString(key_target_class_id, value);
                }
                openMain(1, bundle);
                break;
            }
        }
    }

    public static void openReportDiscount(String appId, String appName) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ReportDiscountActivity.class);
            // Extras are skipped only for null. Empty strings are still put into the intent.
            if (appId != null) {
                intent.putExtra("TO_APP_ID", appId);
            }

            if (appName != null) {
                intent.putExtra("APP_NAME", appName);
            }

            activity.startActivity(intent);
        }
    }

    public static void openGameNotice(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameNoticeActivity.class);
            // appId is passed as given, null included, and no login check is made.
            intent.putExtra("key_app_id", appId);
            activity.startActivity(intent);
        }
    }

    public static void openGameCommentList(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameCommentListActivity.class);
            intent.putExtra("key_app_id", appId);
            activity.startActivity(intent);
        }
    }

    public static void openMain(int position, Bundle intentExtras) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing MainActivity in
            // the task, instead of stacking another copy on top of them.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // JUMP_TAB_ID selects the tab. The caller's bundle is merged afterwards, so a
            // JUMP_TAB_ID key inside it would replace the position argument.
            intent.putExtra("JUMP_TAB_ID", position);
            if (intentExtras != null) {
                intent.putExtras(intentExtras);
            }

            activity.startActivity(intent);
        }
    }

    public static void openMyMsg() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyMsgActivity.class));
        }
    }

    public static void openMyCoupon(int tabIndex) {
        // Coupons are gated by login with a toast and promptLogin. dispatchJump type 310 reaches
        // this method with tab index 0.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MyCouponActivity.class);
            // tabIndex is passed without a range check, so the coupon screen has to accept
            // whatever value comes in.
            intent.putExtra("INTENT_KEY_TABINDEX", tabIndex);
            activity.startActivity(intent);
        }
    }

    public static void openTradeResult() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, TradeResultActivity.class));
        }
    }

    public static void openMyBuyRoleCollect() {
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyBuyRoleCollectActivity.class));
        }
    }

    public static void openMyGift() {
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyGiftActivity.class));
        }
    }

    public static void openRoleTradeHistory(int tradeType) {
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, RoleTradeHistoryActivity.class);
            // tradeType goes through unchanged as an int under KEY_TRADE_TYPE, after the same
            // login gate used by the collection and gift screens above.
            intent.putExtra("KEY_TRADE_TYPE", tradeType);
            activity.startActivity(intent);
        }
    }

    public static void openGameActivity(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameActivityActivity.class);
            // Uses the same KEY_TO_APP_ID key as openRebateActivity. Both pass appId even when it
            // is null.
            intent.putExtra("KEY_TO_APP_ID", appId);
            activity.startActivity(intent);
        }
    }

    public static void openMyTransHistory() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MyTransHistoryActivity.class);
            // show_type is fixed at 2 for every call. Callers cannot pick another view of the
            // history.
            intent.putExtra("show_type",  2);
            activity.startActivity(intent);
        }
    }

    public static void openNewGameSubscribe() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, NewGameSubscribeActivity.class));
        }
    }

    public static void openRansomResult() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RansomResultActivity.class));
        }
    }

    public static void openDownloadManager() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, DownloadManagerActivity.class));
        }
    }

    public static void openModifyNickname() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ModifyNicknameActivity.class));
        }
    }

    public static void openSearchRole(int type, String searchHint) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SearchRoleActivity.class);
            // The search hint is put even when it is null. openSearchRoleWithKeyword builds the
            // same intent and only adds a keyword.
            intent.putExtra("KEY_TYPE", type);
            intent.putExtra("KEY_SEARCH_HINT", searchHint);
            activity.startActivity(intent);
        }
    }

    public static void openSearchRoleWithKeyword(int type, String searchHint, String keyword) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SearchRoleActivity.class);
            intent.putExtra("KEY_TYPE", type);
            intent.putExtra("KEY_SEARCH_HINT", searchHint);
            // The keyword is the only extra that separates this from openSearchRole, and like the
            // others it is put even when null.
            intent.putExtra("KEY_SEARCH_KEYWORD", keyword);
            activity.startActivity(intent);
        }
    }

    public static void openSearchTransferGame() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SearchTransferGameActivity.class));
        }
    }

    public static void openSendComment(String appId, int commentType, String toCommentId, String hintStr) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SendCommentActivity.class);
            // Extra keys come from SendCommentActivity's own constants, so both sides share a
            // single definition. All four values are passed unchecked.
            intent.putExtra(SendCommentActivity.EXTRA_APP_ID, appId);
            intent.putExtra(SendCommentActivity.EXTRA_COMMENT_TYPE, commentType);
            intent.putExtra(SendCommentActivity.EXTRA_TO_COMMENT_ID, toCommentId);
            intent.putExtra(SendCommentActivity.EXTRA_HINT_STR, hintStr);
            activity.startActivity(intent);
        }
    }

    public static void openAccountSecurity() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, AccountSecurityActivity.class));
        }
    }

    public static void openReBindPhone() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ReBindPhoneActivity.class));
        }
    }

    public static void openMyComments() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, MyCommentsActivity.class));
        }
    }

    public static void openServiceCenter() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceCenter2Activity.class));
        }
    }

    public static void openFeedback() {
        // This gate calls promptLogin without the "please log in" toast used by most other gated
        // screens.
        if (!UserSession.isLoggedIn()) {
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, FeedbackActivity.class));
        }
    }

    public static void openSettings() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        }
    }

    public static void openMp4Player(GameImageInfo gameImageInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, Mp4PlayerActivity.class);
            // This player reads the lowercase key intent_key_imageinfo, while openFullVideoPlayer
            // uses the uppercase INTENT_KEY_IMAGEINFO. The two keys are not interchangeable.
            intent.putExtra("intent_key_imageinfo", gameImageInfo);
            activity.startActivity(intent);
        }
    }

    public static void openFindAccount() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, FindAccountActivity.class));
        }
    }

    public static void openFindAccountByRecharge() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, FindAccountByRechargeActivity.class));
        }
    }

    public static void openFindAccountByPhone() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, FindAccountByPhoneActivity.class));
        }
    }

    public static void showFindAccountFailure(String message) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, FindAccountResultActivity.class);
            // KEY_RESULT_STATE false marks the failure screen. KEY_MESSAGE is added only when the
            // message is non-empty.
            intent.putExtra("KEY_RESULT_STATE", false);
            if (!TextUtils.isEmpty(message)) {
                intent.putExtra("KEY_MESSAGE", message);
            }
            activity.startActivity(intent);
        }
    }

    public static void showFindAccountSuccess(String account) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, FindAccountResultActivity.class);
            // KEY_RESULT_STATE true marks success, and the found account is attached only when
            // non-empty. Both result methods share FindAccountResultActivity.
            intent.putExtra("KEY_RESULT_STATE", true);
            if (!TextUtils.isEmpty(account)) {
                intent.putExtra("KEY_ACCOUNT", account);
            }
            activity.startActivity(intent);
        }
    }

    public static void openApplyGame() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ApplyGameActivity.class));
        }
    }

    public static void openUrlLink(String url) {
        // openUrlLink is openGameWeb with no fixed title. dispatchJump types 3, 4 and 7 reach the
        // web screen through it.
        openGameWeb(url, null);
    }

    public static void openGameWeb(String url, String fixedTitle) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameWebActivity.class);
            // URL and title travel in a Bundle, with the title possibly null, and putExtras copies
            // its entries into the intent.
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_WEB_URL", url);
            bundle.putString("EXTRA_FIXED_TITLE", fixedTitle);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public static void openRebateActivity(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, RebateActivityActivity.class);
            intent.putExtra("KEY_TO_APP_ID", appId);
            activity.startActivity(intent);
        }
    }

    public static void openServiceMsg() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceMsgActivity.class));
        }
    }

    public static void openServiceFaq() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ServiceFaqActivity.class));
        }
    }

    public static void openGameAct(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameActsListActivity.class);
            intent.putExtra(GameActsListActivity.APP_ID_KEY, appId);
            activity.startActivity(intent);
        }
    }

    public static void openApplyRebate(RebateInfo rebateInfo, int optType) {
        // Null rebate data shows a toast and opens nothing. This method has no login check, unlike
        // openRebateApplyHistory.
        if (rebateInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_OPT_TYPE", optType);
            activity.startActivity(intent);
        }
    }

    public static void openRebateApplyHistory() {
        // Reached directly and from dispatchJump type 501. Logged-out users get a toast and the
        // login prompt instead of the history screen.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RebateApplyHistoryActivity.class));
        }
    }

    public static void openRebateApplyDetail(RebateRecordInfo rebateRecordInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, RebateApplyDetailActivity.class);
            // The record object goes through as given, null included, under
            // KEY_REBATE_APPLY_DETAIL.
            intent.putExtra("KEY_REBATE_APPLY_DETAIL", rebateRecordInfo);
            activity.startActivity(intent);
        }
    }

    public static void openSellRoleHomePage() {
        // There is no login check here. dispatchJump type 308 checks login before calling, while
        // direct callers get no check.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SellRoleHomePageActivity.class));
        }
    }

    public static void openBuyRoleHomePage() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, BuyRoleHomePageActivity.class));
        }
    }

    public static void openApplySellRole(SellRoleInfo sellRoleInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplySellRoleActivity.class);
            intent.putExtra("KEY_SELL_ROLE_INFO", sellRoleInfo);
            activity.startActivity(intent);
        }
    }

    public static void openRecycleSubAccount() {
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RecycleSubAccountActivity.class));
        }
    }

    public static void openRecycleSubAccountDetail(String appId, String altId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, RecycleSubAccountDetailActivity.class);
            // Ids are added only when non-empty, so the detail screen gets no key at all for an
            // empty or null id.
            if (!TextUtils.isEmpty(appId)) {
                intent.putExtra("INTENT_KEY_APP_ID", appId);
            }

            if (!TextUtils.isEmpty(altId)) {
                intent.putExtra("INTENT_KEY_ALT_ID", altId);
            }

            activity.startActivity(intent);
        }
    }

    public static void openRecycleResult() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, RecycleResultActivity.class));
        }
    }


    public static void openTransferGameCenter() {
        // Reached directly and from dispatchJump type 311. A logged-out user gets a toast and the
        // login prompt.
        if (!UserSession.isLoggedIn()) {
            ToastUtils.show("请先登录");
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, TransferGameCenterActivity.class));
        }
    }

    public static void openTransferGameDetail(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TransferGameDetailActivity.class);
            // Same empty-id rule and INTENT_KEY_APP_ID key as the recycle detail screen.
            if (!TextUtils.isEmpty(appId)) {
                intent.putExtra("INTENT_KEY_APP_ID", appId);
            }
            activity.startActivity(intent);
        }
    }

    public static void openApplyTransferGame(String appId, String appName) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyTransferGameActivity.class);
            if (!TextUtils.isEmpty(appId)) {
                intent.putExtra("INTENT_KEY_APP_ID", appId);
            }
            if (!TextUtils.isEmpty(appName)) {
                intent.putExtra("INTENT_KEY_APP_NAME", appName);
            }
            activity.startActivity(intent);
        }
    }

    public static void openSelectTransferGamePlan(String activityId, ArrayList<ExclusiveActivityInfo> dataList) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SelectTransferGamePlanActivity.class);
            // The activity id is added only when non-empty, and the list only when it is not null.
            // An empty list is still passed.
            if (!TextUtils.isEmpty(activityId)) {
                intent.putExtra("INTENT_KEY_ACTIVITY_ID", activityId);
            }

            if (dataList != null) {
                intent.putParcelableArrayListExtra("INTENT_KEY_ACTIVITY_LIST", dataList);
            }

            // Started for a result with request code 1. The result comes back to the top
            // activity's onActivityResult, which must match that code.
            activity.startActivityForResult(intent, 1);
        }
    }

    @Deprecated
    public static void openChoseSellRole(String toAppId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChoseSellRoleActivity.class);
            // Uses the lowercase toappid key, the same parameter name that dispatchJump type 7
            // appends to URLs.
            intent.putExtra("toappid", toAppId);
            activity.startActivity(intent);
        }
    }

    public static void openGetSmsOnly() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // The request code is the int GetSmsOnlyActivity.codeCountdownSeconds. The calling
            // activity's onActivityResult must compare against that same constant.
            activity.startActivityForResult(new Intent(activity, GetSmsOnlyActivity.class), GetSmsOnlyActivity.codeCountdownSeconds);
        }
    }

    public static void openSearchApp() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SearchAppActivity.class));
        }
    }

    public static void openGameDetail(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // Passes only the app id. The source and auto-download variants below start the same
            // screen with extra keys.
            Intent intent = new Intent(activity, GameDetailActivity.class);
            intent.putExtra("key_app_id", appId);
            activity.startActivity(intent);
        }
    }

    public static void openCommentDetail(String appId, String commentId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra(CommentDetailActivity.EXTRA_APP_ID, appId);
            intent.putExtra(CommentDetailActivity.EXTRA_COMMENT_ID, commentId);
            activity.startActivity(intent);
        }
    }

    public static void openGameDetailWithSource(String appId, String jumpSource) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameDetailActivity.class);
            intent.putExtra("key_app_id", appId);
            if (!TextUtils.isEmpty(jumpSource)) {
                intent.putExtra("KEY_JUMP_SOURCE", jumpSource);
                // The source is stored under KEY_JUMP_SOURCE and also under the class's simple
                // name plus "Source", which gives GameDetailActivitySource. Both are left out when
                // the source is empty.
                String key = String.format("%sSource", GameDetailActivity.class.getSimpleName());
                intent.putExtra(key, jumpSource);
            }
            activity.startActivity(intent);
        }
    }

    public static void openGameDetailAutoDownload(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameDetailActivity.class);
            intent.putExtra("key_app_id", appId);
            // key_auto_download is set to true on every call and is the only difference from
            // openGameDetail.
            intent.putExtra("key_auto_download", true);
            activity.startActivity(intent);
        }
    }

    public static void openGameDetailServices(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            // Intent construction is left to GameDetailServicesActivity.start, so its extra keys
            // are not visible here.
            GameDetailServicesActivity.start(activity, appId);
        }
    }

    public static void openGameWelfare(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            GameWelfareActivity.start(activity, appId);
        }
    }

    public static void openGameWelfareDetail(String welfareId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameWelfareDetailActivity.class);
            // The welfare id is passed unchecked. dispatchJump type 800 supplies it from
            // getDataId.
            intent.putExtra("KEY_WELFARE_ID", welfareId);
            activity.startActivity(intent);
        }
    }

    public static void openGameWelfareApply(GameWelfareDetailInfo welfareInfo) {
        // Applying for welfare requires login. As in openFeedback, the prompt comes without a
        // toast.
        if (!UserSession.isLoggedIn()) {
            promptLogin();
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameWelfareApplyActivity.class);
            intent.putExtra("KEY_WELFARE_INFO", welfareInfo);
            activity.startActivity(intent);
        }
    }

    public static void openIdentityCollect() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, IdentityCollectActivity.class));
        }
    }

    public static void openGameCoupon(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameCouponActivity.class);
            // Uses GameCouponActivity.APP_ID_KEY, while openGameCoupon2 uses the literal
            // key_app_id for a different screen.
            intent.putExtra(GameCouponActivity.APP_ID_KEY, appId);
            activity.startActivity(intent);
        }
    }

    public static void openGameCoupon2(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameCoupon2Activity.class);
            // Reached from dispatchJump type 601 with the jump's data id as the app id.
            intent.putExtra("key_app_id", appId);
            activity.startActivity(intent);
        }
    }

    public static void openGameGift(String appId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, GameGiftActivity.class);
            intent.putExtra(GameGiftActivity.APP_ID_KEY, appId);
            activity.startActivity(intent);
        }
    }

    public static void openPlayingGames() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, PlayingGamesActivity.class));
        }
    }

    public static void openTimeLimitDiscount() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, TimeLimitDiscountActivity.class));
        }
    }

    public static void openFullVideoPlayer(ImageInfo data, int playPosition, boolean isPlaying, String comeFromId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, FullVideoPlayerActivity.class);
            intent.putExtra("INTENT_KEY_IMAGEINFO", data);
            // The current playback position and the playing flag travel with the media info and
            // the id of the calling screen.
            intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", playPosition);
            intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", isPlaying);
            intent.putExtra("INTENT_KEY_COME_FROM_ID", comeFromId);
            activity.startActivity(intent);
        }
    }

    public static void openTradeDetail(int goodsId) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, TradeDetailActivity.class);
            // goodsId is passed as an int, unlike the string ids used by most other screens.
            intent.putExtra("KEY_GOODS_ID", goodsId);
            activity.startActivity(intent);
        }
    }

    public static void openImagePreview(List<GameImageInfo> imageInfos, int position) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            Bundle b = new Bundle();
            // The list is copied into an ArrayList, because putParcelableArrayList takes only that
            // type. imageInfos must not be null, since the ArrayList copy constructor throws on
            // null. The position is passed without a range check.
            b.putParcelableArrayList("IMAGE_INFOS", new ArrayList<>(imageInfos));
            b.putInt("CURRENT_ITEM", position);
            intent.putExtras(b);
            activity.startActivity(intent);
        }
    }

    /**
     * 带有登录校验的prompt login
     */
    public static void promptLogin() {
        // The config is looked up with a key made from this class's hash code, which is the same
        // on every call. Everything after the lookup happens inside the result callback.
        SdkConfigManager.getInstance().getSdkGlobalConfig(String.valueOf(JumpHelper.class.hashCode()), new ResultCallback<SdkGlobalConfigInfo>() {
            @Override
            public void onResult(SdkGlobalConfigInfo sdkGlobalConfigInfo) {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // Falls back to the regular login screens through openLogin(null) when the config
                // is missing, the priority flag is anything but 1, or no top activity exists. For
                // example, a flag of 0 opens account or phone login depending on saved accounts.
                if (sdkGlobalConfigInfo == null || sdkGlobalConfigInfo.getIsLoginByNetEasePriority() != 1 || activity == null) {
                    openLogin(null);
                    return;
                }

                // One-pass login starts from the top activity. Each listener callback decides what
                // happens next, and only the error path falls back.
                NetEaseLoginHelper.getInstance().onePass(activity, new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String accessToken, String token) {
                        // Both tokens go to the login helper, which completes the login. This
                        // class does not check the outcome.
                        NetEaseLoginHelper.getInstance().login(accessToken, token);
                    }

                    @Override
                    public void onGetTokenError(String accessToken, String error) {
                        // A token error falls back to the regular login screens, which openLogin
                        // skips if the user is logged in by then.
                        openLogin(null);
                    }

                    @Override
                    public void onCancelGetToken() {
                        // Cancelling only shows a toast. No fallback login screen is opened, so
                        // the user stays where they were.
                        ToastUtils.show("一键登录取消");
                    }
                });
            }
        });
    }
}
