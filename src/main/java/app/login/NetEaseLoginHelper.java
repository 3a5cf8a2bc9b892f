/*
 * Wraps the QuickLogin one-click login SDK in one shared instance. init first gets a business id,
 * either from the cached ServerConfig or by sending command 802 to the server, and initializes the
 * SDK with it once. prefetchMobileNumber2 prefetches the device's number, with retries, and
 * records progress in the atomic flags prefetching and prefetched. onePass needs a finished init;
 * if no prefetch result exists yet, it stores one pending callback and waits for or starts a
 * prefetch, then builds the login page and forwards the token outcome to the caller's listener.
 * login hands the phone number and token to a lazily created presenter, and release clears the
 * prefetch cache and destroys that presenter.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.banma.android.R;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.ixtero.android.data.entity.BrandInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.android.ui2.activity.LoginByAccountActivity;
import com.ixtero.android.ui2.activity.LoginByPhoneActivity;

import app.config.ActivityStack;

import app.config.ServerConfig;
import app.config.UserSession;

import app.dialog.JumpHelper;
import app.dialog.ProgressDialogHelper;

import log.LogUtil;

import network.RequestManager;
import network.RequestParams;

import callback.ResponseCallback;

import util.ToastUtils;

import util.DimenUtils;

import api.AgreementUrls;

import api.RequestBuilder;

import app.presenter.LoginPresenter2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

/**
 * 网易易盾登录助手
 *
 */
public class NetEaseLoginHelper {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and every caller
     * shares the same flags and pending callback.
     */
    private static final NetEaseLoginHelper instance = new NetEaseLoginHelper();
    /**
     * Set to true in only one place, the compareAndSet inside init's business-id callback, and
     * never reset by this class, so the SDK is initialized at most once per process.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);// 是否已初始化
    /**
     * Becomes true after a successful prefetch and goes back to false when clearScripCache2 clears
     * the cache or when the last retry fails.
     */
    private final AtomicBoolean prefetched = new AtomicBoolean(false);// 是否预取号成功
    private final AtomicBoolean prefetching = new AtomicBoolean(false);// 是否正在执行预取号
    /**
     * Used as the request tag so a newer fetchBusinessId can cancel the previous request by it.
     */
    private String requestId;// 请求ID（用于业务标识获取）
    private LoginPresenter2 loginPresenter;
    /**
     * Holds at most one waiting onePass continuation, which the prefetch listener calls when the
     * prefetch finishes.
     */
    private PrefetchCallback prefetchCallback;

    private NetEaseLoginHelper() {
    }

    public static NetEaseLoginHelper getInstance() {
        return instance;
    }

    /**
     * 获取BusinessId
     *
     * @param callback BusinessId回调
     */
    void fetchBusinessId(BusinessIdCallback callback) {
        // A business id already in ServerConfig answers at once, with no network request.
        final String businessId = getBusinessId();
        if (!TextUtils.isEmpty(businessId)) {
            if (callback != null) {
                callback.onSuccess(businessId);
            }
            return;
        }

        // An earlier fetch that has not finished is cancelled by its tag before a fresh random tag
        // replaces requestId.
        if (!TextUtils.isEmpty(requestId)) {
            RequestManager.getInstance().cancel(requestId);
        }
        requestId = UUID.randomUUID().toString();
        // Sends command 802 to the API URL. Its success handler reads the business id out of the
        // server configuration it receives.
        RequestBuilder builder = new RequestBuilder()
                .setTag(requestId)
                .setUrl(AgreementUrls.getApiUrl())
                .setParams((LinkedHashMap) new RequestParams().put("cmd", 802).toMap())
                .setCallback(802, new ResponseCallback<String>() {

                    @Override
                    public void onFailure(String errorMessage) {
                        // The error text is read as JSON with code and message. For example,
                        // {"code":500,"message":"busy"} gives "500|busy", an empty error gives
                        // "-1|", and text that is not JSON keeps code -1 and uses the parse
                        // exception message.
                        String msg = "";
                        int code = -1;
                        if (!TextUtils.isEmpty(errorMessage)) {
                            try {
                                JSONObject jsonObject = new JSONObject(errorMessage);
                                msg = jsonObject.optString("message");
                                code = jsonObject.optInt("code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                msg = e.getMessage();
                            }
                        }

                        if (callback != null) {
                            callback.onError(String.format("%s|%s", code, msg));
                        }
                    }

                    @Override
                    public void onSuccess(String data, String url) {
                        // The whole response is parsed into ServerConfig first, and the id is then
                        // read back through getBusinessId. If the response carried no brand info,
                        // that id can be null, and init treats that like an empty id.
                        ServerConfig.parseServerConfig(data);
                        if (callback != null) {
                            callback.onSuccess(getBusinessId());
                        }
                    }

                });
        RequestManager.getInstance().enqueue(builder.build());
    }

    /**
     * 获取BusinessId
     */
    public String getBusinessId() {
        // Returns null until ServerConfig.brandInfo has been loaded.
        BrandInfo brandInfo = ServerConfig.brandInfo;
        return brandInfo != null ? brandInfo.getBusinessId() : null;
    }


    /**
     * 初始化网易易盾
     *
     * @param context Context
     */
    public void init(final Context context) {
        // Init is skipped when there is no context or the SDK is already initialized. Both checks
        // are only logged, and no callback is reported.
        if (context == null) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行init（context is null）");
            return;
        }

        if (initialized.get()) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行init（已执行过网易易盾初始化）");
            return;
        }
        LogUtil.info("[NetEaseLoginHelper]init->获取BusinessId");
        // The SDK can only start once a business id exists, so initialization waits for the cached
        // or fetched id.
        fetchBusinessId(new BusinessIdCallback() {
            @Override
            public void onSuccess(String businessId) {
                // An empty business id leaves initialized false, so a later init can try again.
                if (TextUtils.isEmpty(businessId)) {
                    LogUtil.warn("[NetEaseLoginHelper]忽略执行init（businessId is empty）");
                    return;
                }

                // This is checked again because two init calls can both pass the early check and
                // both fetch a business id. compareAndSet lets only the first one reach
                // QuickLogin.init.
                if (initialized.compareAndSet(false, true)) {
                    QuickLogin.getInstance().init(context, businessId);
                    QuickLogin.getInstance().setDebugMode(LogUtil.isDebug());
                    LogUtil.info(String.format("[NetEaseLoginHelper]执行init->%s", businessId));
                } else {
                    LogUtil.warn("[NetEaseLoginHelper]忽略执行init（已执行过网易易盾初始化）");
                }
            }

            @Override
            public void onError(String error) {
                LogUtil.warn(String.format("[NetEaseLoginHelper]忽略执行init（获取BusinessId失败->%s）", error));
            }
        });
    }

    /**
     * 登录
     *
     * @param phoneNumber 手机号
     * @param token       token
     */
    public void login(String phoneNumber, String token) {
        // The presenter is built on the first login and reused after that. Its view shows a
        // progress dialog while loading and dismisses it with a toast on success or error.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter2(new LoginPresenter2.LoginView() {
                @Override
                public void showLoading() {
                    ProgressDialogHelper.getInstance().show("登录中...");
                }

                @Override
                public void showError(String message, boolean canRetry) {
                    ProgressDialogHelper.getInstance().dismiss();
                    ToastUtils.show(TextUtils.isEmpty(message) ? "登录失败" : message);
                }

                @Override
                public void onLoginSuccess() {
                    ProgressDialogHelper.getInstance().dismiss();
                    ToastUtils.show("登录成功");
                }

                @Override
                public void showUserList(List<UserInfo> users) {

                }

            });
        }

        // The phone number and token are usually the values that onePass's listener received from
        // the SDK.
        loginPresenter.loginByOneClick(phoneNumber, token);
    }

    /**
     * 清除预取号缓存
     *
     * @param context Context
     */
    void clearScripCache2(Context context) {
        // The cache is cleared only when the SDK is initialized, a prefetch has succeeded, a
        // context is present and no user is logged in. Each failed guard is logged and returns.
        if (!initialized.get()) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行clearScripCache（未初始化）");
            return;
        }
        if (!prefetched.get()) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行clearScripCache（未预取号成功）");
            return;
        }
        if (context == null) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行clearScripCache（context is null）");
            return;
        }

        if (UserSession.isLoggedIn()) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行clearScripCache（当前已登录）");
            return;
        }

        LogUtil.info("[NetEaseLoginHelper]执行clearScripCache");

        QuickLogin.getInstance().clearScripCache(context);

        // Resetting prefetched makes the next onePass prefetch again before showing the page.
        prefetched.compareAndSet(true, false);
    }

    /**
     * 释放相关资源
     *
     * @param context Context
     */
    public void release(Context context) {
        // Clearing the cache still goes through clearScripCache2's guards, so a logged-in user
        // keeps the prefetched number.
        clearScripCache2(context);

        if (loginPresenter != null) {
            loginPresenter.onDestroy();
        }
    }

    /**
     * 拉起sdk认证页面
     *
     * @param context  Context
     * @param listener 一键登录回调
     */
    public void onePass(final Context context, final QuickLoginTokenListener listener) {
        // The callback is dropped first so a queued callback fires at most once, since the
        // re-entered onePass clears it again. Only one pending caller is kept, so a second call
        // while waiting replaces the first call's listener.
        prefetchCallback = null;

        // Before init completes, the caller gets an immediate token error with a null code.
        if (!initialized.get()) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行onePass（未初始化）");
            if (listener != null) {
                listener.onGetTokenError(null, "onePass中断（未初始化）");
            }
            return;
        }

        // A prefetch is already running, so this call does not start another one. It only stores a
        // continuation that retries onePass on success or reports the prefetch error to the
        // listener.
        if (prefetching.get()) {
            LogUtil.warn("[NetEaseLoginHelper]延迟执行onePass（等待预取号回调）");
            prefetchCallback = new PrefetchCallback() {
                @Override
                public void onPrefetchResult(boolean isSuccess, String code, String error, String errorMessage) {
                    if (isSuccess) {
                        onePass(context, listener);
                    } else {
                        if (listener != null) {
                            listener.onGetTokenError(code, errorMessage);
                        }
                    }
                }
            };
            return;
        }

        // No prefetch result is available, so this call starts one with retryCount 1, which allows
        // up to two attempts in total, and then continues through the stored callback.
        if (!prefetched.get()) {
            LogUtil.warn("[NetEaseLoginHelper]延迟执行onePass（执行预取号）");
            prefetchCallback = new PrefetchCallback() {
                @Override
                public void onPrefetchResult(boolean isSuccess, String code, String error, String errorMessage) {
                    if (isSuccess) {
                        onePass(context, listener);
                    } else {
                        if (listener != null) {
                            listener.onGetTokenError(code, errorMessage);
                        }
                    }
                }
            };
            prefetchMobileNumber2(1);
            return;
        }

        // From here on, initialized and prefetched are both true and nothing is prefetching, so
        // the SDK page can open with a number ready.
        LogUtil.info("[NetEaseLoginHelper]执行onePass");

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // A custom "more login options" link. It is anchored below the SDK's own login button
        // through R.id.yd_btn_oauth and centered horizontally, which depends on the SDK placing
        // custom views in a RelativeLayout.
        TextView mSwitchAccount = new AlphaTextView(context);
        mSwitchAccount.setText("更多登录方式");
        int padding = DimenUtils.dp2px(5.0F);
        mSwitchAccount.setPadding(padding, padding, padding, padding);
        mSwitchAccount.setGravity(Gravity.CENTER);
        mSwitchAccount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        RelativeLayout.LayoutParams switchParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switchParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        switchParam.addRule(RelativeLayout.BELOW, R.id.yd_btn_oauth);
        mSwitchAccount.setLayoutParams(switchParam);
        mSwitchAccount.setTextColor(
                context.getResources().getColor(R.color.color_FF6B57));

        // The protocol entries are filled in only when the agreement URLs are known. Otherwise the
        // text and link are empty strings instead of null. The privacy checkbox starts unchecked.
        UnifyUiConfig uiConfig = new UnifyUiConfig.Builder()
                // 沉浸式状态栏颜色
                .setStatusBarColor(context.getResources().getColor(R.color.common_white))
                // 状态栏是否为黑色字体
                .setStatusBarDarkColor(true)
                // 是否为横屏
                .setLandscape(false)
                // logo图标
                .setLogoIconDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
                // logo图标距离导航栏顶部距离
                .setLogoTopYOffset(100)
                // logo宽度
                .setLogoWidth(83)
                // logo高度
                .setLogoHeight(83)
                // 手机号码大小
                .setMaskNumberDpSize(24)
                .setLoginBtnText("一键登录")
                // 切换到其他登录方式的自定义view
                .addCustomView(mSwitchAccount, String.valueOf(View.generateViewId()), 0, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context, View view) {
                        LogUtil.info("[NetEaseLoginHelper]点击了更多登录方式");
                        // The SDK page is closed first. The regular login screen opens only when
                        // neither the account login page nor the phone login page is already on
                        // the activity stack, so no second copy is stacked.
                        QuickLogin.getInstance().quitActivity();

                        List<Activity> list = ActivityStack.getInstance().findActivities(LoginByAccountActivity.class, LoginByPhoneActivity.class);
                        // 账号/手机登录页都未打开时才打开登录页
                        if (list == null || list.size() == 0) {
                            JumpHelper.openLogin(null);
                        }
                    }
                })
                .setSloganDpSize(10)
                .setPrivacyDpSize(11)
                // 用户协议1
                .setProtocolText(AgreementUrls.getUserAgreementUrl() != null ? "《用户协议》" : "")
                .setProtocolLink(AgreementUrls.getUserAgreementUrl() != null ? AgreementUrls.getUserAgreementUrl() : "")
                // 用户协议2
                .setProtocol2Text(AgreementUrls.getPrivacyPolicyUrl() != null ? "《隐私政策》" : "")
                .setProtocol2Link(AgreementUrls.getPrivacyPolicyUrl() != null ? AgreementUrls.getPrivacyPolicyUrl() : "")
                .setPrivacyTextStart("同意")
                .setPrivacyTextEnd(String.format("并授权%s获取本机号码", DimenUtils.getAppName(context)))
                .setLoadingVisible(true)
                // 隐私栏内部的checkbox是否选中
                .setPrivacyState(false)
                .setBackgroundImage("app_bg_white_r6")
                .setProtocolBackgroundImage("app_bg_white_r6")
                .setPrivacyMarginLeft(10)
                .setPrivacyMarginRight(10)
                .setPrivacyBottomYOffset(10)
                .setMaskNumberColor(context.getResources().getColor(R.color.common_black))
                .setPrivacyTextColor(context.getResources().getColor(R.color.color_908A8A))
                .setPrivacyProtocolColor(context.getResources().getColor(R.color.color_FF6B57))
                .setPrivacyCheckBoxWidth(10).setPrivacyCheckBoxHeight(10)
                .setCheckBoxGravity(Gravity.TOP)
                .build(context);

        // The UI config is applied before onePass so that the page it opens uses this layout.
        QuickLogin.getInstance().setUnifyUiConfig(uiConfig);
        // The SDK callbacks are wrapped. On error or success the SDK page is closed before the
        // caller's listener runs, while cancel is only logged and forwarded.
        QuickLogin.getInstance().onePass(new QuickLoginTokenListener() {
            @Override
            public void onCancelGetToken() {
                LogUtil.warn("[NetEaseLoginHelper]取消一键登录");

                if (listener != null) {
                    listener.onCancelGetToken();
                }
            }

            @Override
            public void onGetTokenError(String code, String msg) {
                LogUtil.warn(String.format("[NetEaseLoginHelper]一键登录失败->%s|%s", code, msg));
                QuickLogin.getInstance().quitActivity();

                if (listener != null) {
                    listener.onGetTokenError(code, msg);
                }
            }

            @Override
            public void onGetTokenSuccess(String accessCode, String msg) {
                LogUtil.info("[NetEaseLoginHelper]一键登录成功");
                QuickLogin.getInstance().quitActivity();

                if (listener != null) {
                    listener.onGetTokenSuccess(accessCode, msg);
                }
            }
        });
    }

    /**
     * 预取号，失败时按retryCount重试
     */
    void prefetchMobileNumber2(final int retryCount) {
        // Prefetching is skipped before init and once a number is already prefetched. In both
        // cases any waiting callback stays as it is.
        if (!initialized.get()) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行prefetchMobileNumber（未初始化）");
            return;
        }

        if (prefetched.get()) {
            LogUtil.warn("[NetEaseLoginHelper]忽略执行prefetchMobileNumber（已执行过）");
            return;
        }

        // compareAndSet lets only one prefetch run at a time. A call that arrives while one is
        // running only logs and relies on the running prefetch's result.
        if (prefetching.compareAndSet(false, true)) {
            LogUtil.info("[NetEaseLoginHelper]执行prefetchMobileNumber");
            QuickLogin.getInstance().prefetchMobileNumber(new QuickLoginPreMobileListener() {
                @Override
                public void onGetMobileNumberError(String code, String msg) {
                    // On failure with retries left, prefetching is cleared so that the recursive
                    // call's compareAndSet can succeed. With retryCount 1, the first failure
                    // retries with 0, and a second failure takes the final branch.
                    if (retryCount > 0) {
                        LogUtil.info(String.format("[NetEaseLoginHelper]预取号失败（%s|%s），尝试重新执行预取号（剩余%s次）", code, msg, retryCount));
                        prefetching.set(false);
                        prefetchMobileNumber2(retryCount - 1);
                    } else {
                        // Final failure: both flags are cleared so a later call can prefetch
                        // again, and the waiting callback receives the error code and message.
                        LogUtil.warn(String.format("[NetEaseLoginHelper]预取号失败->%s|%s", code, msg));
                        prefetched.set(false);
                        prefetching.set(false);
                        if (prefetchCallback != null) {
                            prefetchCallback.onGetMobileNumberError(code, msg);
                        }
                    }
                }

                @Override
                public void onGetMobileNumberSuccess(String mobile, String extra) {
                    LogUtil.info(String.format("[NetEaseLoginHelper]预取号成功->%s|%s", mobile, extra));
                    // prefetched is set and prefetching cleared before the callback runs. The
                    // callback re-enters onePass, which must then see prefetching false and
                    // prefetched true to show the login page instead of queuing itself again.
                    prefetched.set(true);
                    prefetching.set(false);
                    if (prefetchCallback != null) {
                        prefetchCallback.onGetMobileNumberSuccess(mobile, extra);
                    }
                }
            });
        } else {
            LogUtil.info("[NetEaseLoginHelper]忽略执行prefetchMobileNumber（正在执行中）");
        }
    }

}
